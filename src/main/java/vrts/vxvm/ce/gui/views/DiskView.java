package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the disks of a disk group or volume.
 */
public class DiskView extends ObjectTableView {

	public DiskView(IData node) {
		super(node, "vrts_vxvm_disk", false);
	}
}
