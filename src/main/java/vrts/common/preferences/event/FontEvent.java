package vrts.common.preferences.event;

import java.awt.Font;

/**
 * A font preference that changed, e.g. "systemFont" or "userFont".
 */
public class FontEvent extends PreferenceEvent {

	private static final long serialVersionUID = 1L;

	public FontEvent(Object source, String name, Font oldValue, Font newValue) {
		super(source, name, oldValue, newValue);
	}

	/** The new font. */
	public Font getFontValue() {
		return (Font) getNewValue();
	}
}
