/*
 * Wraps an iSCSI session, reading its adapter ids as text and its connection count as a Uint64
 * property.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSCSI session ("vrts_iscsi_session").
 */
public class VmSession extends VmObject {

	public VmSession(IData data) throws InvalidTypeException {
		super(data);
		// Any other object type is refused with InvalidTypeException.
		if (!data.isA("vrts_iscsi_session")) {
			throw new InvalidTypeException();
		}
	}

	public String getAdapterUniqueID() {
		return getString("adapteruniqueid");
	}

	public String getAdapterSpecificID() {
		return getString("adapterspecificid");
	}

	/**
	 * A missing count reads as 0.
	 */
	public long getConnectionCount() {
		return getLong("connectioncount");
	}
}
