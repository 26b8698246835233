package vrts.vxvm.ce.gui.assistant;

import vrts.common.assistant.VWizardBasedTaskExecutor;
import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.CreateCacheAreaAction;

/**
 * Task "Create a cache area": opens the create-cache-area wizard for the cache group node of the
 * selected object's host.
 */
public class CreateCacheAreaTaskExecutor extends VWizardBasedTaskExecutor {

    public void executeWizardBasedTask() {
        for (Object o : TaskSelection.objects(getTaskExecutorData(), "vrts_vxvm_genericgroup")) {
            IData node = (IData) o;
            if (VxVmCommon.getTypeOfGenericGroup(node) == VxVmCommon.CACHE_GROUP_NODE) {
                new CreateCacheAreaAction(node).actionPerformed(null);
                return;
            }
        }
        TaskSelection.warn(getTaskExecutorData(), "TASK_NO_CACHE_GROUP");
    }
}
