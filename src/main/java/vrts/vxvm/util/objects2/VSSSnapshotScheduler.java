package vrts.vxvm.util.objects2;

/**
 * Schedules snapshots of a writer component.
 */
public class VSSSnapshotScheduler extends VmOperation {

	public VSSSnapshotScheduler(VmObject object) {
		super(0, 14002);
		setInterface("{c81b16ca-aa2f-4e0e-91ab-472e56569d60}");
		setObject(object);
	}
}
