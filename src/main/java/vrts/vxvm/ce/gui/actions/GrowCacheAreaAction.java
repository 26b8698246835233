/*
 * Action labelled from GrowCacheAreaAction_TITLE_ID that opens a GrowCacheAreaWizard for the cache
 * area given at construction and runs no operation itself.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.GrowCacheAreaWizard;
import vrts.vxvm.util.objects2.CacheArea;

public class GrowCacheAreaAction extends VmDefaultTaskAction {

    private CacheArea cachearea;

    public GrowCacheAreaAction(CacheArea area) {
        super(VxVmCommon.resource.getText("GrowCacheAreaAction_TITLE_ID"));
        cachearea = area;
    }

    public void actionPerformed(ActionEvent e) {
        (new GrowCacheAreaWizard(cachearea)).setVisible(true);
    }
}
