/*
 * Runs the enable-caching task in the assistant's steps. First it checks that the host has
 * volumes, then it shows a dialog to choose one, skips the operation dialog, and finally opens the
 * enable-caching action. The volume list and the dialog live in fields between these steps, so
 * isProceedingToSelectionDialog must run before showSelectionDialog, and that before
 * getSelectedObject.
 */
package vrts.vxvm.ce.gui.assistant;

import java.util.Vector;

import vrts.common.assistant.ProceedInfo;
import vrts.common.assistant.VDialogBasedTaskExecutor;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.gui.core.Environment;
import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.EnableCachingOnVolumeAction;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Task "Enable caching on a volume": asks for one of the host's volumes, then opens the
 * enable-caching dialog for it.
 */
public class EnableCachingTaskExecutor extends VDialogBasedTaskExecutor {

    private Vector volumes;
    private VolumeSelectionDialog dialog;

    public ProceedInfo isProceedingToSelectionDialog() {
        // Volumes come from the host of the first selected object. With no selection the list is
        // empty, and the task stops with the no-volume message.
        volumes = TaskSelection.objects(m_dataHashMap, "vrts_vxvm_volume");
        boolean proceeding = !volumes.isEmpty();
        return new ProceedInfo(this, proceeding, proceeding ? "" : VxVmCommon.resource.getText("TASK_NO_VOLUME"));
    }

    public int showSelectionDialog() {
        dialog = new VolumeSelectionDialog((VBaseFrame) Environment.getParentFrame(), volumes, this);
        dialog.setVisible(true);
        return 0;
    }

    public VISISObject getSelectedObject() {
        return dialog.getSelectedObject();
    }

    public ProceedInfo isProceedingToOperationDialog() {
        // No operation dialog is shown for this task, since the action opened in executeAction
        // brings its own dialog.
        return new ProceedInfo(this, false, "");
    }

    public int showOperationDialog() {
        return 0;
    }

    public int executeAction() {
        new EnableCachingOnVolumeAction((VmVolume) m_dataHashMap.get("selectedObjects")).actionPerformed(null);
        return 0;
    }
}
