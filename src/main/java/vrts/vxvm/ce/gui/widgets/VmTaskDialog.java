package vrts.vxvm.ce.gui.widgets;

import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObject;

/**
 * Base of the task dialogs on one object: the title is the text of the title key with the
 * object's host; its OK and Cancel panel is there from the start, so a subclass can disable OK while it
 * builds, and the dialog is laid out and sized when first shown.
 */
public abstract class VmTaskDialog extends VDialog {

    private static final long serialVersionUID = 1L;
    private boolean laidOut;

    public VmTaskDialog(VBaseFrame parent, boolean modal, String titleKey, VmObject obj) {
        super(parent, VxVmCommon.getLocalizedDialogTitle(titleKey, obj.getIData()), modal);
        setVActionPanel(new VActionPanel(true, false, false, true, false, false));
    }

    /** The first show lays the dialog out and sizes it to its content. */
    public void setVisible(boolean visible) {
        if (visible && !laidOut) {
            laidOut = true;
            init();
            pack();
        }
        super.setVisible(visible);
    }

    public void showHelpDocument(String topic) {
        VxVmCommon.showDocument(topic, this);
    }
}
