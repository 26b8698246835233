package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the index entries of an enterprise node.
 */
public class EnterpriseIndexView extends ObjectTableView {

	public EnterpriseIndexView(IData node) {
		super(node, "vrts_enterprise_index", false);
	}
}
