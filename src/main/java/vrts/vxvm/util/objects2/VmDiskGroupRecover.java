/*
 * Operation request, bound to one disk group at construction, that recovers that group.
 */
package vrts.vxvm.util.objects2;

/**
 * Recovers a disk group.
 */
public class VmDiskGroupRecover extends VmOperation {

	public VmDiskGroupRecover(VmDiskGroup object) {
		super(0, 2008);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
