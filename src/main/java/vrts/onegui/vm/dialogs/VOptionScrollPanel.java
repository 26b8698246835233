package vrts.onegui.vm.dialogs;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A message body that scrolls, for messages too long for a plain message box.
 */
public class VOptionScrollPanel extends JScrollPane {

	private static final long serialVersionUID = 1L;

	public VOptionScrollPanel(String message) {
		JTextArea text = new JTextArea(message);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setOpaque(false);
		setViewportView(text);
		setPreferredSize(new Dimension(400, 200));
	}
}
