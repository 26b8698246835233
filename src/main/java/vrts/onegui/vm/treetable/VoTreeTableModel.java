package vrts.onegui.vm.treetable;

import javax.swing.tree.DefaultTreeModel;

/**
 * The model of a tree table: a tree of VoDisabledTreeTableNode rows with named, typed columns.
 * The tree column is the one whose class is VoTreeTableModel.class.
 */
public class VoTreeTableModel extends DefaultTreeModel {

	private static final long serialVersionUID = 1L;

	private String[] columnNames;
	private Class[] columnTypes;

	public VoTreeTableModel(VoDisabledTreeTableNode root, String[] columnNames, Class[] columnTypes) {
		super(root);
		this.columnNames = columnNames;
		this.columnTypes = columnTypes;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public Class getColumnClass(int column) {
		return columnTypes[column];
	}

	public Object getValueAt(Object node, int column) {
		return ((VoDisabledTreeTableNode) node).getData(column);
	}

	/** Adds the node as the last child of the parent. */
	public void appendNodeInto(VoDisabledTreeTableNode child, VoDisabledTreeTableNode parent) {
		insertNodeInto(child, parent, parent.getChildCount());
	}
}
