package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;
import java.util.Vector;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.CreateDiskGroupWizard;

/**
 * Opens the disk group wizard on the given disks (at least one VmDisk), preselected or only
 * offered, and sends the operations its last page stores.
 */
public class CreateDiskGroupAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private Vector disks;
    private boolean preselect;
    private CreateDiskGroupWizard wizard;

    public CreateDiskGroupAction(Vector disks, boolean preselect) {
        super(VxVmCommon.resource.getText("CreateDiskGroupAction_TITLE_ID"));
        this.disks = disks;
        this.preselect = preselect;
    }

    public void actionPerformed(ActionEvent e) {
        wizard = new CreateDiskGroupWizard(disks, this, preselect);
        wizard.setVisible(true);
    }

    /**
     * Creates the group (a VDS group through the disk service), then encapsulates the disks the
     * wizard chose to encapsulate. Answers the last response.
     */
    public OperationResponse doOperation() throws XError {
        OperationResponse response;
        if (wizard.getVDSType()) {
            response = wizard.getVDSCreateDiskGroupOp().doOperation();
        } else {
            response = wizard.getCreateDiskGroupOp().doOperation();
        }
        if (wizard.getDiskEncapOp() != null) {
            response = wizard.getDiskEncapOp().doOperation();
        }
        return response;
    }
}
