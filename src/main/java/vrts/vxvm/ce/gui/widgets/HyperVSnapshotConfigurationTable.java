/*
 * Shows volumes beside a drive-letter column inside a scroll pane. Column 0 is read-only, and each
 * drive-letter cell is edited with one shared combo box. The constructor builds the model, sizes
 * both columns, then installs the combo editor and a tool-tip renderer. addDriveLetters fills that
 * combo and may run after construction, because the editor holds the same instance.
 * stopCellEditing commits an open drive-letter choice into the model, which callers reach through
 * getTable.
 */
package vrts.vxvm.ce.gui.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import vrts.onegui.vm.util.VCleanup;
import vrts.vxvm.ce.VxVmCommon;

public class HyperVSnapshotConfigurationTable extends JPanel 
{

	private static final long serialVersionUID = 1L;
	private JTable table;
	private MyTableModel model;

	private boolean bReadOnly = false;

	/**
	 * The placeholder is never shown, because getColumnCount reports one column fewer than there
	 * are names.
	 */
	private static String[] columnNames = {
			VxVmCommon.resource.getText("HyperVSnapshotWizard_VOLUME_NAME"), // 0
			VxVmCommon.resource.getText("HyperVSnapshotWizard_DRIVE_LETTER"), // 1
			"placeholder", // to copy default model structure.
	};
	private JComboBox comboBox = new JComboBox();
	private JComboBox driveLetterComboBox = new JComboBox();
	private Object[][] data;

	public HyperVSnapshotConfigurationTable() 
	{
		super(new GridLayout(1, 0));

		table = new JTable(7, 2) 
		{
			private static final long serialVersionUID = 1L;
		}; //JTable

		// data is never assigned, so the model is built from a null array and holds no rows from
		// here.
		model = new MyTableModel(data);
		table.setModel(model);
		table.setSurrendersFocusOnKeystroke(true);
		table.setPreferredScrollableViewportSize(new Dimension(500, 200));

		JScrollPane pane = new JScrollPane(table);

		initColumnSizes(table);
		setUpDriveLetterColumn(table, table.getColumnModel().getColumn(1));

		this.add(pane);
	}

	final public void addDriveLetters(Vector driveLetters){
		for ( int i=0; i < driveLetters.size(); i++){
			driveLetterComboBox.addItem(driveLetters.get(i));

		}
	}

	/**
	 * Each column gets the wider of its header and its sample value as the default renderer draws
	 * it. The header renderer comes from this.table, which is the same table passed in.
	 */
	private void initColumnSizes(JTable table) 
	{
		TableColumn column = null;
		Component comp = null;
		int headerWidth = 0;
		int cellWidth = 0;
		Object[] longValues = model.longValues;
		TableCellRenderer headerRenderer = this.table.getTableHeader()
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
	} 

	/**
	 * The tool tip sits on the renderer, so it shows over drive-letter cells even when no combo is
	 * open.
	 */
	final public void setUpDriveLetterColumn(JTable table, TableColumn driveLetterColumn)
	{

		// Set up the editor for the drive letter cells.
		driveLetterColumn.setCellEditor(new DefaultCellEditor(driveLetterComboBox));

		// Set up tool tips for the drive letter cells.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setToolTipText(VxVmCommon.resource.getText("HyperVSnapshotWizard_CLICK_COMBO"));
		driveLetterColumn.setCellRenderer(renderer);
	}

	final public JTable getTable() {
		return table;
	}

	/**
	 * Commits an open edit into the model and returns true, or returns false when no editor is
	 * active.
	 */
	final public boolean stopCellEditing() 
	{
		if(table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
			return true;            
		}
		return false;
	}

	final public void cleanup() 
	{
		int count = getComponentCount();

		for(int i=0;i<count;i++) {
			Component component = getComponent(i);
			if(component instanceof VCleanup) {
				((VCleanup)component).cleanup();
			}
		}
		// This class has no removeAll override, so the call removes the panel's child components,
		// including the scroll pane, instead of clearing rows.
		removeAll();
	} //cleanup

	class MyTableModel extends DefaultTableModel 
	{
		private static final long serialVersionUID = 1L;
		private Object[] longValues = { "Test_Snapshot1","Default"};

		public MyTableModel(Object[][] data) {
			super(data, columnNames);
		}

		/**
		 * Only the volume-name column is locked, so every other visible column accepts edits.
		 */
		public boolean isCellEditable(int row, int col) {
			if(col == 0){
				return false;
			}
			return true;
		}

		public int getColumnCount() {
			return columnIdentifiers.size() -1;
		}

		public void addRow(Vector vector) {
			super.addRow(vector);
		}
	} 

}
