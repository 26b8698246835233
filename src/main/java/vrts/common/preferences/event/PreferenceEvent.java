package vrts.common.preferences.event;

import java.util.EventObject;

/**
 * A preference that changed: its name with the old and the new value.
 */
public class PreferenceEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final Object oldValue;
	private final Object newValue;

	public PreferenceEvent(Object source, String name, Object oldValue, Object newValue) {
		super(source);
		this.name = name;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getPreferenceName() {
		return name;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
