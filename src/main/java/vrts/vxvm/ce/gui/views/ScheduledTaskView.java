package vrts.vxvm.ce.gui.views;

import vrts.ob.ci.dom.IData;

/**
 * Table of the schedules of a scheduled task.
 */
public class ScheduledTaskView extends ObjectTableView {

	public ScheduledTaskView(IData node) {
		super(node, "vrts_vxvm_schedule", false);
	}
}
