/*
 * Typed view of an iSNS discovery domain set record that exposes its numeric set id.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSNS discovery domain set ("vrts_iscsi_dds").
 */
public class VmDomainSet extends VmObject {

	public VmDomainSet(IData data) throws InvalidTypeException {
		super(data);
		// Construction throws for any other record type.
		if (!data.isA("vrts_iscsi_dds")) {
			throw new InvalidTypeException();
		}
	}

	public long getDDSId() {
		return getLong("ddsid");
	}
}
