/*
 * Typed view of a CD-ROM record; each getter reads one named field of the underlying data.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A CD-ROM drive ("vrts_vxvm_cdrom").
 */
public class VmCdrom extends VmObject {

	public VmCdrom(IData data) throws InvalidTypeException {
		super(data);
		// Construction throws for any record that is not of the CD-ROM type.
		if (!data.isA("vrts_vxvm_cdrom")) {
			throw new InvalidTypeException();
		}
	}

	public String getDgname() {
		return getString("dgname");
	}

	public String getDiskType() {
		return getString("disktype");
	}

	public String getVxvmstateString() {
		return getString("vxvmstatestring");
	}

	public long getPublen() {
		return getLong("publen");
	}
}
