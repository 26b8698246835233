package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSCSI target portal ("vrts_iscsi_targetportal").
 */
public class VmTargetPortal extends VmObject {

	public VmTargetPortal(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_iscsi_targetportal")) {
			throw new InvalidTypeException();
		}
	}

	public boolean getIpsec() {
		return getBool("ipsec");
	}

	/** 0 no CHAP, 1 CHAP, 2 mutual CHAP. */
	public long getChap() {
		return getLong("chap");
	}
}
