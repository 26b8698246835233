package vrts.vxvm.ce.gui.menus;

import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.CreateVolumeAction;
import vrts.vxvm.ce.gui.actions.DGDeportAction;
import vrts.vxvm.ce.gui.actions.DGImportAction;
import vrts.vxvm.ce.gui.actions.DGMigrateStorageAction;
import vrts.vxvm.ce.gui.actions.DGUpgradeAction;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.validators.DiskGroupOpValidator;

/**
 * Builds the disk group menu items; the disk group validators enable them. New volume, import and upgrade
 * act on the first group, deport on all of them. The group list and items live in static fields
 * between createItems and setItemsEnabled, so two menus must not be built at the same time.
 */
public class DiskGroupMenuFactory {
    private static Vector diskgroups = null;
    private static JMenuItem newVolume = null;
    private static JMenuItem importDg = null;
    private static JMenuItem deport = null;
    private static JMenuItem upgrade = null;
    private static JMenuItem migrate = null;

    public static void addMenuItems(JPopupMenu menu, Vector dgs) {
        diskgroups = dgs;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    private static void createItems(VMenuContainer container) {
        VmDiskGroup dg = (VmDiskGroup) diskgroups.elementAt(0);
        CreateVolumeAction newVolumeAct = new CreateVolumeAction(dg);
        newVolume = container.add(newVolumeAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("NEW_VOLUME_ID"), newVolume);
        VxVmCommon.setIdentity(newVolume, newVolumeAct.getClass().getName());
        container.addSeparator();
        DGImportAction importAct = new DGImportAction(dg);
        importDg = container.add(importAct);
        VxVmCommon.setIdentity(importDg, importAct.getClass().getName());
        DGDeportAction deportAct = new DGDeportAction(diskgroups);
        deport = container.add(deportAct);
        VxVmCommon.setIdentity(deport, deportAct.getClass().getName());
        container.addSeparator();
        DGUpgradeAction upgradeAct = new DGUpgradeAction(dg);
        upgrade = container.add(upgradeAct);
        VxVmCommon.setIdentity(upgrade, upgradeAct.getClass().getName());
        DGMigrateStorageAction migrateAct = new DGMigrateStorageAction(dg);
        migrate = container.add(migrateAct);
        VxVmCommon.setIdentity(migrate, migrateAct.getClass().getName());
    }

    /**
     * The validators take one group; deport, which handles several, is enabled when each of
     * them may be deported.
     */
    private static void setItemsEnabled() {
        boolean canDeport = true;
        for (int i = 0; i < diskgroups.size(); i++) {
            Vector one = new Vector();
            one.add(diskgroups.elementAt(i));
            canDeport = canDeport && DiskGroupOpValidator.canDeport(one);
        }
        newVolume.setEnabled(DiskGroupOpValidator.canCreateVolume(diskgroups));
        importDg.setEnabled(DiskGroupOpValidator.canImport(diskgroups));
        deport.setEnabled(canDeport);
        upgrade.setEnabled(DiskGroupOpValidator.canUpgrade(diskgroups));
        migrate.setEnabled(DiskGroupOpValidator.canMigrateStorage(diskgroups));
        cleanup();
    }

    private static void cleanup() {
        diskgroups = null;
    }
}
