package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every iSCSI initiator of a host.
 */
public class AllInitiatorsView extends ObjectTableView {

	public AllInitiatorsView(IData node) {
		super(node, "vrts_iscsi_initiator", true);
	}
}
