/*
 * Stand-in for the console's table cell renderer (host code, not part of this project).
 * A label that shows the cell value, like DefaultTableCellRenderer.
 */
package vrts.ob.gui.views.table;

import javax.swing.table.DefaultTableCellRenderer;

public class ObTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
}
