/*
 * Menu action that imports a deported disk group by opening the import dialog and passing itself
 * to it as the dialog's task action. It inherits the base doOperation and keeps no dialog or
 * result of its own.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.gui.core.Environment;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.dgtasks.VmImportDiskGroupDialog;
import vrts.vxvm.util.objects2.VmDiskGroup;

/**
 * Opens the import dialog for a deported disk group; the dialog sends the import itself.
 */
public class DGImportAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private VmDiskGroup diskGroup;

    public DGImportAction(VmDiskGroup dg) {
        super(VxVmCommon.resource.getText("VmImportDiskGroupDialog_TITLE"));
        diskGroup = dg;
    }

    public void actionPerformed(ActionEvent e) {
        // The console's main window is cast to VBaseFrame because the dialog's constructor takes
        // that type as its parent.
        VBaseFrame parentFrame = (VBaseFrame) Environment.getParentFrame();
        new VmImportDiskGroupDialog(parentFrame, diskGroup, this).setVisible(true);
    }
}
