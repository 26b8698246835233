package vrts.onegui.vm.widgets;

import javax.swing.JTextField;

import vrts.onegui.vm.util.VoTextAdapter;

/**
 * The library's text field. A text adapter limits what can be typed: setTextAdapter puts in the
 * adapter's document, keeping the text as far as the new document accepts it, and makes the
 * adapter hear the field's keys and edits in place of the former adapter.
 */
public class VoTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private VoTextAdapter textAdapter = null;

	public VoTextField() {
	}

	public VoTextField(int columns) {
		super(columns);
	}

	public VoTextField(String text) {
		super(text);
	}

	public VoTextField(String text, int columns) {
		super(text, columns);
	}

	public void setTextAdapter(VoTextAdapter adapter) {
		if (textAdapter != null) {
			removeKeyListener(textAdapter);
			getDocument().removeDocumentListener(textAdapter);
		}
		textAdapter = adapter;
		if (adapter != null) {
			String text = getText();
			setDocument(adapter.createDefaultModel());
			setText(text);
			addKeyListener(adapter);
			getDocument().addDocumentListener(adapter);
		}
	}

	public VoTextAdapter getTextAdapter() {
		return textAdapter;
	}
}
