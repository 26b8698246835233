package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A subdisk ("vrts_vxvm_subdisk"): a stretch of a disk, a child of its disk and of its plex.
 */
public class VmSubdisk extends VmObject {

	public VmSubdisk(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_subdisk")) {
			throw new InvalidTypeException();
		}
	}

	/** The disk the subdisk lies on, or null. */
	public VmDisk getDisk() {
		return (VmDisk) getParent("vrts_vxvm_disk", VmDisk.class);
	}

	/** The plex the subdisk belongs to, or null. */
	public VmPlex getPlex() {
		return (VmPlex) getParent("vrts_vxvm_plex", VmPlex.class);
	}

	/** The volume of the subdisk's plex, or null. */
	public VmVolume getVolume() {
		VmPlex plex = getPlex();
		return plex == null ? null : plex.getVolume();
	}

	/** The offset on the disk, in blocks. */
	public long getOffset() {
		return getLong("offset");
	}

	public long getSize() {
		return getLong("size");
	}

	/** The usage bits of SubdiskUsage. */
	public int getUsage() {
		return getInt("usage");
	}

	public boolean isBelongToLDMDG() {
		VmDisk disk = getDisk();
		return disk != null && disk.isBelongToLDMDG();
	}

	/** A subdisk of a cluster-shared (CVM) disk group. */
	public boolean isBelongToCVMDG() {
		VmDisk disk = getDisk();
		VmDiskGroup dg = disk == null ? null : disk.getDiskGroup();
		return dg != null && dg.getCVM();
	}
}
