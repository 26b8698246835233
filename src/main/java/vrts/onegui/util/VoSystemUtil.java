package vrts.onegui.util;

/**
 * The client system's settings, shared by the whole library. UI style 0 is the standard style:
 * resizable dialogs whose Enter key activates the default button. Style 1 fixes the dialog size
 * and lets a focused button take Enter itself.
 */
public class VoSystemUtil {

	private static final VoSystemUtil systemUtil = new VoSystemUtil();

	private int uiStyle = 0;

	public static VoSystemUtil getSystemUtil() {
		return systemUtil;
	}

	public int getUIStyle() {
		return uiStyle;
	}

	private VoSystemUtil() {
	}
}
