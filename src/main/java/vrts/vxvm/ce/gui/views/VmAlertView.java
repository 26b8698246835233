package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the alerts of a node.
 */
public class VmAlertView extends ObjectTableView {

	public VmAlertView(IData node) {
		super(node, "vrts_vxvm_alert", false);
	}
}
