/*
 * A JRadioButton subclass that only forwards its constructors.
 */
package vrts.onegui.vm.widgets;

import javax.swing.JRadioButton;

/**
 * The library's radio button: a JRadioButton.
 */
public class VoRadioButton extends JRadioButton {

	private static final long serialVersionUID = 1L;

	public VoRadioButton(String text) {
		super(text);
	}

	/**
	 * The button starts selected when selected is true.
	 */
	public VoRadioButton(String text, boolean selected) {
		super(text, selected);
	}
}
