/*
 * Stand-in for the object-bus client's object id (host code, not part of this project).
 */
package vrts.ob.ci.lang.dom;

public class VxObjID {

	private final String id;

	public VxObjID(String id) {
		this.id = id;
	}

	public String toString() {
		return id;
	}

	public boolean equals(Object o) {
		return o instanceof VxObjID && id.equals(((VxObjID) o).id);
	}

	public int hashCode() {
		return id.hashCode();
	}
}
