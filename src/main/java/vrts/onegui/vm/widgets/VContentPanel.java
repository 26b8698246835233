package vrts.onegui.vm.widgets;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VGuiUtil;

/**
 * The content of a dialog, laid out on a GridBagLayout. add(Component) places a component with the
 * constraints last given to setConstraints. A caption goes in the cell at (x, y) and its component
 * right of it; a null Insets means none. When the user changes something, setChangedNotify tells
 * the enclosing dialog's action panel.
 */
public class VContentPanel extends VPanel {

	private static final long serialVersionUID = 1L;

	private GridBagConstraints constraints = new GridBagConstraints();

	public VContentPanel() {
	}

	/** The constraints the following add(Component) calls use. */
	public void setConstraints(int x, int y, int width, int height, double weightx, double weighty,
			int anchor, int fill, Insets insets, int ipadx, int ipady) {
		constraints = new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill,
				insets, ipadx, ipady);
	}

	public Component add(Component c) {
		add(c, constraints);
		return c;
	}

	public void placeComponent(Component c, GridBagConstraints gbc) {
		add(c, gbc);
	}

	/** Places c at (x, y), width by height cells, left-aligned and stretched across. */
	public void placeComponent(Component c, int x, int y, int width, int height) {
		add(c, new GridBagConstraints(x, y, width, height, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, VGuiGlobals.emptyInsets, 0, 0));
	}

	public void placeComponentCaption(String caption, Component c, int x, int y, int width, int height,
			Insets insets) {
		placeComponentCaption(new VLabel(caption), c, x, y, width, height, insets);
	}

	/**
	 * The caption at (x, y) and c right of it, width by height cells, stretched across; both get the
	 * insets. A RELATIVE x puts each after the last component of the row; a height below 1 is one row.
	 */
	public void placeComponentCaption(JLabel caption, Component c, int x, int y, int width, int height,
			Insets insets) {
		Insets in = insets == null ? VGuiGlobals.emptyInsets : insets;
		height = Math.max(height, 1);
		add(caption, new GridBagConstraints(x, y, 1, height, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, in, 0, 0));
		int cx = x == GridBagConstraints.RELATIVE ? x : x + 1;
		add(c, new GridBagConstraints(cx, y, width, height, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, in, 0, 0));
	}

	/** A caption with a new text field of the given columns and text beside it; returns the field. */
	public VoTextField placeCaption(JLabel caption, int x, int y, int width, int height, int columns,
			String text, Insets insets) {
		VoTextField field = new VoTextField(text, columns);
		placeComponentCaption(caption, field, x, y, width, height, insets);
		return field;
	}

	public void placeComboBoxCaption(JLabel caption, VoComboBox combo, int x, int y, Insets insets) {
		placeComponentCaption(caption, combo, x, y, 1, 1, insets);
	}

	/** A separator across the whole width on a row of its own, with space above and below. */
	public void placeSeparator(int above, int below) {
		add(new VSeparator(), new GridBagConstraints(0, GridBagConstraints.RELATIVE,
				GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(above, 0, below, 0), 0, 0));
	}

	/** Tells the action panel of the enclosing dialog that the user changed something. */
	public void setChangedNotify() {
		VDialog dialog = VGuiUtil.getVDialogParent(this);
		if (dialog != null && dialog.getVActionPanel() != null) {
			dialog.getVActionPanel().setChangedNotify();
		}
	}
}
