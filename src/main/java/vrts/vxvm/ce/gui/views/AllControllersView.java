package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every controller of a host.
 */
public class AllControllersView extends ObjectTableView {

	public AllControllersView(IData node) {
		super(node, "vrts_dmp_controller", true);
	}
}
