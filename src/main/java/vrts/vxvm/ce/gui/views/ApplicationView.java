package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the application instances under a writer.
 */
public class ApplicationView extends ObjectTableView {

	public ApplicationView(IData node) {
		super(node, "vrts_vxvm_instance", false);
	}
}
