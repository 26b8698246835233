package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Migrates storage of a disk group: volumes to target disks, or source disks each to the target
 * disk at the same position.
 */
public class VmDiskGroupMigrate extends VmOperation {

	public VmDiskGroupMigrate(VmDiskGroup object) {
		super(0, 2022);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	public final void setVolumes(Vector volumes) throws XError {
		setParameter("volumes", volumes);
	}

	public final void setSourceDisks(Vector disks) throws XError {
		setParameter("sourcedisks", disks);
	}

	public final void setTargetDisks(Vector disks) throws XError {
		setParameter("targetdisks", disks);
	}
}
