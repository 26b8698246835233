package vrts.onegui.vm.dialogs;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JDialog;

import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.util.VoConstants;
import vrts.util.resource.VLocalizedResource;

/**
 * Base of the library's dialogs: a JDialog that keeps its owner and modality for its subclasses,
 * with the library's strings at hand.
 */
public class VBaseDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** The frame or dialog that owns this dialog; may be null. */
	protected Component parent;

	protected boolean modal;

	/** The library's strings; set before any subclass field is initialized. */
	protected VLocalizedResource guiResource = VoConstants.guiLocalizedResource;

	public VBaseDialog(VBaseFrame parent, boolean modal) {
		super(parent, modal);
		this.parent = parent;
		this.modal = modal;
	}

	public VBaseDialog(VBaseFrame parent, String title, boolean modal) {
		super(parent, title, modal);
		this.parent = parent;
		this.modal = modal;
	}

	public VBaseDialog(JDialog parent, String title, boolean modal) {
		super(parent, title, modal);
		this.parent = parent;
		this.modal = modal;
	}

	/** Shows the wait cursor over the dialog, or the default cursor again. */
	public void setWaitCursor(boolean wait) {
		setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}
}
