package vrts.vxvm.util.objects2;

/**
 * Reclaims the unused space of thin disks.
 */
public class VmMiscReclaim extends VmOperation {

	public VmMiscReclaim(VmMisc object) {
		super(0, 1003);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
