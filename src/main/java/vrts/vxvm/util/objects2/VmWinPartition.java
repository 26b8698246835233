package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A partition of a disk ("vrts_vxvm_partition"), or an extended partition that holds logical
 * drives ("vrts_vxvm_containervolume").
 */
public class VmWinPartition extends VmObject {

	public VmWinPartition(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_partition") && !data.isA("vrts_vxvm_containervolume")) {
			throw new InvalidTypeException();
		}
	}

	public long getSize() {
		return getLong("size");
	}

	public String getVxvmstateString() {
		return getString("vxvmstatestring");
	}

	/** The disk of the partition, or null. */
	public VmDisk getDisk() {
		return (VmDisk) getParent("vrts_vxvm_disk", VmDisk.class);
	}

	/** True when the logical drives leave room in this extended partition. */
	public boolean isExtendedPartitionHasFreeSpace() {
		long used = 0;
		for (Object o : VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_partition"),
				VmWinPartition.class)) {
			used += ((VmWinPartition) o).getSize();
		}
		return used < getSize();
	}
}
