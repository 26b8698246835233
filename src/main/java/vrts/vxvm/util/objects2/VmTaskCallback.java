package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.utils.task.AsynchTaskCallback;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.vxvm.util.VxVmLibCommon;

/**
 * Reports the end of a background operation: a failed answer is shown to the user.
 */
public class VmTaskCallback implements AsynchTaskCallback {

	public VmTaskCallback() {
	}

	public void taskDone(Object result) {
	}

	public void taskFailed(Exception e) {
		String message = e instanceof XError
				? VxVmLibCommon.getMessageForResult(null, ((XError) e).getHexErrorCodeString()) : String.valueOf(e);
		VOptionPane.showErrorDialog(Environment.getParentFrame(), VxVmLibCommon.resource.getText("OPERATION_FAILED"),
				message);
	}
}
