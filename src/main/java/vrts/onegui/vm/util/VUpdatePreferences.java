package vrts.onegui.vm.util;

import vrts.common.preferences.event.PreferenceEvent;

/**
 * A component that follows preference changes.
 */
public interface VUpdatePreferences {

	void updatePreferences(PreferenceEvent event);
}
