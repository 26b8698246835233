/*
 * Stand-in for the console's table view as a customizer sees it (host code, not part of this project).
 */
package vrts.ob.gui.views.table;

import java.util.Vector;

import javax.swing.table.TableCellRenderer;

public interface ObTableViewCustomizer {

	void setViewCustomizerId(String id);

	/** The row objects (IData), one per row. */
	Vector getRowHeader();

	int getRowCount();

	void addColumn(ObTableColumn column);

	/** Sets the renderer of the column with this header. */
	void setColumnRenderer(String columnHeader, TableCellRenderer renderer);
}
