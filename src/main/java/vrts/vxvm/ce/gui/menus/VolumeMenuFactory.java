/*
 * Fills one volume popup in two passes. createItems builds each action and adds its item, then
 * setItemsEnabled sets each item's state from the validators and clears the volume list. Online,
 * offline, both caching items, shrink and fast file restore act on the first volume only, while
 * reclaim and its schedule are handed the whole list. Only the volume list is cleared afterwards;
 * the item fields keep the last menu's items until the next call replaces them.
 */
package vrts.vxvm.ce.gui.menus;

import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.DisableCachingOnVolumeAction;
import vrts.vxvm.ce.gui.actions.EnableCachingOnVolumeAction;
import vrts.vxvm.ce.gui.actions.OfflineVolumeAction;
import vrts.vxvm.ce.gui.actions.OnlineVolumeAction;
import vrts.vxvm.ce.gui.actions.VolFFRAction;
import vrts.vxvm.ce.gui.actions.VolReclaimAction;
import vrts.vxvm.ce.gui.actions.VolReclaimSchedulerAction;
import vrts.vxvm.ce.gui.actions.VolShrinkAction;
import vrts.vxvm.util.objects2.VmVolume;
import vrts.vxvm.util.validators.VolumeOpValidator;

/**
 * Builds the volume menu items, bound to the first volume; the volume validators enable them.
 * The volume list and items live in static fields between createItems and setItemsEnabled, so
 * two menus must not be built at the same time.
 */
public class VolumeMenuFactory {
    /**
     * Set by addMenuItems and nulled by cleanup, so it is null whenever no menu is being built.
     */
    private static Vector volumes = null;
    private static JMenuItem online = null;
    private static JMenuItem offline = null;
    private static JMenuItem enableCaching = null;
    private static JMenuItem disableCaching = null;
    private static JMenuItem shrink = null;
    private static JMenuItem reclaim = null;
    private static JMenuItem reclaimSchedule = null;

    /**
     * vols must hold at least one element whose first is a VmVolume, since both passes read
     * elementAt(0) and cast it; an empty vector throws ArrayIndexOutOfBoundsException.
     */
    public static void addMenuItems(JPopupMenu menu, Vector vols) {
        volumes = vols;
        // createItems must run first: it assigns the item fields that setItemsEnabled
        // dereferences, so the reverse order would hit nulls on the first call and stale items
        // later.
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    private static void createItems(VMenuContainer container) {
        VmVolume volume = (VmVolume) volumes.elementAt(0);
        OnlineVolumeAction onlineAct = new OnlineVolumeAction(volume);
        online = container.add(onlineAct);
        VxVmCommon.setIdentity(online, onlineAct.getClass().getName());
        OfflineVolumeAction offlineAct = new OfflineVolumeAction(volume);
        offline = container.add(offlineAct);
        VxVmCommon.setIdentity(offline, offlineAct.getClass().getName());
        // The separators split the items into three groups: online and offline, then the caching
        // pair, then shrink, reclaim and fast file restore.
        container.addSeparator();
        EnableCachingOnVolumeAction enableAct = new EnableCachingOnVolumeAction(volume);
        enableCaching = container.add(enableAct);
        VxVmCommon.setIdentity(enableCaching, enableAct.getClass().getName());
        DisableCachingOnVolumeAction disableAct = new DisableCachingOnVolumeAction(volume);
        disableCaching = container.add(disableAct);
        VxVmCommon.setIdentity(disableCaching, disableAct.getClass().getName());
        container.addSeparator();
        VolShrinkAction shrinkAct = new VolShrinkAction(volume);
        shrink = container.add(shrinkAct);
        VxVmCommon.setIdentity(shrink, shrinkAct.getClass().getName());
        // Reclaim and its scheduler get the whole vector, unlike the first-volume actions above.
        VolReclaimAction reclaimAct = new VolReclaimAction(volumes);
        reclaim = container.add(reclaimAct);
        VxVmCommon.setIdentity(reclaim, reclaimAct.getClass().getName());
        VolReclaimSchedulerAction reclaimScheduleAct = new VolReclaimSchedulerAction(volumes);
        reclaimSchedule = container.add(reclaimScheduleAct);
        VxVmCommon.setIdentity(reclaimSchedule, reclaimScheduleAct.getClass().getName());
        // Fast file restore enables itself.
        VolFFRAction ffrAct = new VolFFRAction(volume);
        // Kept in a local rather than a field, so setItemsEnabled never reaches it; its mnemonic
        // comes from the action's own shortcut instead of a resource key.
        JMenuItem ffr = container.add(ffrAct);
        MnemonicUtil.setMnemonicToControl(ffrAct.getShortCut(), ffr);
        VxVmCommon.setIdentity(ffr, ffrAct.getClass().getName());
    }

    private static void setItemsEnabled() {
        // cacheOp checks the whole list but started reads only the first volume. With cacheOp
        // true, started false enables only enable-caching and started true only disable-caching;
        // with cacheOp false both stay off.
        boolean cacheOp = VolumeOpValidator.canVolumeVxCacheOperation(volumes);
        boolean started = ((VmVolume) volumes.elementAt(0)).isCachingStarted();
        boolean canReclaim = VolumeOpValidator.canReclaim(volumes);
        online.setEnabled(VolumeOpValidator.canOnlineVolume(volumes));
        offline.setEnabled(VolumeOpValidator.canOfflineVolume(volumes));
        enableCaching.setEnabled(cacheOp && !started);
        disableCaching.setEnabled(cacheOp && started);
        shrink.setEnabled(VolumeOpValidator.canShrink(volumes));
        reclaim.setEnabled(canReclaim);
        // Scheduling a reclaim is offered exactly when an immediate reclaim is, as both share
        // canReclaim.
        reclaimSchedule.setEnabled(canReclaim);
        // Runs last because every validator above still reads volumes.
        cleanup();
    }

    private static void cleanup() {
        volumes = null;
    }
}
