/*
 * Typed view of an iSNS discovery domain record that exposes its numeric domain id.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSNS discovery domain ("vrts_iscsi_dd").
 */
public class VmDomain extends VmObject {

	public VmDomain(IData data) throws InvalidTypeException {
		super(data);
		// Construction throws for any other record type.
		if (!data.isA("vrts_iscsi_dd")) {
			throw new InvalidTypeException();
		}
	}

	public long getDDId() {
		return getLong("ddid");
	}
}
