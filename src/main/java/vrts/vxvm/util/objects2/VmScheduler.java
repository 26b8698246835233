package vrts.vxvm.util.objects2;

import vrts.ob.gui.utils.task.AsynchTask;

/**
 * Runs an operation as a background task of the console.
 */
public class VmScheduler implements AsynchTask {

	private VmOperation operation;

	public VmScheduler(VmOperation operation) {
		this.operation = operation;
	}

	/** Sends the operation; answers its response. */
	public Object run() throws Exception {
		return operation.doOperation();
	}
}
