package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * An application instance under a VSS writer ("vrts_vxvm_instance").
 */
public class VmInstance extends VmObject {

	public VmInstance(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_instance")) {
			throw new InvalidTypeException();
		}
	}
}
