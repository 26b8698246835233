package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every enclosure of a host.
 */
public class AllEnclosuresView extends ObjectTableView {

	public AllEnclosuresView(IData node) {
		super(node, "vrts_dmp_enclosure", true);
	}
}
