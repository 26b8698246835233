package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;

/**
 * Reads fields of a disk group; after doOperation the getters give them.
 */
public class VmDiskGroupGetfields extends VmOperation {

	public VmDiskGroupGetfields(VmDiskGroup object) {
		super(0, 2012);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	public final String getComment() throws XError {
		return getParameterString("comment");
	}

	public final String getActivation_mode() throws XError {
		return getParameterString("activation_mode");
	}
}
