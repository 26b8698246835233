/*
 * Builds the whole dialog in its constructor. A read-only text area in a 500 by 250 scroll pane
 * fills the content panel, an action panel is set, then init and pack run.
 */
package vrts.onegui.vm.dialogs;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;

/**
 * An error dialog whose message, e.g. a stack trace, scrolls; OK closes it.
 */
public class VScrollableErrorDialog extends VDialog {

	private static final long serialVersionUID = 1L;

	public VScrollableErrorDialog(VBaseFrame owner, String title, String message, boolean modal) {
		super(owner, title, modal, false);
		JTextArea text = new JTextArea(message);
		text.setEditable(false);
		JScrollPane scroll = new JScrollPane(text);
		scroll.setPreferredSize(new Dimension(500, 250));
		VContentPanel content = new VContentPanel();
		// Weights of 1.0 with BOTH let the scroll pane take all extra room when the dialog grows.
		content.placeComponent(scroll, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, VGuiGlobals.emptyInsets, 0, 0));
		setVContentPanel(content);
		setVActionPanel(new VActionPanel(true, false, false, false, false, false));
		init();
		// Packs last, after both panels are set, so their preferred sizes decide the dialog's
		// size.
		pack();
	}
}
