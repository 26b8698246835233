package vrts.vxvm.util.objects2;

/**
 * Turns a SAN disk group back into a plain disk group.
 */
public class VmDiskGroupDowngrade_sandg extends VmOperation {

	public VmDiskGroupDowngrade_sandg(VmDiskGroup object) {
		super(0, 2019);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
