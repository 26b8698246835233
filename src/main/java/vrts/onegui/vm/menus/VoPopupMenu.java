package vrts.onegui.vm.menus;

import javax.swing.JPopupMenu;

/**
 * The library's popup menu: a JPopupMenu.
 */
public class VoPopupMenu extends JPopupMenu {

	private static final long serialVersionUID = 1L;
}
