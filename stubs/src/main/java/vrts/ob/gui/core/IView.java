/*
 * Stand-in for the console's view, a panel the console docks (host code, not part of this project).
 */
package vrts.ob.gui.core;

import java.awt.Image;

import javax.swing.JComponent;

public interface IView {

	String getTitle();

	String getID();

	Image getIcon();

	JComponent getViewComponent();

	boolean isPersistent();

	int getLocationPreference();

	void refresh();
}
