package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the discovery-domain sets under a node.
 */
public class DDSView extends ObjectTableView {

	public DDSView(IData node) {
		super(node, "vrts_iscsi_dds", false);
	}
}
