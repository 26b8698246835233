package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every disk of a host.
 */
public class AllDisksView extends ObjectTableView {

	public AllDisksView(IData node) {
		super(node, "vrts_vxvm_disk", true);
	}
}
