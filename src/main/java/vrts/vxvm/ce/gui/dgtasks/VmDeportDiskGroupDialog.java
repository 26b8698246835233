package vrts.vxvm.ce.gui.dgtasks;

import java.awt.event.ActionEvent;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.DGDeportAction;
import vrts.vxvm.ce.gui.widgets.VmTaskDialog;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupDeport;

/**
 * Deports one disk group of a host whose OS type is not 0: asks whether to deport it, and on OK
 * hands the deport to the action, which checks the group's open volumes first.
 */
public class VmDeportDiskGroupDialog extends VmTaskDialog {

    private static final long serialVersionUID = 1L;
    private VmDiskGroup diskGroup;
    private DGDeportAction action;

    public VmDeportDiskGroupDialog(VBaseFrame parent, VmDiskGroup dg, DGDeportAction action) {
        super(parent, true, "DEPORT_DISK_GROUP_ID", dg);
        diskGroup = dg;
        this.action = action;
        VContentPanel main = new VContentPanel();
        main.placeComponentCaption(new VLabel(VxVmCommon.resource.getText("DISK_GROUP_ID")),
                new VLabel(dg.getName()), 0, 0, 1, 1, VGuiGlobals.insets_0_0_10_0);
        main.placeComponent(new VLabel(VxVmCommon.resource.getText("DGDEPORTE_MSG_ID")), 0, 1, 2, 1);
        setVContentPanel(main);
        init();
        pack();
    }

    protected void okAction(ActionEvent event) {
        VmDiskGroupDeport op = new VmDiskGroupDeport(diskGroup);
        action.configureOperation(op);
        action.checkOpenVolumes(diskGroup, op);
        super.okAction(event);
    }
}
