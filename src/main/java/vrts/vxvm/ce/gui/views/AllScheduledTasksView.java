package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of every scheduled task of a host.
 */
public class AllScheduledTasksView extends ObjectTableView {

	public AllScheduledTasksView(IData node) {
		super(node, "vrts_vxvm_schedule", true);
	}
}
