package vrts.vxvm.util.objects2;

/**
 * Brings disks that hold data under volume management.
 */
public class VmMiscDiskencap extends VmOperation {

	public VmMiscDiskencap(VmMisc object) {
		super(0, 1002);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
