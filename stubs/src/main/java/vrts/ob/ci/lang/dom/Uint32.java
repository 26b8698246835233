/*
 * Stand-in for the object-bus client's Uint32 value type (host code, not part of this project).
 */
package vrts.ob.ci.lang.dom;

public class Uint32 {

	private final long value;

	public Uint32(long value) {
		this.value = value & 0xFFFFFFFFL;
	}

	public int intValue() {
		return (int) value;
	}

	public long longValue() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
