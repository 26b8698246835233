package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every disk group of a host.
 */
public class AllDGsView extends ObjectTableView {

	public AllDGsView(IData node) {
		super(node, "vrts_vxvm_diskgroup", true);
	}
}
