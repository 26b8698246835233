package vrts.vxvm.util.objects2;

/**
 * Joins a disk group into another.
 */
public class VmDiskGroupJoin extends VmOperation {

	public VmDiskGroupJoin(VmDiskGroup object) {
		super(0, 2014);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
