/*
 * Menu action that schedules SQL snapshots. It opens the scheduler wizard on the writer's data
 * object and gives it this action. When asked, doOperation runs the scheduler request the wizard
 * has built.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.VSSSqlSnapshotSchedulerWizard;
import vrts.vxvm.util.objects2.VmWriter;

/**
 * Opens the snapshot scheduler wizard for the SQL writer and sends the scheduler request the wizard built.
 */
public class VSSSqlSnapshotSchedulerAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private VmWriter writer;
    private VSSSqlSnapshotSchedulerWizard wizard;

    public VSSSqlSnapshotSchedulerAction(VmWriter arg) {
        super(VxVmCommon.resource.getText("VSSSqlSnapshotSchedulerAction_TITLE_ID"));
        writer = arg;
    }

    public void actionPerformed(ActionEvent e) {
        // Each invocation builds a fresh wizard and stores it, so doOperation always reads the
        // wizard opened last.
        wizard = new VSSSqlSnapshotSchedulerWizard(this, writer.getIData());
        wizard.setVisible(true);
    }

    /**
     * Must follow actionPerformed, which is the only place the wizard field is assigned.
     */
    public OperationResponse doOperation() throws XError {
        return wizard.getVSSOp().doOperation();
    }
}
