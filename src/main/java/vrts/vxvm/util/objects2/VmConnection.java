/*
 * Typed view of an iSCSI connection record; each getter reads one named field, addresses and
 * adapter ids as strings and socket numbers as longs.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSCSI connection ("vrts_iscsi_connection").
 */
public class VmConnection extends VmObject {

	public VmConnection(IData data) throws InvalidTypeException {
		super(data);
		// Construction throws for any record that is not of the iSCSI connection type.
		if (!data.isA("vrts_iscsi_connection")) {
			throw new InvalidTypeException();
		}
	}

	/**
	 * Together with getTargetSocket this gives the target end, and the initiator getters give the
	 * other end.
	 */
	public String getTargetAddress() {
		return getString("targetaddress");
	}

	public long getTargetSocket() {
		return getLong("targetsocket");
	}

	public String getInitatorAddress() {
		return getString("initatoraddress");
	}

	public long getInitiatorSocket() {
		return getLong("initiatorsocket");
	}

	public String getAdapterUniqueID() {
		return getString("adapteruniqueid");
	}

	public String getAdapterSpecificID() {
		return getString("adapterspecificid");
	}
}
