/*
 * Groups radio buttons under a titled VBox. Each addRadioButton joins the single VButtonGroup, so
 * at most one button is selected, and is placed on its own row of the inner VContentPanel. boxV
 * keeps the buttons in the order they were added, for enabling them and for mapping the group's
 * selected model back to a button.
 */
package vrts.onegui.vm.widgets;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import vrts.common.ui.VPanel;

public class VRadioBox extends VPanel {

    private static final long serialVersionUID = 1L;

    private String title = null;
    private Vector<VoRadioButton> boxV = new Vector<VoRadioButton>();
    private VButtonGroup radioGroup = new VButtonGroup();
    private VContentPanel rPanel = null;
    private VBox rBox;
    private GridBagConstraints bc = new GridBagConstraints();

    public VRadioBox(String newtitle) {
	title = newtitle;
	rPanel = new VContentPanel();

	rBox = new VBox(rPanel, newtitle);

	setLayout(new BorderLayout());

	add("Center", rBox);
    }

    public VoRadioButton addRadioButton(String name) {
	VoRadioButton button = new VoRadioButton(name, false);
	radioGroup.add(button);
	boxV.addElement(button);

	// The shared constraints are reset on each call; RELATIVE together with REMAINDER puts every
	// button on a new row, anchored to the left.
	bc.gridy = GridBagConstraints.RELATIVE;
	bc.gridwidth = GridBagConstraints.REMAINDER;
	bc.anchor = GridBagConstraints.WEST;

	rPanel.placeComponent(button, bc);

	return(button);
    }

    public void setEnabled(boolean flag) {
	for(int i = 0; i < boxV.size(); i++) {
	    boxV.elementAt(i).setEnabled(flag);
	}
	rBox.setEnabled(flag);
    }

    public void setSelected(VoRadioButton rb) {
	radioGroup.setSelected(rb.getModel(), true);
    }

    /**
     * Compares each button's model with the group's selected model; returns null when nothing is
     * selected.
     */
    public VoRadioButton getSelection() {
	for (int i = 0; i < boxV.size(); i++) {
	    if (boxV.elementAt(i).getModel() == radioGroup.getSelection()) {
		return boxV.elementAt(i);
	    }
	}
	return null;
    }

    public boolean isSelected(VoRadioButton rb) {
	return(radioGroup.isSelected(rb.getModel()));
    }

    public String getTitle() {
	return(title);
    }

    public void setInsets(Insets newinsets) {

    }
    /**
     * Reports the inner panel's insets; setInsets leaves them unchanged.
     */
    public Insets getInsets() {
	return rPanel.getInsets();
    }

}
