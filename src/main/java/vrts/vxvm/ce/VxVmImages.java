/*
 * Holds the image constants that the extension's dialogs, wizards and tree nodes refer to. Each
 * public constant is an alias of one blank icon, which is loaded from the class path when the
 * class initializes.
 */
package vrts.vxvm.ce;

import javax.swing.ImageIcon;

/**
 * The extension's images. No images ship, so each is the one blank placeholder image.
 */
public class VxVmImages {

	/**
	 * The public constants below are assigned from this field, so it must stay declared above
	 * them. It is package-private so that the common class's icon helper can return it.
	 */
	static final ImageIcon BLANK = new ImageIcon(VxVmImages.class.getResource("/vrts/images/blank.png"));

	public static final ImageIcon VOLUME = BLANK;
	public static final ImageIcon CACHE_GROUP_NODE_SMALL = BLANK;
	public static final ImageIcon CACHE_AREA_LARGE = BLANK;
	public static final ImageIcon ADD_DISK_BANNER = BLANK;
	public static final ImageIcon CREATE_VOLUME_BANNER = BLANK;
	public static final ImageIcon CREATE_VOLUME_WATERMARK = BLANK;
	public static final ImageIcon CREATE_VOLUME_WATERMARK_OVERLAY = BLANK;
	public static final ImageIcon NEW_DG_BANNER = BLANK;
	public static final ImageIcon VSS_SNAPSHOT_BANNER = BLANK;
	public static final ImageIcon VSS_SNAPSHOT_WATERMARK = BLANK;
	public static final ImageIcon VSS_SNAPSHOT_WATERMARK_OVERLAY = BLANK;
}
