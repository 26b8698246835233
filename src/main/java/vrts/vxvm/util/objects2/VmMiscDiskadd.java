package vrts.vxvm.util.objects2;

/**
 * Adds disks to a disk group, or creates a disk group of them.
 */
public class VmMiscDiskadd extends VmOperation {

	public VmMiscDiskadd(VmMisc object) {
		super(0, 1001);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
