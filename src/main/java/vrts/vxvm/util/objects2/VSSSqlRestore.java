package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Restores a database from its snapshot: the backup set file, the restore type, the names of the
 * components to restore and the flags, as HyperVRestore sends them.
 */
public class VSSSqlRestore extends VmOperation {

	/** Restore types: bring the database online, or leave it restoring. */
	public static final int RECOVERY = 0;
	public static final int NO_RECOVERY = 1;

	/** Values for setFlags; separate bits. */
	public static final int FORCEFULLY_RESTORE_VOLUME = 1;
	public static final int RESTORE_PARENTS = 4;

	public VSSSqlRestore(VmObject object) {
		super(0, 12006);
		setLegacyInterface("{22FBDCDB-FCDE-40d6-84C0-D9B2D0462570}");
		setObject(object);
	}

	public final void setXMLFileName(String fileName) throws XError {
		setParameter("XMLFileName", fileName);
	}

	public final void setRestoreType(int restoreType) throws XError {
		setParameter("RestoreType", restoreType);
	}

	public final void setSubcomponents(Vector names) throws XError {
		setParameter("SubComponentNamez", names);
	}

	public final void setFlags(int flags) throws XError {
		setParameter("flag", flags);
	}
}
