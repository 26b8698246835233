package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the shadow storage areas of a volume.
 */
public class ShadowStorageView extends ObjectTableView {

	public ShadowStorageView(IData node) {
		super(node, "vrts_vxvm_shadowstorage", false);
	}
}
