/*
 * Wraps an iSNS node and reads its alias and type text from the object's properties.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An iSNS node ("vrts_iscsi_node").
 */
public class VmNode extends VmObject {

	public VmNode(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_iscsi_node")) {
			throw new InvalidTypeException();
		}
	}

	/**
	 * Answers an empty string, not null, when the property is missing.
	 */
	public String getAlias() {
		return getString("alias");
	}

	public String getTypeStr() {
		return getString("typestr");
	}
}
