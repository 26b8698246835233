/*
 * Deletes a cache area after the user confirms a question that names it. The delete is a
 * DeleteCacheAreaOperation built on the area's parent cache pool and run synchronously inside
 * actionPerformed.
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
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.DeleteCacheAreaOperation;

public class DeleteCacheAreaAction extends VmDefaultTaskAction {

    private CacheArea cacheArea;

    public DeleteCacheAreaAction(CacheArea area) {
        super(VxVmCommon.resource.getText("DeleteCacheAreaAction_TITLE_ID"));
        cacheArea = area;
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
        String question = VxVmCommon.resource.getText("DELETE_CACHE_AREA_CONFIRM_ID");
        Object[] args = {cacheArea.getName()};
        question = MessageFormat.format(question, args );

        int response = VOptionPane.showConfirmationDialog(
            parentFrame,
            VxVmCommon.resource.getText("CONFIRM_ID"),
            question,
            false,
            false );
        // Only YES deletes; any other answer leaves the cache area as it is.
        if ( response == VOptionPane.YES ) {
            try {

                // The operation targets the parent cache pool, so the area to remove is picked by
                // name, the same name shown in the question.
                DeleteCacheAreaOperation op = new DeleteCacheAreaOperation( cacheArea.getParentCachepool());
                op.setCacheAreaName(cacheArea.getName());
                op.doOperation();
            }
            catch( XError error ) {
                // Failures are only logged, and the user sees no error dialog from here.
                Bug.rmitchell(this, "Exception caught = " + error );
                Bug.log(error);
            }
        }
    }
}
