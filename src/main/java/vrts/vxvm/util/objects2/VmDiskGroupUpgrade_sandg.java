package vrts.vxvm.util.objects2;

/**
 * Upgrades a disk group to a SAN disk group.
 */
public class VmDiskGroupUpgrade_sandg extends VmOperation {

	public VmDiskGroupUpgrade_sandg(VmDiskGroup object) {
		super(0, 2018);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
