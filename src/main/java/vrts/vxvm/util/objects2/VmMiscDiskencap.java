package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Brings disks that hold data under volume management.
 */
public class VmMiscDiskencap extends VmOperation {

	public VmMiscDiskencap(VmMisc object) {
		super(0, 1002);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	/** The disk group the disks join. */
	public final void setDgname(String value) throws XError {
		setParameter("dgname", value);
	}

	/** The disks (VmDisk). */
	public final void setDisks(Vector value) throws XError {
		setParameter("disks", value);
	}
}
