/*
 * Stand-in for the object-bus client's GUID value type (host code, not part of this project).
 */
package vrts.ob.ci.lang.dom;

public class GUID {

	private final String value;

	/** Takes the id with or without its braces. */
	public GUID(String value) {
		this.value = value.startsWith("{") ? value : "{" + value + "}";
	}

	/** The "{...}" form. */
	public String toString() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof GUID && value.equalsIgnoreCase(((GUID) o).value);
	}

	public int hashCode() {
		return value.toLowerCase().hashCode();
	}
}
