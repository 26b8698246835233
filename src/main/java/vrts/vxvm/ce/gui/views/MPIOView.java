package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the MPIO paths of a disk.
 */
public class MPIOView extends ObjectTableView {

	public MPIOView(IData node) {
		super(node, "vrts_mpio_path", false);
	}
}
