package vrts.vxvm.util.objects2;

/**
 * Moves objects from a disk group to another.
 */
public class VmDiskGroupMove extends VmOperation {

	public VmDiskGroupMove(VmDiskGroup object) {
		super(0, 2015);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
