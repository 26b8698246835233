package vrts.vxvm.ce.gui.menus;

import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.VSSSqlRestoreAction;
import vrts.vxvm.util.objects2.VmWriter;

/**
 * Builds the SQL writer's menu items. The writer list and items live in static fields between
 * createItems and setItemsEnabled, so two menus must not be built at the same time.
 */
public class WriterMenuFactory {
    private static Vector writers = null;
    private static JMenuItem restore = null;

    public static void addMenuItems(JPopupMenu menu, Vector writerNodes) {
        writers = writerNodes;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    private static void createItems(VMenuContainer container) {
        VmWriter writerNode = (VmWriter)writers.elementAt(0);
        VSSSqlRestoreAction restoreAct = new VSSSqlRestoreAction(writerNode);
        restore = container.add(restoreAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlRestoreAction_TITLE_ID"), restore);
        VxVmCommon.setIdentity(restore, restoreAct.getClass().getName());
    }

    /**
     * Restore is enabled only for exactly one writer, and only for the SQL writer, whose
     * components the restore wizard knows.
     */
    private static void setItemsEnabled() {
        boolean enbld = writers.size() == 1
                && "SqlServerWriter".equals(((VmWriter)writers.elementAt(0)).getName());
        restore.setEnabled(enbld);
        cleanup();
    }

    private static void cleanup() {
        writers = null;
    }
}
