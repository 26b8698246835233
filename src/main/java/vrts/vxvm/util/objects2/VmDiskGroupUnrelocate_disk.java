package vrts.vxvm.util.objects2;

/**
 * Moves relocated subdisks of a disk group back to their disks.
 */
public class VmDiskGroupUnrelocate_disk extends VmOperation {

	public VmDiskGroupUnrelocate_disk(VmDiskGroup object) {
		super(0, 2016);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
