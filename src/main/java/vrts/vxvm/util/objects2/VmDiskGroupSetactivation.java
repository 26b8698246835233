package vrts.vxvm.util.objects2;

/**
 * Sets the activation mode of a disk group.
 */
public class VmDiskGroupSetactivation extends VmOperation {

	public VmDiskGroupSetactivation(VmDiskGroup object) {
		super(0, 2010);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
