package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

/**
 * Adds disks to a disk group, or creates a disk group of them.
 */
public class VmMiscDiskadd extends VmOperation {

	public VmMiscDiskadd(VmMisc object) {
		super(0, 1001);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	public final void setDgname(String value) throws XError {
		setParameter("dgname", value);
	}

	/** The disks (VmDisk). */
	public final void setDisks(Vector value) throws XError {
		setParameter("disks", value);
	}

	public final void setCreatedg(boolean value) throws XError {
		setParameter("createdg", value);
	}

	public final void setShared(boolean value) throws XError {
		setParameter("shared", value);
	}

	public final void setPrivate(boolean value) throws XError {
		setParameter("private", value);
	}

	public final void setCreateldm(boolean value) throws XError {
		setParameter("createldm", value);
	}

	public final void setClustershared(boolean value) throws XError {
		setParameter("clustershared", value);
	}

	public final void setComment(String value) throws XError {
		setParameter("comment", value);
	}

	/** The names of the disks in the group (String), one for each disk. */
	public final void setDisknames(Vector value) throws XError {
		setParameter("disknames", value);
	}

	/** The prefix of the names the disks get in the group. */
	public final void setSeedname(String value) throws XError {
		setParameter("seedname", value);
	}

	public final void setActivationmode(String value) throws XError {
		setParameter("activationmode", value);
	}
}
