package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A database of a VSS writer component ("vrts_vxvm_db"); its volumes are its children.
 */
public class VmDB extends VmObject {

	public VmDB(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_db")) {
			throw new InvalidTypeException();
		}
	}

	public Vector getVolumes() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_volume"), VmVolume.class);
	}
}
