package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the iSCSI connections of a session.
 */
public class ConnectionView extends ObjectTableView {

	public ConnectionView(IData node) {
		super(node, "vrts_iscsi_connection", false);
	}
}
