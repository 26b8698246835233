/*
 * Typed view of an iSCSI initiator record that exposes its alias string.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSCSI initiator ("vrts_iscsi_initiator").
 */
public class VmInitiator extends VmObject {

	public VmInitiator(IData data) throws InvalidTypeException {
		super(data);
		// Construction throws unless the record is of the initiator type.
		if (!data.isA("vrts_iscsi_initiator")) {
			throw new InvalidTypeException();
		}
	}

	public String getAlias() {
		return getString("alias");
	}
}
