/*
 * Implements the abstract two-pane picker's hooks with a JTreeTable on the left and a JList on the
 * right. Moving objects right disables the left nodes whose data equals them, and moving them back
 * re-enables those nodes. Only enabled leaves whose first column holds a VISISObject count as
 * pickable. The constructor builds nothing, so create(filter) must run before the other methods.
 * changeTreeTable replaces the left tree table and empties the right list.
 */
package vrts.vxvm.ce.gui.widgets;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.tree.TreePath;

import vrts.onegui.vm.treetable.VoDisabledTreeTableNode;
import vrts.onegui.vm.widgets.VAbstractScrollPanePanel;
import vrts.util.objects.VISISObject;
import vrts.util.resource.VLocalizedResource;
import vrts.onegui.vm.util.VoConstants;
import vrts.vxvm.ce.util.treetable.TreeTableFilter;

/**
 * Picker of objects: a tree table of the filter's objects on the left, the chosen ones in a list
 * on the right. An object moved to the right is shown disabled on the left until it is removed.
 */
public class TreeTable2ListPanel extends VAbstractScrollPanePanel {

    private static final long serialVersionUID = 1L;

    private JTreeTable treeTable;
    private DefaultListModel listModel;

    /**
     * Builds nothing; create(filter) sets up both panes.
     */
    public TreeTable2ListPanel() {
    }

    protected void create(TreeTableFilter filter) {
        setTreeTable(filter);
        listModel = new DefaultListModel();
        // The panel itself is registered to hear changes to the right list's data.
        listModel.addListDataListener(this);
        rightPane = new JList(listModel);
        VLocalizedResource r = VoConstants.guiLocalizedResource;
        // leftPane and rightPane are set first, so they are already in place when the four-label
        // create runs.
        create(r.getText("List2ListPanel_ADD"), r.getText("List2ListPanel_ADDALL"),
                r.getText("List2ListPanel_REMOVE"), r.getText("List2ListPanel_REMOVEALL"));
    }

    /** Shows the filter's objects on the left and empties the right list. */
    public void changeTreeTable(TreeTableFilter filter) {
        // The mouse listener has to come off the old tree table before setTreeTable replaces
        // leftPane; after that only the new one can be reached.
        leftPane.removeMouseListener(this);
        setTreeTable(filter);
        leftPane.addMouseListener(this);
        // The scroll pane still shows the old tree table until it is pointed at the new leftPane.
        sp1.setViewportView(leftPane);
        // The right list is emptied because its objects came from the tree table that was
        // replaced.
        listModel.removeAllElements();
    }

    private void setTreeTable(TreeTableFilter filter) {
        treeTable = new JTreeTable(filter.getTreeTableModel());
        treeTable.getTree().setCellRenderer(filter.getTreeRenderer());
        // Object and String cells share the filter's object renderer, while the tree column keeps
        // JTreeTable's tree renderer.
        treeTable.setDefaultRenderer(Object.class, filter.getTableObjectRenderer());
        treeTable.setDefaultRenderer(String.class, filter.getTableObjectRenderer());
        leftPane = treeTable;
    }

    /** The objects chosen (right list). */
    public Vector getAllListObjects() {
        return rightPaneGetAllObjects();
    }

    /** Every object of the tree table, chosen or not. */
    public Vector getAllTreeObjects() {
        Vector objects = new Vector();
        // Walks every node, disabled ones included; nodes whose first column is not a VISISObject
        // are skipped.
        Enumeration e = root().depthFirstEnumeration();
        while (e.hasMoreElements()) {
            VoDisabledTreeTableNode node = (VoDisabledTreeTableNode) e.nextElement();
            if (node.getData(0) instanceof VISISObject)
                objects.addElement(node.getData(0));
        }
        return objects;
    }

    public void setLeftPaneName(String name) {
        leftPane.getAccessibleContext().setAccessibleName(name);
    }

    public void setLeftPaneDescription(String description) {
        leftPane.getAccessibleContext().setAccessibleDescription(description);
    }

    public void setRightPaneName(String name) {
        rightPane.getAccessibleContext().setAccessibleName(name);
    }

    public void setRightPaneDescription(String description) {
        rightPane.getAccessibleContext().setAccessibleDescription(description);
    }

    private VoDisabledTreeTableNode root() {
        return (VoDisabledTreeTableNode) treeTable.getTree().getModel().getRoot();
    }

    /** The enabled object leaves among the nodes (all nodes when rows is null). */
    private Vector enabledLeaves(int[] rows) {
        Vector nodes = new Vector();
        // A null rows array stands for the whole tree and takes every node.
        if (rows == null) {
            Enumeration e = root().depthFirstEnumeration();
            while (e.hasMoreElements())
                nodes.addElement(e.nextElement());
        } else {
            for (int i = 0; i < rows.length; i++) {
                TreePath path = treeTable.getTree().getPathForRow(rows[i]);
                // A row beyond the tree's rows yields a null path and is skipped.
                if (path != null)
                    nodes.addElement(path.getLastPathComponent());
            }
        }
        Vector leaves = new Vector();
        for (int i = 0; i < nodes.size(); i++) {
            VoDisabledTreeTableNode node = (VoDisabledTreeTableNode) nodes.elementAt(i);
            // A selected branch does not bring in its children, and a disabled leaf is dropped, so
            // selecting only a disabled leaf gives an empty Vector.
            if (node.isLeaf() && node.isEnabled() && node.getData(0) instanceof VISISObject)
                leaves.addElement(node);
        }
        return leaves;
    }

    private Vector objects(Vector nodes) {
        Vector objects = new Vector();
        for (int i = 0; i < nodes.size(); i++)
            objects.addElement(((VoDisabledTreeTableNode) nodes.elementAt(i)).getData(0));
        return objects;
    }

    private void setEnabled(Vector objects, boolean enabled) {
        Enumeration e = root().depthFirstEnumeration();
        while (e.hasMoreElements()) {
            VoDisabledTreeTableNode node = (VoDisabledTreeTableNode) e.nextElement();
            // Matching uses equals through contains, so every node whose data equals an object
            // changes state, and an object that is not in the tree changes nothing.
            if (objects.contains(node.getData(0)))
                node.setEnabled(enabled);
        }
        // The selection is cleared so that rows just disabled are not left selected, and the
        // repaint shows the new states.
        treeTable.clearSelection();
        treeTable.repaint();
    }

    protected void leftPaneClearSelection() {
        treeTable.clearSelection();
    }

    protected void leftPaneEnableObjects(Vector objects) {
        setEnabled(objects, true);
    }

    protected void leftPaneDisableObjects() {
        // Disables the enabled leaves that are selected at the moment of the call.
        setEnabled(leftPaneGetSelectedObjects(), false);
    }

    protected void leftPaneDisableObjects(Vector objects) {
        setEnabled(objects, false);
    }

    protected Vector leftPaneGetSelectedObjects() {
        return objects(enabledLeaves(treeTable.getSelectedRows()));
    }

    protected Vector leftPaneGetAllObjects() {
        return objects(enabledLeaves(null));
    }

    protected Vector rightPaneGetSelectedObjects() {
        // rightPane is the JList set in create, hence the cast.
        Object[] selected = ((JList) rightPane).getSelectedValues();
        Vector objects = new Vector();
        for (int i = 0; i < selected.length; i++)
            objects.addElement(selected[i]);
        return objects;
    }

    protected Vector rightPaneGetAllObjects() {
        Vector objects = new Vector();
        for (int i = 0; i < listModel.size(); i++)
            objects.addElement(listModel.elementAt(i));
        return objects;
    }

    protected void rightPaneAddObjects(Vector objects) {
        for (int i = 0; i < objects.size(); i++)
            listModel.addElement(objects.elementAt(i));
    }

    protected void rightPaneRemoveObjects(Vector objects) {
        // removeElement drops the first equal element and ignores an object that is not in the
        // list.
        for (int i = 0; i < objects.size(); i++)
            listModel.removeElement(objects.elementAt(i));
    }

    protected void rightPaneClearSelection() {
        ((JList) rightPane).clearSelection();
    }
}
