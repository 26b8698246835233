/*
 * Stand-in for the object-bus client's property (host code, not part of this project).
 */
package vrts.ob.ci.dom;

public class Property {

	private final String name;
	private final Object value;

	public Property(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
