package vrts.vxvm.ce.gui.assistant;

import java.awt.Component;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * What the console hands a task: the objects selected in its tree ("selectedObjects") and its
 * window ("parentWindow"). The tasks work on the host of the first selected object.
 */
final class TaskSelection {

    private TaskSelection() {
    }

    /** The first object selected in the console, or null. */
    static IData first(HashMap data) {
        Object selected = data.get("selectedObjects");
        return selected instanceof List && !((List) selected).isEmpty() ? (IData) ((List) selected).get(0) : null;
    }

    /** The objects of the type on the host of the first selected object; none without a selection. */
    static Vector objects(HashMap data, String type) {
        IData first = first(data);
        return first == null ? new Vector() : VmObjectFactory.getObjects(first, type);
    }

    static void warn(HashMap data, String key) {
        VOptionPane.showWarningDialog((Component) data.get("parentWindow"),
                VxVmCommon.resource.getText("TASK_ASSISTANT"), VxVmCommon.resource.getText(key));
    }
}
