package vrts.vxvm.util.objects2;

/**
 * Clears the relocation information of a disk group.
 */
public class VmDiskGroupClearUnrelocation extends VmOperation {

	public VmDiskGroupClearUnrelocation(VmDiskGroup object) {
		super(0, 2017);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
