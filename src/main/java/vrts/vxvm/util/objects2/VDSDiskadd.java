package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Creates a disk group of disks through the disk service.
 */
public class VDSDiskadd extends VmOperation {

	public VDSDiskadd(VmMisc object) {
		super(0, 11002);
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
}
