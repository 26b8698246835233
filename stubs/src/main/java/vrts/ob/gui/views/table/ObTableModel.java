/*
 * Stand-in for the console's table model (host code, not part of this project).
 * One row per row object (IData, may be null) and named columns whose cell values are set per row
 * object.
 */
package vrts.ob.gui.views.table;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.ob.ci.dom.IData;

public class ObTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final Vector rowHeader = new Vector();

	private final Vector columnNames = new Vector();

	/** One map per column: row object to cell value. */
	private final Vector columnValues = new Vector();

	/** The row objects, one IData per row. */
	public Vector getRowHeader() {
		return rowHeader;
	}

	public void addRow(IData row) {
		rowHeader.addElement(row);
		fireTableRowsInserted(rowHeader.size() - 1, rowHeader.size() - 1);
	}

	public void addColumn(String name) {
		columnNames.addElement(name);
		columnValues.addElement(new HashMap());
		fireTableStructureChanged();
	}

	public void setValue(IData row, int column, Object value) {
		((HashMap) columnValues.elementAt(column)).put(row, value);
		fireTableDataChanged();
	}

	public int getRowCount() {
		return rowHeader.size();
	}

	public int getColumnCount() {
		return columnNames.size();
	}

	public String getColumnName(int column) {
		return (String) columnNames.elementAt(column);
	}

	public Object getValueAt(int row, int column) {
		return ((HashMap) columnValues.elementAt(column)).get(rowHeader.elementAt(row));
	}
}
