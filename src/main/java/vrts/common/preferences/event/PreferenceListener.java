package vrts.common.preferences.event;

import java.util.EventListener;

/**
 * Hears preferences being changed, added and removed.
 */
public interface PreferenceListener extends EventListener {

	void preferenceChanged(PreferenceEvent event);

	void preferenceAdded(PreferenceEvent event);

	void preferenceRemoved(PreferenceEvent event);
}
