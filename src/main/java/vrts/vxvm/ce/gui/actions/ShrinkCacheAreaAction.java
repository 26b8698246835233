/*
 * Opens ShrinkCacheAreaDialog for the cache area given at construction, owned by the application's
 * parent frame. The action itself runs no operation.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.gui.core.Environment;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.catasks.ShrinkCacheAreaDialog;
import vrts.vxvm.util.objects2.CacheArea;

public class ShrinkCacheAreaAction extends VmDefaultTaskAction {

    private CacheArea cachearea;

    public ShrinkCacheAreaAction(CacheArea area) {
        super(VxVmCommon.resource.getText("ShrinkCacheAreaAction_TITLE_ID"));
        cachearea = area;
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
        new ShrinkCacheAreaDialog( parentFrame, cachearea ).setVisible(true);
    }

}
