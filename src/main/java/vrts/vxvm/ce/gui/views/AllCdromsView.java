package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every CD-ROM drive of a host.
 */
public class AllCdromsView extends ObjectTableView {

	public AllCdromsView(IData node) {
		super(node, "vrts_vxvm_cdrom", true);
	}
}
