package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;

/**
 * Asks whether the cluster monitors a disk group; the answer holds "monitored" (Bool).
 */
public class VmDiskGroupIsVCS extends VmOperation {

	public VmDiskGroupIsVCS(VmDiskGroup object) {
		super(0, 2021);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	/** The name of the disk group. */
	public final void setDGname(String value) throws XError {
		setParameter("dgname", value);
	}
}
