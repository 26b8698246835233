package vrts.vxvm.ce.gui.menus;

import java.util.Collections;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.ob.ci.dom.IData;
import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.CreateDiskGroupAction;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.validators.DiskOpValidator;

/**
 * Builds the "new disk group" item for selected disks, which the wizard preselects, and for a
 * host's disk group node, whose free disks the wizard offers. The disks and item live in static
 * fields between createItems and setItemsEnabled, so two menus must not be built at the same time.
 */
public class DiskMenuFactory {
    private static Vector disks = null;
    private static boolean preselect;
    private static JMenuItem newDG = null;

    public static void addMenuItems(JPopupMenu menu, Vector selectedDisks) {
        disks = selectedDisks;
        preselect = true;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    /** The node's free disks that the rule accepts one by one. */
    public static void addMenuItems(JPopupMenu menu, IData dgNode) {
        disks = new Vector();
        for (Object disk : VmObjectFactory.getFreeDisks(dgNode)) {
            if (DiskOpValidator.canCreateDiskGroup(new Vector(Collections.singletonList(disk)))) {
                disks.add(disk);
            }
        }
        preselect = false;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    private static void createItems(VMenuContainer container) {
        CreateDiskGroupAction newDGAct = new CreateDiskGroupAction(disks, preselect);
        newDG = container.add(newDGAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("CreateDiskGroupAction_TITLE_ID"), newDG);
        VxVmCommon.setIdentity(newDG, newDGAct.getClass().getName());
        container.addSeparator();
    }

    /** A node with no free disk offers nothing to build a group of. */
    private static void setItemsEnabled() {
        newDG.setEnabled(!disks.isEmpty() && DiskOpValidator.canCreateDiskGroup(disks));
        cleanup();
    }

    private static void cleanup() {
        disks = null;
    }
}
