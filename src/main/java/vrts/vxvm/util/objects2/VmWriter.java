/*
 * Wraps a server object typed "vrts_vxvm_vss_writer" and reads the vendor and the two writer
 * identifiers as strings through the inherited property getters.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A VSS writer ("vrts_vxvm_vss_writer").
 */
public class VmWriter extends VmObject {

	public VmWriter(IData data) throws InvalidTypeException {
		super(data);
		// The type check runs after super(data), so no other object type ever yields a VmWriter.
		if (!data.isA("vrts_vxvm_vss_writer")) {
			throw new InvalidTypeException();
		}
	}

	public String getVendor() {
		return getString("VENDOR");
	}

	public String getWriterId() {
		return getString("writerid");
	}

	public String getWriterInstanceId() {
		return getString("writerinstanceid");
	}
}
