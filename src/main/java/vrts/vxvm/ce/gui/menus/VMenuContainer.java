package vrts.vxvm.ce.gui.menus;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Lets the menu factories fill a menu bar's menu and a popup menu alike.
 */
public class VMenuContainer {

    private JMenu menu;
    private JPopupMenu popup;

    public VMenuContainer(JMenu menu) {
        this.menu = menu;
    }

    public VMenuContainer(JPopupMenu popup) {
        this.popup = popup;
    }

    public JMenuItem add(Action action) {
        return menu != null ? menu.add(action) : popup.add(action);
    }

    public void addSeparator() {
        if (menu != null) {
            menu.addSeparator();
        } else {
            popup.addSeparator();
        }
    }
}
