package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Takes a snapshot of a writer component into a backup set: the backup set file, the component,
 * its volumes and, for a synchronized snapshot on the replication secondaries, the vxibc command
 * that sends the snapshot to them.
 */
public class VSSSqlSnapshot extends VmOperation {

	public VSSSqlSnapshot(VmObject object) {
		super(0, 12007);
		setLegacyInterface("{22FBDCDB-FCDE-40d6-84C0-D9B2D0462570}");
		setObject(object);
	}

	public final void setXMLFileName(String fileName) throws XError {
		setParameter("XMLFileName", fileName);
	}

	public final void setComponentNamez(Vector names) throws XError {
		setParameter("ComponentNamez", names);
	}

	public final void setVolumes(Vector volumes) throws XError {
		setParameter("VOLUME_IDZ", volumes);
	}

	public final void setVxIbcCommand(String command) throws XError {
		setParameter("VxIbcCommand", command);
	}
}
