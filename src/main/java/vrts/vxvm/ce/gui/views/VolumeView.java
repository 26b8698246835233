package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the volumes of a disk group.
 */
public class VolumeView extends ObjectTableView {

	public VolumeView(IData node) {
		super(node, "vrts_vxvm_volume", false);
	}
}
