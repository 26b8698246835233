/*
 * Menu action that shrinks a volume. actionPerformed opens the shrink dialog on the volume with
 * this action as its callback, and doOperation runs the shrink request that the dialog has built.
 * doOperation therefore depends on the dialog created by actionPerformed.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.voltasks.VmShrinkVolumeDialog;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Opens the shrink dialog for a volume and sends the shrink the dialog has built.
 */
public class VolShrinkAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private VmVolume volume;
    private VmShrinkVolumeDialog dialog;

    public VolShrinkAction(VmVolume vol) {
        super(VxVmCommon.resource.getText("ShrinkVolume_TITLE"));
        volume = vol;
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame parentFrame = (VBaseFrame) Environment.getParentFrame();
        // Kept in a field because doOperation reads the request from this dialog. A second use of
        // the menu replaces the dialog.
        dialog = new VmShrinkVolumeDialog(parentFrame, volume, this);
        dialog.setVisible(true);
    }

    public OperationResponse doOperation() throws XError {
        return dialog.getVolumeShrinkOp().doOperation();
    }
}
