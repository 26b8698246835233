/*
 * Lists volumes in a read-only table with volume, disk group, size and mode columns inside a
 * scroll pane, where a single interval of rows can be selected. isSelected copies the volume, disk
 * group and mode of the selected row into fields that the getSelected getters return. The getters
 * therefore give null until isSelected has returned true once.
 */
package vrts.vxvm.ce.gui.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import vrts.onegui.vm.util.VCleanup;
import vrts.vxvm.ce.VxVmCommon;

public class AttachVolumeToVCTable extends JPanel {

	private static final long serialVersionUID = 1L;

	private JTable table;

	String volName;
	String dgName;
	String sMode;
	private MyTableModel model;

	/**
	 * Five names give four visible columns, since getColumnCount hides the placeholder.
	 */
	private static String[] columnNames = { 
			 VxVmCommon.resource.getText("ATTACH_VOLUME"), 
			 VxVmCommon.resource.getText("ATTACH_DG"), 
			 VxVmCommon.resource.getText("ATTACH_SIZE"),
			 VxVmCommon.resource.getText("ATTACH_MODE"), 
			 "placeholder", // to copy default model structure
	};
	
	private Object[][] data;

	public AttachVolumeToVCTable() {

		super(new GridLayout(1, 0));
		System.out.println("-- AttachVolumeToVCTable ");

		table = new JTable(7, 2) {
			private static final long serialVersionUID = 1L;

			public Component prepareEditor(TableCellEditor editor, int row,
					int column) {
				return super.prepareEditor(editor, row, column);
			} // prepareEditor
		}; // JTable

		System.out.println("-- table " + table);

		// data is never assigned, so the model is built from a null array and holds no rows from
		// here.
		model = new MyTableModel(data);
		System.out.println("-- model " + model);

		table.setModel(model);
		table.setSurrendersFocusOnKeystroke(true);
		table.setPreferredScrollableViewportSize(new Dimension(350, 200));

		JScrollPane pane = new JScrollPane(table);

		// Runs after setModel because it reads this model's sample values and column classes.
		initColumnSizes(table);
		table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		this.add(pane);

	} // end of const

	/**
	 * Only the first two columns are sized, each to the wider of its header and its sample value.
	 * Size and mode keep default widths, and the last two longValues go unused.
	 */
	private void initColumnSizes(JTable table) {
		TableColumn column = null;
		Component comp = null;
		int headerWidth = 0;
		int cellWidth = 0;
		Object[] longValues = model.longValues;
		TableCellRenderer headerRenderer = table.getTableHeader()
				.getDefaultRenderer();
		for (int i = 0; i < 2; i++) {
			column = table.getColumnModel().getColumn(i);
			comp = headerRenderer.getTableCellRendererComponent(null, column
					.getHeaderValue(), false, false, 0, 0);
			headerWidth = comp.getPreferredSize().width;
			comp = table.getDefaultRenderer(model.getColumnClass(i))
					.getTableCellRendererComponent(table, longValues[i], false,
							false, 0, i);
			cellWidth = comp.getPreferredSize().width;
			column.setPreferredWidth(Math.max(headerWidth, cellWidth));
		}
	} // initColumnSizes

	/**
	 * getSelectedRow gives the first selected row, and the loop reads that same row on each pass.
	 * With several rows selected, the fields still describe only the first one. Columns 0, 1 and 3
	 * must hold Strings, and size is not read.
	 */
	public boolean isSelected() {
		int selectedRow = table.getSelectedRow();
		if(selectedRow == -1){
			return false;	
		}
		int[] selected = table.getSelectedRows();
		for (int i = 0; i < table.getSelectedRowCount(); i++) {
			volName = (String) model.getValueAt(selectedRow, 0);
			dgName = (String) model.getValueAt(selectedRow, 1);
			sMode = (String) model.getValueAt(selectedRow, 3);
		}
		return true;
	}

	/**
	 * Overrides the container's removeAll and clears rows from the last one down so indices stay
	 * valid. cleanup's call lands here as well.
	 */
	public void removeAll() {
		for (int i = table.getRowCount() - 1; i >= 0; i--) {
			model.removeRow(i);
		}
	}

	public String getSelectedVolume() {
		return volName;
	}

	public String getSelectedMode() {
		return sMode;
	}

	public String getSelectedDG() {
		return dgName;
	}

	public JTable getTable() {
		return table;
	}

	/**
	 * Returns true only if an editor was active. With every cell read-only in the model, none is
	 * normally open.
	 */
	public boolean stopCellEditing() {

		boolean ret = false;

		if (table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
			ret = true;
		}

		return ret;

	} // stopCellEditing

	public void removeAllRows() {

		for (int i = table.getRowCount() - 1; i >= 0; i--) {
			model.removeRow(i);
		}

	} // removeAllRows

	public void cleanup() {

		int count = getComponentCount();

		for (int i = 0; i < count; i++) {

			Component component = getComponent(i);

			if (component instanceof VCleanup) {
				((VCleanup) component).cleanup();
			}
		}

		removeAll();

	} // cleanup

	class MyTableModel extends DefaultTableModel {

		private static final long serialVersionUID = 1L;

		public final Object[] longValues = { "Name", "DG", "Size",
				"AccessMode" };

		public MyTableModel(Object[][] data) {
			super(data, columnNames);
		}

		public boolean isCellEditable(int row, int col) {

			return false;

		}

		public int getColumnCount() {
			return columnIdentifiers.size() - 1;
		}

		public void addRow(Vector vector) {
			super.addRow(vector);
		}
	} // MyTableModel

}
