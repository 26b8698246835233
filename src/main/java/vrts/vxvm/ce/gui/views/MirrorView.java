package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the mirrors (plexes) of a volume.
 */
public class MirrorView extends ObjectTableView {

	public MirrorView(IData node) {
		super(node, "vrts_vxvm_plex", false);
	}
}
