package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the snapshots of a volume.
 */
public class SnapView extends ObjectTableView {

	public SnapView(IData node) {
		super(node, "vrts_vxvm_snapshot", false);
	}
}
