/*
 * Shows a two-column table of objects and their access modes inside a scroll pane. The mode cell
 * of each row is picked from one combo box. The constructor builds the model, sizes the columns
 * and installs the combo editor, and addAccessMode fills the combo. No method here adds rows, but
 * the model can be reached through getTable. isSelected copies the selected rows into vObjects and
 * vModes, which getSelectedObjects and getSelectedModes return. Calling stopCellEditing first
 * commits a mode still open in the combo, so isSelected reads it.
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
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import vrts.onegui.vm.util.VCleanup;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObject;

public class AssignObjectsTable extends JPanel {
    

	private static final long serialVersionUID = 1L;

	private JTable table;
    
    /**
     * Filled by isSelected in step with vModes, so the object and mode at the same index come from
     * the same row. Entries are only appended and nothing in this class clears them.
     */
    Vector <VmObject> vObjects  = new Vector();
    Vector <String> vModes = new Vector();
    
    private MyTableModel model;
    
    /**
     * The placeholder is never shown, because MyTableModel.getColumnCount reports one column fewer
     * than there are names.
     */
    private static String[] columnNames = { VxVmCommon.resource
            .getText("AssignObjectsTable_NAME"), // 0
            VxVmCommon.resource.getText("AssignObjectsTable_MODE"), // 1
            "placeholder", // to copy default model structure.
    };
    /**
     * A single combo instance backs the editor of every mode cell, so items added by addAccessMode
     * after construction still appear in it.
     */
    private JComboBox accessModeComboBox = new JComboBox();
    private Object[][] data;
    
    public AssignObjectsTable()
    {
        super( new GridLayout(1, 0));
        System.out.println("-- AssignObjectsTable ");
        

        
        // The preset seven-by-two size has no lasting effect, since setModel below replaces the
        // default model.
        table = new JTable(7,2) {
			private static final long serialVersionUID = 1L;

            public Component
            prepareEditor(TableCellEditor editor, int row, int column) {
                
                return super.prepareEditor(editor, row, column);
                
            } //prepareEditor
        }; //JTable
        
        System.out.println("-- table "+ table);
        
        // data is never assigned, so the model is built from a null array and holds no rows from
        // here.
        model = new MyTableModel(data);
        System.out.println("-- model "+ model);

        table.setModel(model);
        table.setSurrendersFocusOnKeystroke(true);
        table.setPreferredScrollableViewportSize(new Dimension(350, 200));
        
        JScrollPane pane = new JScrollPane(table);
        
        // Must follow setModel, because the widths are measured from this model's sample values
        // and column classes.
        initColumnSizes(table);
        setUpAccessModeColumn(table, table.getColumnModel().getColumn(1));
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        this.add(pane);

    } //constructor
    
    public void addAccessMode(Vector modes){
    	for ( int i=0; i< modes.size(); i++){
    		accessModeComboBox.addItem(modes.get(i));
    		
    	}
    }
    
    /**
     * Each of the two columns gets the wider of its header and its sample value as the default
     * renderer draws it. For example, a header 40 pixels wide and a sample 70 pixels wide give a
     * preferred width of 70.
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
    } 
    
    public void setUpAccessModeColumn(JTable table, TableColumn accessModeColumn){
	//Set up the editor for the access mode cells.
	accessModeColumn.setCellEditor(new DefaultCellEditor(accessModeComboBox));

	//Set up tool tips for the access mode cells.
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	renderer.setToolTipText(VxVmCommon.resource.getText("VolSnapShotWizard_CLICK_COMBO"));
	accessModeColumn.setCellRenderer(renderer);
    }
    
    /**
     * Returns false when nothing is selected. Otherwise it appends each selected row's column 0,
     * which must hold a VmObject, and column 1, a String mode, then returns true.
     */
    public boolean isSelected(){

        if (table.getSelectedRowCount() == 0) {
            return false;
        }
        
        int[] selected = table.getSelectedRows();
        for (int i=0; i< table.getSelectedRowCount(); i++){
        	VmObject selectedObject = (VmObject)model.getValueAt(selected[i], 0);
        	vObjects.add(selectedObject);
        	String sMode = (String)model.getValueAt(selected[i], 1);
        	System.out.println("--sMode = "+sMode);
        	vModes.addElement(sMode);
        	
        }
        
        return true;
    }
    /**
     * Overrides the container's removeAll, so it clears table rows and leaves the scroll pane in
     * place. Removing from the last row down keeps the remaining indices valid.
     */
    public void removeAll(){
    	for(int i = table.getRowCount() - 1; i >= 0; i--){
    		model.removeRow(i);
    	}
    }
    
    public Vector getSelectedObjects(){
    	return vObjects;
    }
    
    public Vector getSelectedModes(){
    	return vModes;
    }
    
    public JTable getTable() {
        return table;
    }
    
    /**
     * Returns true whenever an editor was active, whatever the editor's own result.
     */
    public boolean stopCellEditing() {
        
        boolean ret = false;
        
        if(table.getCellEditor() != null) {
            table.getCellEditor().stopCellEditing();
            ret = true;
        }
        
        return ret;
        
    } //stopCellEditing
    
    public void removeAllRows() {
        
        for(int i = table.getRowCount() - 1;i >= 0;i--) {
            model.removeRow(i);
        }
        
    } //removeAllRows
    
    /**
     * Calls cleanup on direct children that implement VCleanup. The removeAll call then resolves
     * to the row-clearing override above, not to removing the children.
     */
    public void cleanup() {
    
        int count = getComponentCount();
        
        for(int i=0;i<count;i++) {
            
            Component component = getComponent(i);
            
            if(component instanceof VCleanup) {
                ((VCleanup)component).cleanup();
            }
        }
        
        removeAll();
        
    } //cleanup
    
    /**
     * Column 0 is read-only and the mode column is editable.
     */
    class MyTableModel extends DefaultTableModel {
        
		private static final long serialVersionUID = 1L;

		public final Object[] longValues = { "Name", "AccessMode" };

        public MyTableModel(Object[][] data) {
            super(data, columnNames);
        }

        public boolean isCellEditable(int row, int col) {
            if(col < 1) {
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
    } //MyTableModel

}
