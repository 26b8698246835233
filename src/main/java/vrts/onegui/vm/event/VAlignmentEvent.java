package vrts.onegui.vm.event;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.onegui.vm.util.VAlignment;

/**
 * A alignment preference that changed, with its old and new value.
 */
public class VAlignmentEvent extends PreferenceEvent {

	private static final long serialVersionUID = 1L;

	public VAlignmentEvent(Object source, String name, VAlignment oldValue, VAlignment newValue) {
		super(source, name, oldValue, newValue);
	}
}
