package vrts.onegui.vm.treetable;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A row of a tree table: its cells in column order (cell 0 is the tree column) and whether it is
 * enabled. A node starts enabled; a cell past the row's data is empty.
 */
public class VoDisabledTreeTableNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	private boolean enabled = true;

	public VoDisabledTreeTableNode(Vector data) {
		super(data);
	}

	public Object getData(int column) {
		Vector data = (Vector) getUserObject();
		return column < data.size() ? data.elementAt(column) : null;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String toString() {
		return String.valueOf(getData(0));
	}
}
