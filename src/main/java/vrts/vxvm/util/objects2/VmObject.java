package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.util.exceptions.InvalidTypeException;
import vrts.util.objects.VISISObject;
import vrts.vxvm.util.event.VmObjectListener;

/**
 * Base of the storage object wrappers. It keeps the very IData it was built on, shows as the
 * object's name, equals every wrapper of the same server object, and passes the change reports it
 * gets on to the listeners that hang on it.
 */
public class VmObject extends VISISObject implements VmObjectListener {

	private Vector listeners = new Vector();

	public VmObject(IData data) throws InvalidTypeException {
		super(data);
	}

	public String toString() {
		return getName();
	}

	/** Two wrappers are equal when they stand for the same server object. */
	public boolean equals(Object o) {
		return o instanceof VmObject && data.getId().equals(((VmObject) o).data.getId());
	}

	public int hashCode() {
		return data.getId().hashCode();
	}

	public void addObjectListener(VmObjectListener listener) {
		listeners.add(listener);
	}

	public void removeObjectListener(VmObjectListener listener) {
		listeners.remove(listener);
	}

	/** Drops the listeners. */
	public void cleanup() {
		listeners.clear();
	}

	public void change(VISISObject object) {
		for (int i = 0; i < listeners.size(); i++) {
			((VmObjectListener) listeners.elementAt(i)).change(object);
		}
	}

	public void remove(VISISObject object) {
		for (int i = 0; i < listeners.size(); i++) {
			((VmObjectListener) listeners.elementAt(i)).remove(object);
		}
	}

	public void addTask(VmObject object, VmProgress progress) {
		for (int i = 0; i < listeners.size(); i++) {
			((VmObjectListener) listeners.elementAt(i)).addTask(object, progress);
		}
	}

	public void removeTask(VmObject object, VxObjID task) {
		for (int i = 0; i < listeners.size(); i++) {
			((VmObjectListener) listeners.elementAt(i)).removeTask(object, task);
		}
	}

	/** A String property's text, "" when missing. */
	protected final String getString(String name) {
		Property p = data.getProperty(name);
		return p != null ? p.getValue().toString() : "";
	}

	/** A Bool property, false when missing. */
	protected final boolean getBool(String name) {
		Property p = data.getProperty(name);
		return p != null && ((Bool) p.getValue()).booleanValue();
	}

	/** An Int32 property, 0 when missing. */
	protected final int getInt(String name) {
		Property p = data.getProperty(name);
		return p != null ? ((Int32) p.getValue()).intValue() : 0;
	}

	/** A Uint64 property, 0 when missing. */
	protected final long getLong(String name) {
		Property p = data.getProperty(name);
		return p != null ? ((Uint64) p.getValue()).longValue() : 0;
	}

	/** The first parent of the given type, in a wrapper of the given class, or null. */
	protected final VmObject getParent(String type, Class wrapper) {
		Vector v = VmObjectFactory.create(VmObjectFactory.getParents(data, type), wrapper);
		return v.isEmpty() ? null : (VmObject) v.elementAt(0);
	}
}
