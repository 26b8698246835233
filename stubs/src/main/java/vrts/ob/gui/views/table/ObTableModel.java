/*
 * Stand-in for the console's table model (host code, not part of this project).
 * One row per row object (IData, may be null) and ObTableColumns, whose cell values are set per
 * row object.
 */
package vrts.ob.gui.views.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.ob.ci.dom.IData;

public class ObTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final Vector rowHeader = new Vector();

	private final Vector columns = new Vector();

	/** The row objects, one IData per row. */
	public Vector getRowHeader() {
		return rowHeader;
	}

	/** Shows these row objects, with no columns until they are added again. */
	public void setRows(Vector rows) {
		rowHeader.clear();
		rowHeader.addAll(rows);
		columns.clear();
		fireTableStructureChanged();
	}

	public void addColumn(ObTableColumn column) {
		column.setModelIndex(columns.size());
		columns.addElement(column);
	}

	public int getRowCount() {
		return rowHeader.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int column) {
		return String.valueOf(((ObTableColumn) columns.elementAt(column)).getHeaderValue());
	}

	public Object getValueAt(int row, int column) {
		return ((ObTableColumn) columns.elementAt(column)).getValue((IData) rowHeader.elementAt(row));
	}
}
