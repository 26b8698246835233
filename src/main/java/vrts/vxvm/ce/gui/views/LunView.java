package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the LUNs of a storage subsystem.
 */
public class LunView extends ObjectTableView {

	public LunView(IData node) {
		super(node, "vrts_vds_lun", false);
	}
}
