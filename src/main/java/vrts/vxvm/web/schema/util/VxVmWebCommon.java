package vrts.vxvm.web.schema.util;

import vrts.ob.ci.dom.IData;
import vrts.vxvm.util.VxVmLibCommon;

/**
 * Helpers about the server's object schema.
 */
public class VxVmWebCommon {

	/** The schema version of the object's host ("version", 0 when not given). */
	public static int getVersion(IData data) {
		return VxVmLibCommon.getHostInt(data, "version", 0);
	}
}
