package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the multipath paths of a disk.
 */
public class DMPView extends ObjectTableView {

	public DMPView(IData node) {
		super(node, "vrts_dmp_path", false);
	}
}
