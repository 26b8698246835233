package vrts.onegui.vm.util;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import vrts.common.ui.VLabel;
import vrts.onegui.util.VoBug;

/**
 * This is to display a table cell with a VLabel
 */
public class VTableCellRenderer extends VLabel implements TableCellRenderer {
    private static final long serialVersionUID = 1L;
    Image blankImage;
    
    ImageIcon blankIcon = (new VIcons()).BLANK_IMAGE;
    
    /*
     * Sets the value as icon or text and returns
     * the label object.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int col) {
	// Null cells show the blank icon. Image values are wrapped in a new ImageIcon on every call.
	// The previous cell's icon and text are cleared first.
	setIcon(null);
	setText("");
	if (value == null)
	    setIcon(blankIcon);
	else if (value instanceof Image)
	    setIcon(new ImageIcon((Image) value));
	else if (value instanceof ImageIcon)
	    setIcon((ImageIcon) value);
	else if (value instanceof String)
	    setText((String) value);
	else {
	    if (VoBug.DEBUGWARN)
		VoBug.warn("VTableCellRenderer: value of unknown type " +
			value);
	    // Any other type falls back to its toString text, with a warning only when debug warnings
	    // are on.
	    setText(value.toString());
	}
	// The same label instance is reused for every cell this renderer paints.
	return this;
    }
}
