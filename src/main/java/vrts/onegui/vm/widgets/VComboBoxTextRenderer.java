package vrts.onegui.vm.widgets;

import java.awt.Component;

import javax.swing.JList;

import vrts.onegui.vm.util.VListCellRenderer;

//This class implements the renderer of the combobox cells as a text field.
public class VComboBoxTextRenderer extends VoTextField implements VListCellRenderer {
    private static final long serialVersionUID = 1L;

    public VComboBoxTextRenderer() {
	setOpaque(true);
    }

    /**
     * Every cell is drawn in a text field showing value.toString(). Colours are never set here,
     * and a null value shows no text.
     */
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) 
    {
        setText(value == null ? "" : value.toString());
	if (index == -1) {
	    int m = list.getSelectedIndex();
            if (m == -1) {
		return this;
	    }
        }
	return this;
    }
}
