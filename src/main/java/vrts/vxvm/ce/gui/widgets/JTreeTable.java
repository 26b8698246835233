/*
 * Joins a JTree and a JTable. The tree serves as the cell renderer of the tree column, and it is
 * painted shifted so that each cell shows one tree row. The table model takes its row count and
 * row nodes from the tree's visible rows. Each tree model event re-expands every row and refreshes
 * the table, which keeps table row i and tree row i on the same node. Table selection is copied
 * onto the tree.
 */
package vrts.vxvm.ce.gui.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import vrts.onegui.vm.treetable.VoTreeTableModel;

/**
 * A table whose tree column (class VoTreeTableModel.class) draws the rows of a tree; the other
 * columns show the cells of each row's node. All rows are shown expanded; the tree's selection
 * follows the table's.
 */
public class JTreeTable extends JTable {

    private static final long serialVersionUID = 1L;

    /**
     * One object serves as the renderer, as the row count, and as the mapping from row to node.
     */
    private TreeRenderer tree;

    public JTreeTable(final VoTreeTableModel model) {
        tree = new TreeRenderer(model);
        setModel(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;

            public int getRowCount() {
                return tree.getRowCount();
            }

            public int getColumnCount() {
                return model.getColumnCount();
            }

            public String getColumnName(int column) {
                return model.getColumnName(column);
            }

            public Class getColumnClass(int column) {
                return model.getColumnClass(column);
            }

            public Object getValueAt(int row, int column) {
                // Table row i reaches its node through tree row i; this matches only while every
                // row is expanded, which expandAll keeps true.
                return model.getValueAt(tree.getPathForRow(row).getLastPathComponent(), column);
            }
        });
        // Expanding before the first layout makes the row count cover every node, not just the
        // root.
        expandAll();
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) {
                expandAll();
            }

            public void treeNodesInserted(TreeModelEvent e) {
                expandAll();
            }

            public void treeNodesRemoved(TreeModelEvent e) {
                expandAll();
            }

            public void treeStructureChanged(TreeModelEvent e) {
                expandAll();
            }
        });
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Selection is copied one way only, from the table to the tree.
                tree.setSelectionRows(getSelectedRows());
            }
        });
        setDefaultRenderer(VoTreeTableModel.class, tree);
        // The tree column (the first) gets half the width, so that object names can be read.
        getColumnModel().getColumn(0).setPreferredWidth(getColumnCount() * 75);
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));
        // Tree rows and table rows must have the same height, or the shift in paint would land
        // between rows.
        tree.setRowHeight(getRowHeight());
    }

    public JTree getTree() {
        return tree;
    }

    private void expandAll() {
        // getRowCount is read again on each pass because expanding a row adds rows below it; for
        // example a root with two collapsed children starts at 1 and becomes 3 after expanding row
        // 0, so the loop goes on to reach them.
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
        ((AbstractTableModel) getModel()).fireTableDataChanged();
    }

    /** The tree, painted one row at a time into the cells of the tree column. */
    private class TreeRenderer extends JTree implements TableCellRenderer {

        private static final long serialVersionUID = 1L;

        private int visibleRow;

        TreeRenderer(VoTreeTableModel model) {
            super(model);
            setRootVisible(true);
            setShowsRootHandles(false);
        }

        public void setBounds(int x, int y, int w, int h) {
            // The tree is given the whole table height from y 0, so every row is laid out and
            // paint can shift any row into view.
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        public void paint(Graphics g) {
            // Shifts drawing up by whole rows so the row being rendered falls inside the cell; row
            // 3 with a row height of 16 shifts by -48.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            // Records the row that the next paint call draws.
            visibleRow = row;
            return this;
        }
    }
}
