/*
 * Adds Delete, Grow and Shrink cache-area items to a JMenu or JPopupMenu. Each addMenuItems
 * overload stores the selection in the static field cacheareas, then calls createItems, then
 * setItemsEnabled. setItemsEnabled ends by clearing that field through cleanup, so createItems
 * must run first. Because the selection and the items are held in static fields, two menus must
 * not be built at the same time. Grow and Shrink are enabled only for a single selected cache area
 * whose state does not match the offline resource text.
 */
package vrts.vxvm.ce.gui.menus;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.DeleteCacheAreaAction;
import vrts.vxvm.ce.gui.actions.GrowCacheAreaAction;
import vrts.vxvm.ce.gui.actions.ShrinkCacheAreaAction;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.CacheArea;

public class CacheAreaMenuFactory {
    /**
     * Holds the selection for the current call only. Each addMenuItems overload sets it, and
     * cleanup resets it to null at the end of setItemsEnabled.
     */
    private static Vector cacheareas = null;
    private static JMenuItem delete = null;
    private static JMenuItem addSSD = null;
    private static JMenuItem removeSSD = null;

    /**
     * Wraps the single node in a new Vector so that one selection and many selections go through
     * the same createItems and setItemsEnabled path.
     */
    public static void addMenuItems(JMenu menu, CacheArea cacheareaNode) {
        cacheareas = new Vector();
        cacheareas.add(cacheareaNode);
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    /**
     * The caller's Vector is held by reference, not copied. It must contain at least one
     * CacheArea, because createItems reads element 0.
     */
    public static void addMenuItems(JMenu menu, Vector cacheareaNodes) {
        cacheareas = cacheareaNodes;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    public static void addMenuItems(JPopupMenu menu, CacheArea cacheareaNode) {
        cacheareas = new Vector();
        cacheareas.add(cacheareaNode);
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    public static void addMenuItems(JPopupMenu menu, Vector cacheareaNodes) {
        cacheareas = cacheareaNodes;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }

    private static void createItems(VMenuContainer container) {
        // All three actions are bound to the first selected node only. For example, with three
        // nodes selected, Delete, Grow and Shrink still target element 0.
        CacheArea  cacheareaNode = (CacheArea)cacheareas.elementAt(0);
        VxVmCommon.getOSType(cacheareaNode.getIData());
        DeleteCacheAreaAction deleteAct = new DeleteCacheAreaAction(cacheareaNode);
        delete = container.add(deleteAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("DeleteCacheAreaAction_TITLE_ID"), delete);
        VxVmCommon.setIdentity(delete, deleteAct.getClass().getName());
        container.addSeparator();
        GrowCacheAreaAction growAct = new GrowCacheAreaAction(cacheareaNode);
        addSSD = container.add(growAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("GrowCacheAreaAction_TITLE_ID"), addSSD);
        VxVmCommon.setIdentity(addSSD, growAct.getClass().getName());
        ShrinkCacheAreaAction shrinkAct = new ShrinkCacheAreaAction(cacheareaNode);
        removeSSD = container.add(shrinkAct);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("ShrinkCacheAreaAction_TITLE_ID"), removeSSD);
        VxVmCommon.setIdentity(removeSSD, shrinkAct.getClass().getName());
        container.addSeparator();
    }
    private static void setItemsEnabled() {
        boolean enabled = true;  
        if (cacheareas == null){ 
            enabled = false;
        }
        // Two or more selected nodes disable Grow and Shrink. With one node, a state that equals
        // the CACHEAREASTATE_OFFLINE text, ignoring case, also disables them.
        if( cacheareas.size() > 1){
            enabled = false;
        } else{
            CacheArea cacheareaNode = (CacheArea)cacheareas.elementAt(0);
            String strCAState = cacheareaNode.getState();
            if (VxVmLibCommon.resource.getText("CACHEAREASTATE_OFFLINE").equalsIgnoreCase(strCAState)) {
                enabled = false;
            }
        }
        // Only Grow and Shrink are toggled here; the Delete item keeps whatever enabled state the
        // container gave it.
        if (addSSD != null) {
            addSSD.setEnabled(enabled);
        }
        if (removeSSD != null) {
            removeSSD.setEnabled(enabled);
        }
        // Runs last, after the selection and the item fields have been read.
        cleanup();
    }
    private static void cleanup(){
        cacheareas = null;
    }
}
