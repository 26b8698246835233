/*
 * Stand-in for the object-bus client's Int32 value type (host code, not part of this project).
 */
package vrts.ob.ci.lang.dom;

public class Int32 {

	private final int value;

	public Int32(int value) {
		this.value = value;
	}

	public int intValue() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
