/*
 * Wraps an iSCSI portal group and reads its tag, a Uint64 property.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSCSI portal group ("vrts_iscsi_portalgroup").
 */
public class VmPortalGroup extends VmObject {

	public VmPortalGroup(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_iscsi_portalgroup")) {
			throw new InvalidTypeException();
		}
	}

	/**
	 * A missing tag reads as 0.
	 */
	public long getTag() {
		return getLong("tag");
	}
}
