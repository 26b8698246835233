package vrts.vxvm.ce.gui.widgets.renderers;

import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a cell holding a percentage of used capacity (a Number from 0 to 100) as a bar.
 */
public class VmCapacityBarRenderer extends JProgressBar implements TableCellRenderer {

	public VmCapacityBarRenderer() {
		super(0, 100);
		setStringPainted(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		setValue(value instanceof Number ? ((Number) value).intValue() : 0);
		return this;
	}
}
