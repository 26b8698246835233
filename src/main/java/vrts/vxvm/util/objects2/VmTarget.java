/*
 * Wraps an iSCSI target and reads its alias and whether CHAP is set.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSCSI target ("vrts_iscsi_target").
 */
public class VmTarget extends VmObject {

	public VmTarget(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_iscsi_target")) {
			throw new InvalidTypeException();
		}
	}

	public String getAlias() {
		return getString("alias");
	}

	/**
	 * A missing chap property reads as false.
	 */
	public boolean getChap() {
		return getBool("chap");
	}
}
