package vrts.vxvm.util.objects2;

/**
 * Upgrades a disk group to the current version.
 */
public class VmDiskGroupUpgrade extends VmOperation {

	public VmDiskGroupUpgrade(VmDiskGroup object) {
		super(0, 2009);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
