package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the portal groups of an iSCSI target.
 */
public class PGView extends ObjectTableView {

	public PGView(IData node) {
		super(node, "vrts_iscsi_portalgroup", false);
	}
}
