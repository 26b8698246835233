package vrts.common.preferences;

import java.util.Vector;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.common.preferences.event.PreferenceListener;

/**
 * The registry of preference listeners. A changed preference is announced to each listener in the
 * order they were added.
 */
public class VPreferences {

	private static final Vector listeners = new Vector();

	public static synchronized void addPreferenceListener(PreferenceListener listener) {
		listeners.addElement(listener);
	}

	public static synchronized void removePreferenceListener(PreferenceListener listener) {
		listeners.removeElement(listener);
	}

	/** Calls preferenceChanged on every listener; a copy is walked, so listeners may unregister. */
	public static void firePreferenceChanged(PreferenceEvent event) {
		Object[] current;
		synchronized (VPreferences.class) {
			current = listeners.toArray();
		}
		for (int i = 0; i < current.length; i++) {
			((PreferenceListener) current[i]).preferenceChanged(event);
		}
	}

	private VPreferences() {
	}
}
