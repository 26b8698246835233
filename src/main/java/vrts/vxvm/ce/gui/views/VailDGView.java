package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the array disk groups under a node.
 */
public class VailDGView extends ObjectTableView {

	public VailDGView(IData node) {
		super(node, "vrts_vail_diskgroup", false);
	}
}
