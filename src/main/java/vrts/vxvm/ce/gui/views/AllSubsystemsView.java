package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every storage subsystem of a host.
 */
public class AllSubsystemsView extends ObjectTableView {

	public AllSubsystemsView(IData node) {
		super(node, "vrts_vds_subsystem", true);
	}
}
