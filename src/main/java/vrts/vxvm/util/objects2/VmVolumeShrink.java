package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;

/**
 * Shrinks a volume.
 */
public class VmVolumeShrink extends VmOperation {

	public VmVolumeShrink(VmVolume object) {
		super(0, 6066);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	/** The new size, in sectors. */
	public final void setNewsize(String value) throws XError {
		setParameter("newsize", value);
	}
}
