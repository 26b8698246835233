package vrts.onegui.vm.util;

import java.util.Locale;

import vrts.util.resource.VLocalizedResource;

/**
 * Constants shared by the widget library.
 */
public class VoConstants {

	/** The widget library's strings, from vrts/resource/&lt;language&gt;/VoGuiResources.properties. */
	public static final VLocalizedResource guiLocalizedResource;

	static {
		guiLocalizedResource = new VLocalizedResource("VoGuiResources", null, true);
		guiLocalizedResource.setResource(Locale.getDefault());
	}
}
