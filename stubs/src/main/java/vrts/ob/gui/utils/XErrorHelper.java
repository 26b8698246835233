/*
 * Stand-in for the console's error display (host code, not part of this project).
 */
package vrts.ob.gui.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import vrts.ob.ci.utils.XError;

public class XErrorHelper {

	public XErrorHelper() {
	}

	/** Shows the error: its text from the catalog by hex code, or the code itself. */
	public static void processXError(String title, XError error, ResourceBundle catalog) {
		String message = error.getHexErrorCodeString();
		try {
			if (catalog != null) {
				message = catalog.getString(message);
			}
		} catch (MissingResourceException e) {
			// the code itself is shown
		}
		JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
	}
}
