package vrts.util.objects;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;

/**
 * A server object as the client shows it: its name and type, over the very IData it was built on.
 */
public class VISISObject {

	protected IData data;

	public VISISObject(IData data) {
		this.data = data;
	}

	public IData getIData() {
		return data;
	}

	/** The object's "Name" property, or "" when it has none. */
	public String getName() {
		Property p = data.getProperty("Name");
		return p == null || p.getValue() == null ? "" : p.getValue().toString();
	}

	/** The server object's type, e.g. "vrts_vxvm_volume". */
	public String getISISType() {
		return data.getType();
	}
}
