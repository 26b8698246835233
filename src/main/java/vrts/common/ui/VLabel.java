/*
 * Gives a JLabel the library's type; each constructor passes its arguments unchanged to the
 * matching JLabel constructor.
 */
package vrts.common.ui;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The library's label: a JLabel.
 */
public class VLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public VLabel() {
	}

	public VLabel(String text) {
		super(text);
	}

	public VLabel(Icon icon) {
		super(icon);
	}

	public VLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}
}
