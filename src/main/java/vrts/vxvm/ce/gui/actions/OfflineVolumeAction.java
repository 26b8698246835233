/*
 * Takes a volume offline after the user confirms a question that names it, running
 * OfflineVolumeOperation synchronously within actionPerformed.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.OfflineVolumeOperation;
import vrts.vxvm.util.objects2.VmVolume;

public class OfflineVolumeAction extends VmDefaultTaskAction {

    protected VmVolume volume;

    public OfflineVolumeAction(VmVolume vol) {
        super(VxVmCommon.resource.getText("OFFLINE_VOL_ID"));
        volume = vol;
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
        String question = VxVmCommon.resource.getText("OFFLINE_VOLUME_CONFIRM_ID");
        Object[] args = {volume.getName()};
        // MessageFormat fills the resource text's first argument with the volume name.
        question = MessageFormat.format(question, args );
        String title = VxVmCommon.resource.getText("CONFIRM_ID");

        int response = VOptionPane.showConfirmationDialog(parentFrame,
                                                          title, question,
                                                          false, false );
        // Only YES runs the operation; any other answer does nothing.
        if ( response == VOptionPane.YES ) {
            try {

                OfflineVolumeOperation op = new OfflineVolumeOperation( volume);
                op.doOperation();
            }
            catch( XError error ) {
                // Errors are only logged, and no dialog is shown to the user.
                Bug.rmitchell(this, "Exception caught = " + error );
                Bug.log(error);
            }
        }
    }
}
