package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the discovery domains of a discovery-domain set.
 */
public class DDView extends ObjectTableView {

	public DDView(IData node) {
		super(node, "vrts_iscsi_dd", false);
	}
}
