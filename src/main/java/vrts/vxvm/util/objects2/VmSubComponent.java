package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A sub-component of a VSS writer component ("vrts_vxvm_vss_writer_subcomponent"); its volumes are
 * its children.
 */
public class VmSubComponent extends VmObject {

	public VmSubComponent(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_vss_writer_subcomponent")) {
			throw new InvalidTypeException();
		}
	}

	public Vector getVolumes() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_volume"), VmVolume.class);
	}
}
