/*
 * Adds a single create-cache-area item, preceded by a separator, to a menu or popup for a cache
 * node. Each overload stores the node in a static field so that createItems can build the
 * CreateCacheAreaAction from it. setItemsEnabled is then called but leaves the item as created.
 * Any exception while building the item is logged through Bug.log under the class name, and the
 * menu keeps whatever was added before the failure.
 */
package vrts.vxvm.ce.gui.menus;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.ob.ci.dom.IData;
import vrts.onegui.util.MnemonicUtil;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.CreateCacheAreaAction;

public class CacheMenuFactory{
    private static IData node = null;
    private static JMenuItem createCacheArea = null;
    public static void addMenuItems(JMenu menu, IData cacheNode) {
        node=cacheNode;
        createItems(new VMenuContainer(menu));
        setItemsEnabled();
    }
    public static void addMenuItems(JPopupMenu jcacheMenu, IData cacheNode){
        node = cacheNode;
        createItems(new VMenuContainer(jcacheMenu));
        setItemsEnabled();
    }

    private static void createItems(VMenuContainer container) {
        try {
            // The separator goes in first, so it sets the new item apart from whatever the caller
            // already placed in the menu.
            container.addSeparator();
            CreateCacheAreaAction createAct = new CreateCacheAreaAction(node);
            createCacheArea = container.add(createAct);
            MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("CREATE_CACHE_AREA_ID"), createCacheArea);
            VxVmCommon.setIdentity(createCacheArea, createAct.getClass().getName());
        }catch(Exception e){
            Bug.log("CacheMenuFactory", e);
        }
    }
    private static void setItemsEnabled() {
    }
    private static void cleanup(){
        node = null;
        createCacheArea = null;
    }
}
