/*
 * Stand-in for the console's client-extension interface (host code, not part of this project):
 * the calls the console makes to an extension it has loaded.
 */
package vrts.ob.gui.extension;

import java.net.URL;
import java.util.Vector;

import javax.swing.JPopupMenu;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.core.event.VIPViewAdapter;
import vrts.util.resource.VLocalizedResource;

public interface IClientExtension {

	ICommon getCommonHandler();

	/** The view the console shows for a tree node, or null when the extension has none. */
	IView getView(IData node);

	/** The listener the console tells about every view it has shown. */
	VIPViewAdapter getViewListener();

	/** The customizer of tables whose rows are like rowObject, or null. */
	ICustomize getTableCustomizer(IData rowObject);

	/** Adds, removes or reorders the pages of an object's property sheet. */
	void addPropertyPages(IData object, IPropertyPages pages);

	/** Adds the extension's items for the selected objects (IData, at least one) to a popup menu. */
	void addMenuItems(JPopupMenu menu, Vector selection);

	/** The extension's Task Assistant definitions, or null when it has none. */
	URL getTaskDefinitions();

	/** The resource that localizes the titles and descriptions of the extension's tasks. */
	VLocalizedResource getResource();
}
