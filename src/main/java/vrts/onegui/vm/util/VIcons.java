/*
 * Builds the library's icons as ImageIcon or VImageIcon objects over one shared URL.
 */
package vrts.onegui.vm.util;

import java.net.URL;

import javax.swing.ImageIcon;

import vrts.onegui.vm.widgets.VImageIcon;

/**
 * The library's images. Every image is the one blank placeholder image of the project.
 */
public class VIcons {

	/**
	 * Resolved once at class load; the leading slash makes the path start at the classpath root.
	 */
	private static final URL BLANK = VIcons.class.getResource("/vrts/images/blank.png");

	/**
	 * Instance fields: each new VIcons loads its own set of eight icons.
	 */
	public final ImageIcon BLANK_IMAGE = new ImageIcon(BLANK);
	public final ImageIcon DEFAULT_IMAGE_16 = new ImageIcon(BLANK);
	public final ImageIcon MATRIX_DOWN_ARROW = new ImageIcon(BLANK);
	public final ImageIcon MATRIX_RIGHT_ARROW = new ImageIcon(BLANK);
	public final VImageIcon INFO_VERITAS_LARGE_IMG = new VImageIcon(BLANK);
	public final VImageIcon INFO_INFO_IMG = new VImageIcon(BLANK);
	public final VImageIcon INFO_ERROR_IMG = new VImageIcon(BLANK);
	public final VImageIcon INFO_WARNING_IMG = new VImageIcon(BLANK);
}
