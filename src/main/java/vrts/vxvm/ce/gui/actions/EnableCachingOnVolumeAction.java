/*
 * Enables caching on a volume by opening VmEnableCachingDialog for it, owned by the application's
 * parent frame. The action itself runs no operation.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.gui.core.Environment;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.voltasks.VmEnableCachingDialog;
import vrts.vxvm.util.objects2.VmVolume;

public class EnableCachingOnVolumeAction extends VmDefaultTaskAction {

    protected VmVolume volume;

    public EnableCachingOnVolumeAction(VmVolume vol) {
        super(VxVmCommon.resource.getText("ENABLE_CACHING_ON_VOLUME_ID"));
        volume = vol;
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
        new VmEnableCachingDialog( parentFrame, volume).setVisible( true);
    }
}
