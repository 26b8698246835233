package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.StorageServer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.TimeTicks;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.ob.ci.utils.XError;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.vxvm.util.VxVmLibCommon;

/**
 * An operation request to the storage server: the interfaces it goes to, its operation code, the
 * object it works on and its parameters in the order they were set. doOperation sends it; a
 * failed answer is thrown as an XError, after it was shown to the user unless setShowErrors(false)
 * leaves that to the caller.
 */
public class VmOperation {

	private Vector interfaceIds = new Vector();
	private int opcode;
	private VmObject object;
	private PropertySet parameters = new PropertySet();
	private boolean showErrors = true;
	private boolean readOnly;
	private OperationResponse response;

	/** The first argument is 0 for every operation of this client and is not sent. */
	public VmOperation(int flags, int opcode) {
		this.opcode = opcode;
	}

	public void setLegacyInterface(String id) {
		interfaceIds.add(id);
	}

	public void setRbaInterface(String id) {
		interfaceIds.add(id);
	}

	/** Sets the one interface the request goes to, in place of those set before. */
	public void setInterface(String id) {
		interfaceIds.clear();
		interfaceIds.add(id);
	}

	/** The object the operation works on. */
	public void setObject(VmObject object) {
		this.object = object;
	}

	public void setShowErrors(boolean showErrors) {
		this.showErrors = showErrors;
	}

	/** True asks the server for the command lines the operation would run, and runs nothing. */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setParameter(String name, String value) throws XError {
		parameters.setProperty(name, value);
	}

	public void setParameter(String name, int value) throws XError {
		parameters.setProperty(name, new Int32(value));
	}

	public void setParameter(String name, long value) throws XError {
		parameters.setProperty(name, new Uint64(value));
	}

	public void setParameter(String name, boolean value) throws XError {
		parameters.setProperty(name, new Bool(value));
	}

	/** Wrappers in the vector go as their server objects. */
	public void setParameter(String name, Vector value) throws XError {
		Vector v = new Vector();
		for (Object o : value) {
			v.add(o instanceof VmObject ? ((VmObject) o).getIData() : o);
		}
		parameters.setProperty(name, v);
	}

	public void setParameter(String name, IData value) throws XError {
		parameters.setProperty(name, value);
	}

	public void setParameter(String name, TimeTicks value) throws XError {
		parameters.setProperty(name, value);
	}

	public void setUint32Parameter(String name, int value) throws XError {
		parameters.setProperty(name, new Uint32(value));
	}

	/** Sends the request. A non-zero result throws an XError whose first parameter is the answer. */
	public OperationResponse doOperation() throws XError {
		response = StorageServer.getCurrent().sendRequest(interfaceIds, opcode, object.getIData(), parameters,
				readOnly);
		if (response.getResult() != 0) {
			String code = "0x" + Integer.toHexString(response.getResult());
			if (showErrors) {
				VOptionPane.showErrorDialog(null, VxVmLibCommon.resource.getText("OPERATION_FAILED"),
						VxVmLibCommon.getMessageForResult(object.getIData(), code));
			}
			Vector v = new Vector();
			v.add(response);
			throw new XError(code, v);
		}
		return response;
	}

	/** The text of a property of the answer, or null. */
	public String getParameterString(String name) throws XError {
		Object value = getParameterObject(name);
		return value != null ? value.toString() : null;
	}

	/** The value of a property of the answer, or null. */
	public Object getParameterObject(String name) throws XError {
		Property p = response != null ? response.getPropertySet().getProperty(name) : null;
		return p != null ? p.getValue() : null;
	}
}
