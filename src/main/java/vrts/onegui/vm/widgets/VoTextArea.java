/*
 * A JTextArea subclass that forwards its constructors unchanged.
 */
package vrts.onegui.vm.widgets;

import javax.swing.JTextArea;

/**
 * The library's text area: a JTextArea.
 */
public class VoTextArea extends JTextArea {

	private static final long serialVersionUID = 1L;

	public VoTextArea() {
	}

	public VoTextArea(String text) {
		super(text);
	}

	/**
	 * Rows and columns set the preferred size in characters; a zero lets the text size that
	 * dimension.
	 */
	public VoTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}
}
