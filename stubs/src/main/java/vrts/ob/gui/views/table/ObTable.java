/*
 * Stand-in for the console's object table (host code, not part of this project):
 * a table of row objects on an ObTableModel, which customizers fill through ObTableViewCustomizer.
 */
package vrts.ob.gui.views.table;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ObTable extends JTable implements ObTableViewCustomizer {

	private static final long serialVersionUID = 1L;

	private String viewCustomizerId;

	public ObTable() {
		super(new ObTableModel());
		setAutoCreateColumnsFromModel(false);
	}

	/** Shows these row objects, with no columns until they are added again. */
	public void setRows(Vector rows) {
		while (getColumnCount() > 0) {
			removeColumn(getColumnModel().getColumn(0));
		}
		((ObTableModel) getModel()).setRows(rows);
	}

	public void setViewCustomizerId(String id) {
		viewCustomizerId = id;
	}

	public Vector getRowHeader() {
		return ((ObTableModel) getModel()).getRowHeader();
	}

	public void addColumn(ObTableColumn column) {
		((ObTableModel) getModel()).addColumn(column);
		super.addColumn(column);
	}

	public void setColumnRenderer(String columnHeader, TableCellRenderer renderer) {
		getColumn(columnHeader).setCellRenderer(renderer);
	}
}
