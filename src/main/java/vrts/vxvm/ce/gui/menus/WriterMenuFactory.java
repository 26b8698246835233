package vrts.vxvm.ce.gui.menus;

import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.VSSSqlRestoreAction;
import vrts.vxvm.ce.gui.actions.VSSSqlSnapshotAction;
import vrts.vxvm.ce.gui.actions.VSSSqlSnapshotSchedulerAction;
import vrts.vxvm.util.objects2.VmWriter;

/**
 * Builds the SQL writer's menu items. The writer list and items live in static fields between
 * createItems and setItemsEnabled, so two menus must not be built at the same time.
 */
public class WriterMenuFactory {
    private static Vector writers = null;
    private static JMenuItem restore = null;
    private static JMenuItem snapshot = null;
    private static JMenuItem schedule = null;

    public static void addMenuItems(JPopupMenu menu, Vector writerNodes) {
        writers = writerNodes;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    private static void createItems(VMenuContainer container) {
        VmWriter writerNode = (VmWriter)writers.elementAt(0);
        VSSSqlSnapshotAction snapshotAct = new VSSSqlSnapshotAction(writerNode);
        snapshot = container.add(snapshotAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlSnapshotAction_TITLE_ID"), snapshot);
        VxVmCommon.setIdentity(snapshot, snapshotAct.getClass().getName());
        VSSSqlSnapshotSchedulerAction scheduleAct = new VSSSqlSnapshotSchedulerAction(writerNode);
        schedule = container.add(scheduleAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlSnapshotSchedulerAction_TITLE_ID"), schedule);
        VxVmCommon.setIdentity(schedule, scheduleAct.getClass().getName());
        VSSSqlRestoreAction restoreAct = new VSSSqlRestoreAction(writerNode);
        restore = container.add(restoreAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlRestoreAction_TITLE_ID"), restore);
        VxVmCommon.setIdentity(restore, restoreAct.getClass().getName());
    }

    /**
     * Snapshot, schedule and restore are enabled only for exactly one writer, and only for the
     * SQL writer, whose components the wizards know.
     */
    private static void setItemsEnabled() {
        boolean enbld = writers.size() == 1
                && "SqlServerWriter".equals(((VmWriter)writers.elementAt(0)).getName());
        snapshot.setEnabled(enbld);
        schedule.setEnabled(enbld);
        restore.setEnabled(enbld);
        cleanup();
    }

    private static void cleanup() {
        writers = null;
    }
}
