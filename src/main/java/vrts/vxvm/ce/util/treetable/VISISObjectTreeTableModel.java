package vrts.vxvm.ce.util.treetable;

import java.util.Vector;

import vrts.onegui.vm.treetable.VoDisabledTreeTableNode;
import vrts.onegui.vm.treetable.VoTreeTableModel;

/** A tree-table model of server objects: every row is a DisabledVISISObjectTreeTableNode. */
public class VISISObjectTreeTableModel extends VoTreeTableModel {

	private static final long serialVersionUID = 1L;

	public VISISObjectTreeTableModel(String[] columnNames, Class[] columnTypes, Vector rootData) {
		super(new DisabledVISISObjectTreeTableNode(rootData), columnNames, columnTypes);
	}

	/** Adds a row of the given cells (cell 0 the object) as the last child of the parent. */
	public void appendChild(Vector data, Object parent) {
		appendNodeInto(new DisabledVISISObjectTreeTableNode(data), (VoDisabledTreeTableNode) parent);
	}
}
