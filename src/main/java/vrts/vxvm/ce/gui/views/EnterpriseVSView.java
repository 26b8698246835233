package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the virtual servers of an enterprise node.
 */
public class EnterpriseVSView extends ObjectTableView {

	public EnterpriseVSView(IData node) {
		super(node, "vrts_enterprise_vs", false);
	}
}
