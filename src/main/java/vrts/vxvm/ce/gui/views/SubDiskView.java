package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the subdisks of a disk or mirror.
 */
public class SubDiskView extends ObjectTableView {

	public SubDiskView(IData node) {
		super(node, "vrts_vxvm_subdisk", false);
	}
}
