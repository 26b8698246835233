package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the enclosures under a node.
 */
public class EnclosureView extends ObjectTableView {

	public EnclosureView(IData node) {
		super(node, "vrts_dmp_enclosure", false);
	}
}
