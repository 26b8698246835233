package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every iSNS server of a host.
 */
public class AlliSNSView extends ObjectTableView {

	public AlliSNSView(IData node) {
		super(node, "vrts_iscsi_isns", true);
	}
}
