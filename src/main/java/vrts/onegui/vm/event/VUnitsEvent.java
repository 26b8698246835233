package vrts.onegui.vm.event;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.onegui.vm.util.VUnits;

/**
 * A units preference that changed, with its old and new value.
 */
public class VUnitsEvent extends PreferenceEvent {

	private static final long serialVersionUID = 1L;

	public VUnitsEvent(Object source, String name, VUnits oldValue, VUnits newValue) {
		super(source, name, oldValue, newValue);
	}
}
