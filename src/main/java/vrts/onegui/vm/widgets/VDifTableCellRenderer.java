/*
 * Renders each cell with the label's current colors, clearing opacity when its background equals
 * an opaque table's background, so the table paints behind the cell.
 */
package vrts.onegui.vm.widgets;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class VDifTableCellRenderer extends DefaultTableCellRenderer 
{

    private static final long serialVersionUID = 1L;

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object obj,
            boolean isSelected, boolean hasFocus, int row, int column) 
    {
    	// Selection and focus flags are ignored here, so no highlight colors are set.
    	setValue(obj); 
    	Color bg = getBackground();
    	// True only for a non-null background equal to the table's on an opaque table.
    	boolean colorMatch = (bg != null) && (bg.equals(table.getBackground())) && table.isOpaque();
	setOpaque(!colorMatch);
	return this;
    }

}
