package vrts.vxvm.util.objects2;

/**
 * Restores a database from its snapshot.
 */
public class VSSSqlRestore extends VmOperation {

	public VSSSqlRestore(VmObject object) {
		super(0, 12006);
		setLegacyInterface("{22FBDCDB-FCDE-40d6-84C0-D9B2D0462570}");
		setObject(object);
	}
}
