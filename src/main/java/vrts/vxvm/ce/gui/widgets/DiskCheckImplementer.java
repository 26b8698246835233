package vrts.vxvm.ce.gui.widgets;

import vrts.vxvm.util.objects2.VmMiscDiskencap;

/**
 * The holder of a disk check's outcome: whether the disks are initialized or encapsulated into the
 * new group, and the operation that encapsulates them.
 */
public interface DiskCheckImplementer {

	String getDGName();

	void setInit(boolean init);

	void setEncap(boolean encap);

	void setEncapReboot(boolean encapReboot);

	void setDiskEncapOp(VmMiscDiskencap diskEncapOp);
}
