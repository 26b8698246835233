/*
 * Menu action for an SQL snapshot. actionPerformed builds the snapshot wizard from the writer's
 * data object, with this action as its callback. doOperation then runs whatever request the wizard
 * has stored.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.VSSSqlSnapshotWizard;
import vrts.vxvm.util.objects2.VmWriter;

/**
 * Opens the snapshot wizard for the SQL writer and sends the snapshot request the wizard built.
 */
public class VSSSqlSnapshotAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    private VmWriter writer;
    private VSSSqlSnapshotWizard wizard;

    public VSSSqlSnapshotAction(VmWriter arg) {
        super(VxVmCommon.resource.getText("VSSSqlSnapshotAction_TITLE_ID"));
        writer = arg;
    }

    public void actionPerformed(ActionEvent e) {
        // The wizard is kept in a field so that doOperation can read its request later, and each
        // menu use replaces it.
        wizard = new VSSSqlSnapshotWizard(this, writer.getIData());
        wizard.setVisible(true);
    }

    /**
     * Needs the wizard from actionPerformed, since the field is still null before the first use.
     */
    public OperationResponse doOperation() throws XError {
        return wizard.getVSSOp().doOperation();
    }
}
