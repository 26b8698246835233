package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the portals of a portal group.
 */
public class PortalView extends ObjectTableView {

	public PortalView(IData node) {
		super(node, "vrts_iscsi_portal", false);
	}
}
