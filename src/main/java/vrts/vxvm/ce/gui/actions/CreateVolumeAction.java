package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.CreateVolumeWizard;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupSetdriveletter;

/**
 * Menu action that opens the create volume wizard for a disk group. The wizard's last page has it
 * run the create request; it then gives the new volume the chosen drive letter or mount path.
 */
public class CreateVolumeAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private VmDiskGroup diskGroup;
    private CreateVolumeWizard wizard;

    public CreateVolumeAction(VmDiskGroup diskGroup) {
        super(VxVmCommon.resource.getText("NEW_VOLUME_ID"));
        this.diskGroup = diskGroup;
    }

    public void actionPerformed(ActionEvent evt) {
        wizard = new CreateVolumeWizard(this, diskGroup);
        wizard.setVisible(true);
    }

    /** Sends the wizard's create request, then the drive letter or mount path request if one was chosen. */
    public OperationResponse doOperation() throws XError {
        OperationResponse response = wizard.getCreateVolumeOp().doOperation();
        int option = wizard.getAssignOption();
        if (option == 1 || option == 2) {
            VmDiskGroupSetdriveletter op = new VmDiskGroupSetdriveletter(diskGroup);
            op.setVolname(wizard.getVolumeName());
            if (option == 1) {
                op.setDriveletter(wizard.getDriveLetter());
            } else {
                op.setMountpath(wizard.getMountPoint());
            }
            op.doOperation();
        }
        return response;
    }
}
