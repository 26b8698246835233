package vrts.common.preferences.event;

import java.awt.Color;

/**
 * A colour preference that changed, e.g. "background" or "foreground".
 */
public class ColorEvent extends PreferenceEvent {

	private static final long serialVersionUID = 1L;

	public ColorEvent(Object source, String name, Color oldValue, Color newValue) {
		super(source, name, oldValue, newValue);
	}

	/** The new colour. */
	public Color getColorValue() {
		return (Color) getNewValue();
	}
}
