package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * The database file volumes of a VSS writer component ("vrts_vxvm_db_filevolumes"); the volumes
 * are its children.
 */
public class VmDbFileVolumes extends VmObject {

	public VmDbFileVolumes(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_db_filevolumes")) {
			throw new InvalidTypeException();
		}
	}

	public Vector getVolumes() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_volume"), VmVolume.class);
	}
}
