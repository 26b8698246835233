/*
 * Runs the offline-volume task on the first object selected in the console. No selection, or a
 * selected object that is not a volume, gets a warning instead. A volume is wrapped and handed to
 * the offline action, whose own confirmation follows.
 */
package vrts.vxvm.ce.gui.assistant;

import vrts.common.assistant.VConfirmationBasedTaskExecutor;
import vrts.ob.ci.dom.IData;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.gui.actions.OfflineVolumeAction;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Task "Take a volume offline": the volume selected in the console, after the action's
 * confirmation.
 */
public class OfflineVolumeTaskExecutor extends VConfirmationBasedTaskExecutor {

    public void executeConfirmationBasedTask() {
        IData selected = TaskSelection.first(getTaskExecutorData());
        if (selected == null || !selected.isA("vrts_vxvm_volume")) {
            TaskSelection.warn(getTaskExecutorData(), "TASK_NO_SELECTED_VOLUME");
            return;
        }
        try {
            // If the wrapper rejects the type, the error is only logged and the task ends with no
            // message to the user.
            new OfflineVolumeAction(VmObjectFactory.createVolume(selected)).actionPerformed(null);
        } catch (InvalidTypeException e) {
            Bug.log(this, e);
        }
    }
}
