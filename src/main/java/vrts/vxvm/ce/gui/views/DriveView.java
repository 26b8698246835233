package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the partitions of a disk.
 */
public class DriveView extends ObjectTableView {

	public DriveView(IData node) {
		super(node, "vrts_vxvm_partition", false);
	}
}
