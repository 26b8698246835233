package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the snapshot volumes of a volume.
 */
public class SnapVolumeView extends ObjectTableView {

	public SnapVolumeView(IData node) {
		super(node, "vrts_vxvm_snapvolume", false);
	}
}
