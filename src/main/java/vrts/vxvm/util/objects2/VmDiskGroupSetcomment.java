package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;

/**
 * Sets the comment of a disk group.
 */
public class VmDiskGroupSetcomment extends VmOperation {

	public VmDiskGroupSetcomment(VmDiskGroup object) {
		super(0, 2011);
		setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
		setObject(object);
	}

	/** The new comment. */
	public final void setValue(String value) throws XError {
		setParameter("value", value);
	}
}
