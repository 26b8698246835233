/*
 * Stand-in for the console's extension registry (host code, not part of this project).
 */
package vrts.ob.gui.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.extension.IClientExtension;

public class ExtensionUtility {

	private static final Map<GUID, IClientExtension> extensions = new LinkedHashMap<GUID, IClientExtension>();

	/** Registers the extension that serves the objects offering the interface. */
	public static void register(GUID interfaceId, IClientExtension extension) {
		extensions.put(interfaceId, extension);
	}

	/** The extension registered for the interface, when the object offers it; else null. */
	public static IClientExtension getClientExtension(IData object, GUID interfaceId) {
		return object.queryInterfaces().contains(interfaceId) ? extensions.get(interfaceId) : null;
	}

	/** The first registered extension's customizer for tables whose rows are like rowObject, or null. */
	public static ICustomize getCustomizer(IData rowObject) {
		for (IClientExtension extension : extensions.values()) {
			ICustomize customizer = extension.getTableCustomizer(rowObject);
			if (customizer != null) {
				return customizer;
			}
		}
		return null;
	}
}
