package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the components of a snapshot writer.
 */
public class WriterView extends ObjectTableView {

	public WriterView(IData node) {
		super(node, "vrts_vxvm_vss_writer_component", false);
	}
}
