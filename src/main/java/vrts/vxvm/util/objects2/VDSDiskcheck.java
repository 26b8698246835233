package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Checks disks before they are added to a disk group; the answer holds "ENCAP_INFO_FLAGS"
 * (Uint32, 256 = reboot needed).
 */
public class VDSDiskcheck extends VmOperation {

	public VDSDiskcheck(VmMisc object) {
		super(0, 11001);
		setInterface("{2ebd58d8-ac2b-46ed-987d-9956314151bc}");
		setObject(object);
	}

	public final void setCreatedg(boolean value) throws XError {
		setParameter("createdg", value);
	}

	/** The disks (VmDisk). */
	public final void setDisks(Vector value) throws XError {
		setParameter("disks", value);
	}

	public final void setShared(boolean value) throws XError {
		setParameter("shared", value);
	}

	/**
	 * After the check: the check flags of the disks (Int32, in the order of the disks), or null
	 * where the answer holds none.
	 */
	public final Vector getDiskFlags() throws XError {
		return (Vector) getParameterObject("DISK_FLAGS");
	}
}
