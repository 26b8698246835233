package vrts.onegui.vm.menus;

import javax.swing.JMenu;

/**
 * The library's menu: a JMenu.
 */
public class VoMenu extends JMenu {

	private static final long serialVersionUID = 1L;
}
