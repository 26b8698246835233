package vrts.onegui.vm.widgets;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * The library's image icon: an ImageIcon.
 */
public class VImageIcon extends ImageIcon {

	private static final long serialVersionUID = 1L;

	public VImageIcon(URL location) {
		super(location);
	}
}
