package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the logs under a node.
 */
public class LogView extends ObjectTableView {

	public LogView(IData node) {
		super(node, "vrts_vxvm_log", false);
	}
}
