/*
 * Turns off caching on a single volume after a yes/no confirmation, running
 * DisableCachingOnVolumeOperation synchronously inside actionPerformed.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;
import java.util.Vector;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.DisableCachingOnVolumeOperation;
import vrts.vxvm.util.objects2.VmVolume;

public class DisableCachingOnVolumeAction extends VmDefaultTaskAction {

    protected VmVolume volume;

    public DisableCachingOnVolumeAction(VmVolume vol) {
        super(VxVmCommon.resource.getText("DISABLE_CACHING_ON_VOLUME_ID"));
        volume = vol;
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
        String title = VxVmCommon.resource.getText("CONFIRM_ID");
        String question = VxVmCommon.resource.getText("DISABLE_CACHING_ON_VOLUME_CONFIRM_ID");

        int response = VOptionPane.showConfirmationDialog(parentFrame,
                                                          title, question,
                                                          false, false );
        // Any answer other than YES leaves caching unchanged.
        if ( response == VOptionPane.YES ) {
            try {

                DisableCachingOnVolumeOperation op = new DisableCachingOnVolumeOperation( volume);
                // The operation is constructed on the volume and is also handed that volume in a
                // one-element Vector, the form setDataVolume takes.
                Vector vols = new Vector();
                vols.addElement(volume);
                op.setDataVolume(vols);
                op.doOperation();
            }
            catch( XError error ) {
                // An XError is logged and otherwise swallowed, so the user gets no failure dialog
                // here.
                Bug.rmitchell(this, "Exception caught = " + error );
                Bug.log(error);
            }
        }
    }
}
