package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the iSCSI adapters under a node.
 */
public class AdapterView extends ObjectTableView {

	public AdapterView(IData node) {
		super(node, "vrts_iscsi_adapter", false);
	}
}
