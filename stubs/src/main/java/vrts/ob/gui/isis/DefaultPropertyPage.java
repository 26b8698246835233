/*
 * Stand-in for the console's generic property page (host code, not part of this project):
 * the object's name and type.
 */
package vrts.ob.gui.isis;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.property.IPropertyPage;

public class DefaultPropertyPage implements IPropertyPage {

	private final JScrollPane component;

	public DefaultPropertyPage(IData object) {
		Object[][] rows = { { "Name", object.getProperty("Name").getValue() }, { "Type", object.getType() } };
		component = new JScrollPane(new JTable(rows, new Object[] { "Property", "Value" }));
	}

	public String getTitle() {
		return "General";
	}

	public JComponent getComponent() {
		return component;
	}

	public void onConfirm() {
	}
}
