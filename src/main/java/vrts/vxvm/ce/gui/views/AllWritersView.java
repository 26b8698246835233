package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every snapshot writer of a host.
 */
public class AllWritersView extends ObjectTableView {

	public AllWritersView(IData node) {
		super(node, "vrts_vxvm_vss_writer", true);
	}
}
