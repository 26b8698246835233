package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the iSCSI targets under a node.
 */
public class TargetView extends ObjectTableView {

	public TargetView(IData node) {
		super(node, "vrts_iscsi_target", false);
	}
}
