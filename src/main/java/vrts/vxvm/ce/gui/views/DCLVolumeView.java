package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the change-log volumes of a volume.
 */
public class DCLVolumeView extends ObjectTableView {

	public DCLVolumeView(IData node) {
		super(node, "vrts_vxvm_base_volume", false);
	}
}
