package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the controllers under a node.
 */
public class ControllerView extends ObjectTableView {

	public ControllerView(IData node) {
		super(node, "vrts_dmp_controller", false);
	}
}
