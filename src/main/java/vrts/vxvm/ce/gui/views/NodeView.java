package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the iSCSI nodes of a discovery domain.
 */
public class NodeView extends ObjectTableView {

	public NodeView(IData node) {
		super(node, "vrts_iscsi_node", false);
	}
}
