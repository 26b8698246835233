package vrts.common.ui.border;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Factory of the library's borders.
 */
public class VBorderFactory {

	public static Border createEtchedBorder() {
		return BorderFactory.createEtchedBorder();
	}

	/** An etched border with the title on its top edge. */
	public static Border createTitledEtchedBorder(String title) {
		return BorderFactory.createTitledBorder(createEtchedBorder(), title);
	}

	private VBorderFactory() {
	}
}
