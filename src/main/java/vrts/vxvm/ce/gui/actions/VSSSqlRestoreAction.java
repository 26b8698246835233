/*
 * Menu action for an SQL restore. actionPerformed opens the restore wizard on the writer's data
 * object and hands it this action, and doOperation later runs the request that the wizard holds.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.VSSSqlRestoreWizard;
import vrts.vxvm.util.objects2.VmWriter;

/**
 * Opens the restore wizard for the SQL writer and sends the restore request the wizard built.
 */
public class VSSSqlRestoreAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private VmWriter writer;
    private VSSSqlRestoreWizard wizard;

    public VSSSqlRestoreAction(VmWriter arg) {
        super(VxVmCommon.resource.getText("VSSSqlRestoreAction_TITLE_ID"));
        writer = arg;
    }

    public void actionPerformed(ActionEvent e) {
        // A new wizard is created on each use, replacing the previous one.
        wizard = new VSSSqlRestoreWizard(this, writer.getIData());
        wizard.setVisible(true);
    }

    /**
     * Relies on actionPerformed having run first, because the wizard field is set only there.
     */
    public OperationResponse doOperation() throws XError {
        return wizard.getVSSOp().doOperation();
    }
}
