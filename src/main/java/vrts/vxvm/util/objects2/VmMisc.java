package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * The misc object of a host ("vrts_vxvm_misc"): its licences, drivers and policies.
 */
public class VmMisc extends VmObject {

	public VmMisc(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_misc")) {
			throw new InvalidTypeException();
		}
	}

	/** Licence for splitting and joining disk groups. */
	public boolean getLic_dg_sj() {
		return getBool("lic_dg_sj");
	}

	public boolean getLic_mirror() {
		return getBool("lic_mirror");
	}

	public boolean isCacheDriverInstalled() {
		return getBool("cachedriverinstalled");
	}

	public boolean isW2K8() {
		return getBool("w2k8");
	}

	public boolean isDMPSA() {
		return getBool("dmpsa");
	}

	/** The snapshot policy bits; 0x1 is the VSS mode. */
	public long getSnapPolicy() {
		return getLong("snappolicy");
	}
}
