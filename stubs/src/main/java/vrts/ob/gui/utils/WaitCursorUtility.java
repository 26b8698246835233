/*
 * Stand-in for the console's wait-cursor helper (host code, not part of this project).
 */
package vrts.ob.gui.utils;

import java.awt.Component;
import java.awt.Cursor;

public class WaitCursorUtility {

	public static void showWaitCursor(Component c) {
		c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public static void hideWaitCursor(Component c) {
		c.setCursor(null);
	}
}
