package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the paths of a controller.
 */
public class PathView extends ObjectTableView {

	public PathView(IData node) {
		super(node, "vrts_dmp_path", false);
	}
}
