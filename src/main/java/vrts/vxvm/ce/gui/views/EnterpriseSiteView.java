package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the sites of an enterprise node.
 */
public class EnterpriseSiteView extends ObjectTableView {

	public EnterpriseSiteView(IData node) {
		super(node, "vrts_enterprise_site", false);
	}
}
