package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the target portals under a node.
 */
public class TargetPortalView extends ObjectTableView {

	public TargetPortalView(IData node) {
		super(node, "vrts_iscsi_targetportal", false);
	}
}
