package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the virtual-server groups of an enterprise node.
 */
public class EnterpriseVSGView extends ObjectTableView {

	public EnterpriseVSGView(IData node) {
		super(node, "vrts_enterprise_vsg", false);
	}
}
