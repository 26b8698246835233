package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.StorageMigrationWizard;
import vrts.vxvm.util.objects2.VmDiskGroup;

/**
 * Opens the storage migration wizard of a disk group and runs the migration request it built.
 */
public class DGMigrateStorageAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private VmDiskGroup diskGroup;
    private StorageMigrationWizard wizard;

    public DGMigrateStorageAction(VmDiskGroup dg) {
        super(VxVmCommon.resource.getText("MIGRATE_STORAGE_ID"));
        diskGroup = dg;
    }

    public void actionPerformed(ActionEvent e) {
        wizard = new StorageMigrationWizard(this, diskGroup);
        wizard.setVisible(true);
    }

    /** Valid once the wizard's summary page has built the request. */
    public OperationResponse doOperation() throws XError {
        return wizard.getMigrationOp().doOperation();
    }
}
