/*
 * Stand-in for the object-bus client's Bool value type (host code, not part of this project).
 */
package vrts.ob.ci.lang.dom;

public class Bool {

	private final boolean value;

	public Bool(boolean value) {
		this.value = value;
	}

	public boolean booleanValue() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
