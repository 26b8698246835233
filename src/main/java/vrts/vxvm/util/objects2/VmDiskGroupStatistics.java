package vrts.vxvm.util.objects2;

/**
 * Reads the statistics of a disk group.
 */
public class VmDiskGroupStatistics extends VmOperation {

	public VmDiskGroupStatistics(VmDiskGroup object) {
		super(0, 2020);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
