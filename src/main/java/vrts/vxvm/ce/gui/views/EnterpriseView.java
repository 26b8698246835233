package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the hosts of an enterprise node.
 */
public class EnterpriseView extends ObjectTableView {

	public EnterpriseView(IData node) {
		super(node, "vrts_vxvm_host", false);
	}
}
