package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the share points of a volume.
 */
public class SharePointView extends ObjectTableView {

	public SharePointView(IData node) {
		super(node, "vrts_vxvm_sharepoint", false);
	}
}
