package vrts.vxvm.util.objects2;

/**
 * Deports a disk group; "force" deports it with open volumes.
 */
public class VmDiskGroupDeport extends VmOperation {

	public VmDiskGroupDeport(VmDiskGroup object) {
		super(0, 2004);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
