/*
 * Operation request, bound to one disk group at construction, that destroys that group.
 */
package vrts.vxvm.util.objects2;

/**
 * Destroys a disk group.
 */
public class VmDiskGroupDestroy extends VmOperation {

	public VmDiskGroupDestroy(VmDiskGroup object) {
		super(0, 2005);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
