package vrts.onegui.vm.widgets;

import java.awt.BorderLayout;

import javax.swing.JToolBar;

import vrts.common.util.VOrientation;
import vrts.onegui.vm.util.VCleanup;

/**
 * The toolbar of a VForm: along the top when horizontal, down the left side when vertical.
 */
public class VToolbar extends JToolBar implements VCleanup {

	private static final long serialVersionUID = 1L;

	private VOrientation vOrientation = VOrientation.HORIZONTAL;

	private VForm form = null;

	public void setVOrientation(VOrientation orientation) {
		vOrientation = orientation;
	}

	/** The BorderLayout position of the toolbar in its form. */
	public String getOrientationLayoutPosition() {
		return VOrientation.VERTICAL.equals(vOrientation) ? BorderLayout.WEST : BorderLayout.NORTH;
	}

	/** Lays the buttons out along the toolbar's orientation. */
	public void setAlignment() {
		setOrientation(VOrientation.VERTICAL.equals(vOrientation) ? VERTICAL : HORIZONTAL);
	}

	/** The form that shows the toolbar. */
	public void setParent(VForm form) {
		this.form = form;
	}

	public void cleanup() {
		removeAll();
		form = null;
	}
}
