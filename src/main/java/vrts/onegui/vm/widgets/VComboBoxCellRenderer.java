/*
 * Draws combo-box cells as opaque labels that show each value's text. Selected and unselected
 * cells are colored from entries looked up in VGuiGlobals.vup.
 */
package vrts.onegui.vm.widgets;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;

import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VListCellRenderer;

//This class implements the renderer of the combobox cells.
public class VComboBoxCellRenderer extends JLabel implements VListCellRenderer {
    private static final long serialVersionUID = 1L;

    public VComboBoxCellRenderer() {
	// Opaque so that the backgrounds set below are actually painted.
	setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
	// A null value, as with nothing selected, shows no text.
	setText(value == null ? "" : value.toString());
	// Index -1 is the combo box's own display area; with no item selected the method returns
	// early, keeping whatever colors the last call set.
	if (index == -1) {
            int m = list.getSelectedIndex();
	    if (m == -1) {
		return this;
	    }
        }
        // Selected cells use the selection colors; others use the cell background and the general
        // foreground.
        if (isSelected) {
	          setBackground((Color)VGuiGlobals.vup.get("selectionColor"));
		  
	          setForeground((Color)VGuiGlobals.vup.get("selectionForegroundColor"));
        }
        else {
	          setBackground((Color)VGuiGlobals.vup.get("cellBackground"));
	          setForeground((Color)VGuiGlobals.vup.get("foreground"));
        }
	return this;
	
    }
}
