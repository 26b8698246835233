/*
 * Stand-in for the console framework's welcome and summary page (host code, not part of this
 * project). Kind 1 is a welcome page, whose id argument names the next page; kind 2 is a summary
 * page, whose id argument names the page before it and which offers no Next. The welcome message
 * is shown as the page's title, beside its watermark and overlay image.
 */
package vrts.ob.gui.widgets.wizard;

import javax.swing.ImageIcon;

public class DefaultSFWizardPage extends DefaultWizardPage {

	private static final long serialVersionUID = 1L;

	private ImageIcon overlay;

	public DefaultSFWizardPage(Wizard parent, String pageId, int kind) {
		super(parent, kind == 2 ? pageId : null, kind == 1 ? pageId : null);
		if (kind == 2) {
			nextFlags = 1;
		}
	}

	public void setWelcomeMsg(String message) {
		setTitle(message);
	}

	public void setWatermarkOverlayImage(ImageIcon icon) {
		overlay = icon;
	}

	ImageIcon getOverlay() {
		return overlay;
	}
}
