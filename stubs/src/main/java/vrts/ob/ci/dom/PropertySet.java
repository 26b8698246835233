/*
 * Stand-in for the object-bus client's property set (host code, not part of this project).
 * Keeps the properties in the order they were set.
 */
package vrts.ob.ci.dom;

import java.util.ArrayList;
import java.util.List;

public class PropertySet {

	private final List<Property> properties = new ArrayList<Property>();

	public PropertySet() {
	}

	public Property getProperty(String name) {
		for (Property p : properties) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}

	/** Sets a property, replacing one of the same name in its place. */
	public void setProperty(String name, Object value) {
		Property p = new Property(name, value);
		for (int i = 0; i < properties.size(); i++) {
			if (properties.get(i).getName().equals(name)) {
				properties.set(i, p);
				return;
			}
		}
		properties.add(p);
	}

	public List<Property> getProperties() {
		return properties;
	}
}
