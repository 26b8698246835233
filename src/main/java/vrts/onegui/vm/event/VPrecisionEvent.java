package vrts.onegui.vm.event;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.onegui.vm.util.VPrecision;

/**
 * A precision preference that changed, with its old and new value.
 */
public class VPrecisionEvent extends PreferenceEvent {

	private static final long serialVersionUID = 1L;

	public VPrecisionEvent(Object source, String name, VPrecision oldValue, VPrecision newValue) {
		super(source, name, oldValue, newValue);
	}
}
