package vrts.vxvm.ce.util.treetable;

import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.treetable.VoTreeTableModel;

/** Builds the model of a tree-table picker from the server's objects and says how to draw it. */
public interface TreeTableFilter {

	void addChildren(IData data);

	TreeCellRenderer getTreeRenderer();

	VoTreeTableModel getTreeTableModel();

	TableCellRenderer getTableObjectRenderer();
}
