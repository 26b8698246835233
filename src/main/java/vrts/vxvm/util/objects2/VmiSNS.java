/*
 * Wraps a "vrts_iscsi_isns" object and rejects any other type at construction.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSNS server ("vrts_iscsi_isns").
 */
public class VmiSNS extends VmObject {

	public VmiSNS(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_iscsi_isns")) {
			throw new InvalidTypeException();
		}
	}
}
