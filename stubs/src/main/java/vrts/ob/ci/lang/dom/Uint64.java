/*
 * Stand-in for the object-bus client's Uint64 value type (host code, not part of this project).
 */
package vrts.ob.ci.lang.dom;

public class Uint64 {

	private final long value;

	public Uint64(long value) {
		this.value = value;
	}

	public long longValue() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
