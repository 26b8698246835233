package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A running task on a storage object, as its listeners are told of it.
 */
public class VmProgress extends VmObject {

	public VmProgress(IData data) throws InvalidTypeException {
		super(data);
	}
}
