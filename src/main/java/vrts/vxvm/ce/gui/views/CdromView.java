package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the CD-ROM drives under a node.
 */
public class CdromView extends ObjectTableView {

	public CdromView(IData node) {
		super(node, "vrts_vxvm_cdrom", false);
	}
}
