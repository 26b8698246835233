package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;

/**
 * Gives a volume of a disk group a drive letter or a mount path.
 */
public class VmDiskGroupSetdriveletter extends VmOperation {

	public VmDiskGroupSetdriveletter(VmDiskGroup object) {
		super(0, 2023);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	/** The name of the volume. */
	public final void setVolname(String volname) throws XError {
		setParameter("volname", volname);
	}

	/** The drive letter, as "E:". */
	public final void setDriveletter(String driveletter) throws XError {
		setParameter("driveletter", driveletter);
	}

	/** The folder path to mount the volume at. */
	public final void setMountpath(String mountpath) throws XError {
		setParameter("mountpath", mountpath);
	}
}
