package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the iSCSI paths of a disk.
 */
public class iSCSIPathView extends ObjectTableView {

	public iSCSIPathView(IData node) {
		super(node, "vrts_iscsi_path", false);
	}
}
