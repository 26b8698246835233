/*
 * Stand-in for the console's table column (host code, not part of this project):
 * a column whose cell values are set per row object.
 */
package vrts.ob.gui.views.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableColumn;

import vrts.ob.ci.dom.IData;

public class ObTableColumn extends TableColumn {

	private static final long serialVersionUID = 1L;

	private final Map<IData, Object> values = new HashMap<IData, Object>();

	public ObTableColumn(String header) {
		setHeaderValue(header);
		setIdentifier(header);
	}

	/** Sets the cell of the row showing this row object. */
	public void setValue(IData row, Object value) {
		values.put(row, value);
	}

	public Object getValue(IData row) {
		return values.get(row);
	}
}
