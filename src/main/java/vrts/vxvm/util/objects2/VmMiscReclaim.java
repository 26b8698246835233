package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Reclaims the unused space of thin disks under the given volumes.
 */
public class VmMiscReclaim extends VmOperation {

	public VmMiscReclaim(VmMisc object) {
		super(0, 1003);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	public void setVolumes(Vector volumes) throws XError {
		setParameter("volumes", volumes);
	}
}
