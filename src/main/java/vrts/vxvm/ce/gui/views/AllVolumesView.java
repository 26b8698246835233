package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every volume of a host.
 */
public class AllVolumesView extends ObjectTableView {

	public AllVolumesView(IData node) {
		super(node, "vrts_vxvm_volume", true);
	}
}
