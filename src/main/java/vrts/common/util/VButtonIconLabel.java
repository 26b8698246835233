package vrts.common.util;

/**
 * How toolbar buttons are shown: with an icon, a label, or both. The constants are the only
 * instances, so they compare by identity.
 */
public class VButtonIconLabel {

	public static final VButtonIconLabel ICON = new VButtonIconLabel();
	public static final VButtonIconLabel LABEL = new VButtonIconLabel();
	public static final VButtonIconLabel ICON_LABEL = new VButtonIconLabel();

	private VButtonIconLabel() {
	}
}
