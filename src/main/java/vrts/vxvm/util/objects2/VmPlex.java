package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A plex ("vrts_vxvm_plex"): one copy of a volume's data, made of subdisks.
 */
public class VmPlex extends VmObject {

	public VmPlex(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_plex")) {
			throw new InvalidTypeException();
		}
	}

	public Vector getSubdisks() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_subdisk"), VmSubdisk.class);
	}

	/** The volume of the plex, or null for a dissociated plex. */
	public VmVolume getVolume() {
		return (VmVolume) getParent("vrts_vxvm_volume", VmVolume.class);
	}
}
