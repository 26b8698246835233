package vrts.vxvm.ce.util.treetable;

import java.util.Vector;

import vrts.onegui.vm.treetable.VoDisabledTreeTableNode;

/** A tree-table row whose first cell is an object of the server (or a group label). */
public class DisabledVISISObjectTreeTableNode extends VoDisabledTreeTableNode {

	private static final long serialVersionUID = 1L;

	public DisabledVISISObjectTreeTableNode(Vector data) {
		super(data);
	}
}
