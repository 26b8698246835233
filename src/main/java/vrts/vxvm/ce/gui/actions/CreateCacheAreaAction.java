/*
 * Menu action labelled from the CREATE_CACHE_AREA_ID resource text; when fired, it opens a
 * CreateCacheAreaWizard on the data node given at construction and runs no operation itself.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.CreateCacheAreaWizard;

public class CreateCacheAreaAction extends VmDefaultTaskAction {

    private IData node;

    public CreateCacheAreaAction(IData node) {
        super(VxVmCommon.resource.getText("CREATE_CACHE_AREA_ID"));
        this.node = node;
    }

    public void actionPerformed(ActionEvent evt) {
        (new CreateCacheAreaWizard(node)).setVisible(true);
    }
}
