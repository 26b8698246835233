/*
 * Stand-in for the console's property sheet handle (host code, not part of this project).
 */
package vrts.ob.gui.extension;

import java.util.Enumeration;

import vrts.ob.gui.widgets.property.IPropertyPage;

public interface IPropertyPages {

	/** A snapshot of the pages (IPropertyPage), so pages may be removed while enumerating. */
	Enumeration getPropertyPages();

	void removePropertyPage(IPropertyPage page);

	void insertPropertyPage(IPropertyPage page, int index);
}
