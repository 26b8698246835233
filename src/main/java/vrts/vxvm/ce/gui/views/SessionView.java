package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the iSCSI sessions under a node.
 */
public class SessionView extends ObjectTableView {

	public SessionView(IData node) {
		super(node, "vrts_iscsi_session", false);
	}
}
