/*
 * Modal dialog that offers five disk group activation modes in a combo box, preselects one from
 * the shared flag, and on OK passes the chosen mode string to the implementer. Cancel closes it
 * without that call. Both buttons dispose the dialog, so each instance is used once. The title
 * joins the activation-mode text with the host name of the given disk.
 */
package vrts.vxvm.ce.gui.dgtasks;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.util.VoConstants;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.widgets.ActivateDGImplementer;
import vrts.vxvm.util.objects2.VmDisk;

/**
 * Picks the activation mode of a new shared disk group and hands it to the page that opened the
 * dialog on OK. A cluster group starts on shared write, any other on exclusive write.
 */
public class CreateDGActivateDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * The combo box shows these raw strings, and OK passes the selected one unchanged. The two
	 * values preselected in the constructor must stay in this array; otherwise setSelectedItem
	 * leaves the first mode selected.
	 */
	private static final String[] MODES = { "exclusivewrite", "readonly", "sharedread", "sharedwrite", "off" };

	private final ActivateDGImplementer impl;
	private final JComboBox modes = new JComboBox(MODES);
	private final JButton ok = new JButton(VoConstants.guiLocalizedResource.getText("OK_BUTTON"));
	private final JButton cancel = new JButton(VoConstants.guiLocalizedResource.getText("CANCEL_BUTTON"));

	public CreateDGActivateDialog(VBaseFrame parent, ActivateDGImplementer impl, VmDisk disk, boolean shared) {
		// The final argument makes the dialog modal, so setVisible(true) blocks the caller until
		// OK or Cancel disposes it.
		super(parent, VxVmCommon.getLocalizedDialogTitle("VmAddDiskDialog_ACTIVATION_MODE", disk.getIData()), true);
		this.impl = impl;
		modes.setSelectedItem(shared ? "sharedwrite" : "exclusivewrite");
		JPanel content = new JPanel(new FlowLayout(FlowLayout.LEFT));
		VLabel label = new VLabel(VxVmCommon.resource.getText("VmAddDiskDialog_ACTIVATION_MODE"));
		// Links the label to the combo box, so assistive tools and the label's mnemonic reach the
		// list.
		label.setLabelFor(modes);
		content.add(label);
		content.add(modes);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		ok.addActionListener(this);
		cancel.addActionListener(this);
		getContentPane().add(content, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Closing the window by its frame only hides it and, like Cancel, makes no call to the
	 * implementer.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ok) {
			impl.setActivationMode((String) modes.getSelectedItem());
		}
		dispose();
	}
}
