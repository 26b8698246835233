package vrts.vxvm.ce.gui.widgets;

import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObject;

/**
 * Base of the task dialogs on one object: the title is the text of the title key with the
 * object's host.
 */
public abstract class VmTaskDialog extends VDialog {

    private static final long serialVersionUID = 1L;

    public VmTaskDialog(VBaseFrame parent, boolean modal, String titleKey, VmObject obj) {
        super(parent, VxVmCommon.getLocalizedDialogTitle(titleKey, obj.getIData()), modal);
    }

    public void showHelpDocument(String topic) {
        VxVmCommon.showDocument(topic, this);
    }
}
