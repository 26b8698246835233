package vrts.common.preferences;

import java.util.Hashtable;

import vrts.common.preferences.event.PreferenceEvent;

/**
 * A preference map: the values a user set, with a map of default values behind it. Changes are
 * announced to the listeners registered with VPreferences.
 */
public class VHashMap extends Hashtable {

	private static final long serialVersionUID = 1L;

	private final Hashtable defaults = new Hashtable();

	/** The default values, read where this map has no value for a key. */
	public Hashtable getDefaults() {
		return defaults;
	}

	/** Tells every preference listener that a preference of this map changed. */
	public void firePreferenceChanged(PreferenceEvent event) {
		VPreferences.firePreferenceChanged(event);
	}
}
