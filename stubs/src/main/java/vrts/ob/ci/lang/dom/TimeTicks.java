/*
 * Stand-in for the object-bus client's time value type (host code, not part of this project).
 */
package vrts.ob.ci.lang.dom;

public class TimeTicks {

	private final long value;

	/** Seconds since the epoch. */
	public TimeTicks(long value) {
		this.value = value;
	}

	public long longValue() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
