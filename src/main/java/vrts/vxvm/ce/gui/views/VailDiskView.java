package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the array disks of an array disk group.
 */
public class VailDiskView extends ObjectTableView {

	public VailDiskView(IData node) {
		super(node, "vrts_vail_disk", false);
	}
}
