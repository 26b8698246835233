/*
 * Operation request, bound to one disk group at construction, that renames that group.
 */
package vrts.vxvm.util.objects2;

/**
 * Renames a disk group.
 */
public class VmDiskGroupRename extends VmOperation {

	public VmDiskGroupRename(VmDiskGroup object) {
		super(0, 2007);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}
}
