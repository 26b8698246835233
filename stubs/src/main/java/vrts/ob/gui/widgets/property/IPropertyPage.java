/*
 * Stand-in for the console's property page interface (host code, not part of this project).
 */
package vrts.ob.gui.widgets.property;

import javax.swing.JComponent;

public interface IPropertyPage {

	String getTitle();

	JComponent getComponent();

	/** Called when the user presses OK on the property sheet. */
	void onConfirm();
}
