package vrts.vxvm.util.objects2;

/**
 * Splits a disk group in two.
 */
public class VmDiskGroupSplit extends VmOperation {

	public VmDiskGroupSplit(VmDiskGroup object) {
		super(0, 2013);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
