package vrts.vxvm.ce.gui.voltasks;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.utils.XErrorHelper;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VButton;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VDecIntTextCombo;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.ce.gui.widgets.VmTaskDialog;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VmVolume;
import vrts.vxvm.util.objects2.VmVolumeMaxShrink;
import vrts.vxvm.util.objects2.VmVolumeShrink;

/**
 * This is the UI code for Shrink Volume.
 */
public class VmShrinkVolumeDialog extends VmTaskDialog implements
		ActionListener, KeyListener, ItemListener {

	private static final long serialVersionUID = 1L;
	private IAction action;
	private VmVolume volume;
	private VDecIntTextCombo cmbCurrentSize;
	/**
	 * Shrink By and New Size are kept in step: editing one recomputes the other from the current
	 * volume size.
	 */
	private VDecIntTextCombo cmbSize = new VDecIntTextCombo(13);
	private VDecIntTextCombo cmbShrinkBy = new VDecIntTextCombo(13);
	private VButton maximizeButton = new VButton(VxVmCommon.resource
			.getText("ShrinkVolume_MAXSHRINK"));
	/**
	 * Built in performOperation and returned by getVolumeShrinkOp; null until a shrink has been
	 * attempted.
	 */
	private VmVolumeShrink volShrinkOp;
	/*
	 * maxSize - Stores the maximum size the volume can be shrunk by. bMaxSize -
	 * specifies if maximum size is arrived by clicking on Maximize button
	 * nMaxUnit - Stores the unit of the MaxNewSize sMaxNewSize - Stores the New
	 * Size of Volume MaxSize lShrinkSize - Stores the new size computed from the
	 * Shrink By amount. This value is sent to shrink command.
	 */
	private long maxSize = 0;

	/**
	 * True only while the last update came from the Max button; any typed edit or unit change
	 * clears it.
	 */
	private boolean bMaxSize = false;
	private int nMaxUnit = 1;
	private String sMaxNewSize = "";
	/**
	 * Zero means the New Size field alone decides the size sent; updateNewVolumeSize resets it to
	 * zero.
	 */
	private long lShrinkSize = 0;

	public VmShrinkVolumeDialog(VBaseFrame parentFrame, VmVolume volume,
			IAction action) {
		super(parentFrame, false, "ShrinkVolume_TITLE", volume);
		this.action = action;
		this.volume = volume;

		VContentPanel mainPanel = new VContentPanel();

		// The same block size is set on all three combos so their values convert consistently
		// between units.
		int blockSize = VxVmCommon.getBlockSize(volume.getIData());
		cmbSize.setBlockSize(blockSize);
		cmbSize.addKeyListener(this);
		cmbSize.addItemListener(this);
		cmbShrinkBy.setBlockSize(blockSize);
		cmbShrinkBy.addKeyListener(this);
		cmbShrinkBy.addItemListener(this);
		VLabel lblVolName = new VLabel(VxVmCommon.resource
				.getText("ShrinkVolume_VOLNAME"));
		VLabel valVolName = new VLabel(volume.getName());

		VLabel lblCurSize = new VLabel(VxVmCommon.resource
				.getText("ShrinkVolume_CURSIZE"));
		VLabel lblNewSize = new VLabel(VxVmCommon.resource
				.getText("ShrinkVolume_NEWSIZE"));
		VLabel lblShrinkByAmt = new VLabel(VxVmCommon.resource
				.getText("ShrinkVolume_SHRINKBY"));

		cmbCurrentSize = new VDecIntTextCombo((new Long(volume.getSize()))
				.toString(), 13, 0, 5);
		cmbCurrentSize.setBlockSize(blockSize);
		cmbCurrentSize.enableEdit(false);
		cmbCurrentSize.enableConversion(true);

		VContentPanel fieldPanel = new VContentPanel();
		int row = 0;
		fieldPanel.placeComponentCaption(lblVolName, valVolName, 0, row++, 1, 1,
				VGuiGlobals.insets_0_0_10_0);
		fieldPanel.placeComponentCaption(lblCurSize, cmbCurrentSize, 0, row++, 1,
				1, VGuiGlobals.insets_5_0_5_0);
		fieldPanel.placeComponentCaption(lblShrinkByAmt, cmbShrinkBy, 0, row, 1, 1,
				VGuiGlobals.insets_5_0_5_0);
		fieldPanel.setConstraints(2, row++, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				VGuiGlobals.insets_0_2_0_0, 0, 0);
		fieldPanel.add(maximizeButton);
		maximizeButton.addActionListener(this);
		fieldPanel.placeComponentCaption(lblNewSize, cmbSize, 0, row++, 1, 1,
				VGuiGlobals.insets_5_0_5_0);
		mainPanel.setConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 0, 10), 0, 0);
		mainPanel.add(fieldPanel);

		// Initialize the Accessibility
		maximizeButton.getAccessibleContext().setAccessibleDescription(
				VxVmCommon.resource.getText("ShrinkVolume_MAXSHRINK"));
		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource
				.getMnemonic("ShrinkVolume_MAXSHRINK"), maximizeButton);
		lblCurSize.setLabelFor(cmbCurrentSize.getTextfield());
		lblCurSize.getAccessibleContext().setAccessibleDescription(
				VxVmCommon.resource.getText("ShrinkVolume_CURSIZE"));
		lblNewSize.getAccessibleContext().setAccessibleDescription(
				VxVmCommon.resource.getText("ShrinkVolume_NEWSIZE"));
		lblNewSize.setLabelFor(cmbSize.getTextfield());
		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource
				.getMnemonic("ShrinkVolume_NEWSIZE"), lblNewSize);
		lblShrinkByAmt.getAccessibleContext().setAccessibleDescription(
				VxVmCommon.resource.getText("ShrinkVolume_SHRINKBY"));
		lblShrinkByAmt.setLabelFor(cmbShrinkBy.getTextfield());
		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource
				.getMnemonic("ShrinkVolume_SHRINKBY"), lblShrinkByAmt);

		// If the selected volume type is "raw", disable the Maximize Button
		if (VxVmLibCommon.getFileSysType(volume.getIData()) == VxVmLibCommon.FSYS_RAW) {
			maximizeButton.setEnabled(false);
		}
		showGeneralInformation(true);
		setGeneralInformationText(VxVmCommon.resource
				.getText("ShrinkVolume_GENINFO"));
		setVContentPanel(mainPanel);
	}

	/**
	 * Rejects decimal points typed into the Shrink By and New Size fields.
	 */
	public void keyTyped(KeyEvent ke) {
		// Only whole numbers can be typed; validateData still rejects text holding more than one
		// point.
		if (ke.getSource().equals(cmbShrinkBy.getTextFieldObject())) {
			if ('.' == ke.getKeyChar()) {
				ke.consume();
				return;
			}
		} else if (ke.getSource().equals(cmbSize.getTextFieldObject())) {
			if ('.' == ke.getKeyChar()) {
				ke.consume();
				return;
			}
		}
	}

	/**
	 * After a key release this method will receive a notify which will begin
	 * processing
	 */
	public void keyReleased(KeyEvent ke) {
		// Typing in one field recomputes the other, and passing false drops any Max-button state.
		if (ke.getSource().equals(cmbShrinkBy.getTextFieldObject())) {
			updateShrinkBy(false);
		} else if (ke.getSource().equals(cmbSize.getTextFieldObject())) {
			updateNewVolumeSize(false);
		}
	}

	/**
	 * After a change has been made, it will update the change.
	 */
	public void itemStateChanged(ItemEvent ie) {
		if (ie.getSource().equals(cmbShrinkBy.getComboBoxObject())) {
			// A unit change on Shrink By recomputes New Size only when Shrink By holds a positive
			// amount.
			if (cmbShrinkBy.getSectorValue() > 0) {
				updateShrinkBy(false);
			}
		} else if (ie.getSource().equals(cmbSize.getComboBoxObject())) {
			updateNewVolumeSize(false);
		}
	}

	/**
	 * Reset the VDecIntTextCombo Field with an empty text
	 */
	private void resetField(VDecIntTextCombo cmb) {
		cmb.setText("", 0, cmb.getSelectedUnit());
	}

	/**
	 * Update the New Size when modification is made to the Shrink By amount.
	 */
	private void updateShrinkBy(boolean bFromMaxButton) {
		// Example: on a 2048-sector volume, Shrink By 512 sectors gives New Size 1536. A negative
		// result, or an empty Shrink By, leaves New Size empty.
		bMaxSize = bFromMaxButton;
		int nunit = cmbSize.getSelectedUnit();
		long lSize;
		// After Max, the limit from maxshrink is used directly instead of the Shrink By text.
		if (bMaxSize && maxSize != 0) {
			lSize = volume.getSize() - maxSize;
		} else {
			lSize = volume.getSize() - cmbShrinkBy.getSectorValue();
		}
		lShrinkSize = lSize;
		String sszNewSize = Long.toString(lSize);
		if (lSize < 0) {
			sszNewSize = "";
		}
		if ("".equals(cmbShrinkBy.getText())) {
			cmbSize.setText("", 0, nunit);
		} else {
			cmbSize.setText(sszNewSize, 0, nunit);
		}

		// Store the unit and size that the user chose.
		if (bMaxSize) {
			nMaxUnit = nunit;
			// Remembered so performOperation can tell whether New Size still shows exactly what
			// Max produced.
			sMaxNewSize = cmbSize.getText();
		}
	}

	/**
	 * Update the Shrink By amount when modification is made to the New Size.
	 */
	private void updateNewVolumeSize(boolean bFromMaxButton) {
		bMaxSize = bFromMaxButton;
		int nunit = cmbShrinkBy.getSelectedUnit();
		// Mirror of updateShrinkBy: New Size 1536 on a 2048-sector volume shows Shrink By 512.
		long lSize = volume.getSize() - cmbSize.getSectorValue();
		// Cleared so performOperation takes the New Size field rather than an earlier Shrink By
		// result.
		lShrinkSize = 0;
		String sszShrinkAmount = Long.toString(lSize);
		if (lSize < 0) {
			sszShrinkAmount = "";
		}
		if ("".equals(cmbSize.getText())) {
			cmbShrinkBy.setText("", 0, nunit);
		} else {
			cmbShrinkBy.setText(sszShrinkAmount, 0, nunit);
		}

		// Store the unit and size that the user chose.
		if (bMaxSize) {
			nMaxUnit = nunit;
			sMaxNewSize = cmbSize.getText();
		}
	}

	/**
	 * This function computes the maximum size of specified volume by doing
	 * Maxshrink Operation.
	 */
	private long getMaxSize() {
		// Returns 0 when the maxshrink operation fails or its response lacks a "maxshrink"
		// property. Callers treat 0 as no limit known.
		VmVolumeMaxShrink maxShrinkOp = null;
		ResourceBundle msgCatalog = null;
		// Used to get the result of maxshrink operation
		OperationResponse response = null;
		// Temporary Vector. Used to store the error object of maxshrink op.
		Vector v = null;
		// Stores the maximum size of the volume
		long lMaxSize = 0;

		try {
			maxShrinkOp = new VmVolumeMaxShrink(volume);
			action.configureOperation(maxShrinkOp);
			// The operation does not show its own errors; the catch reports them with the message
			// catalog chosen by the result code.
			maxShrinkOp.setShowErrors(false);
			response = maxShrinkOp.doOperation();
		} catch (XError e) {
			v = e.getErrorParameters();
			// Null check to avoid NullPointerException
			if (v != null) {
				if (v.size() > 0) {
					// Get the 1st Param. It is MaxShrinkOperation's Object
					OperationResponse operationResp = (OperationResponse) v
							.elementAt(0);
					if (operationResp != null) {
						// If the catalog lookup or error processing throws, a generic error
						// message is shown instead.
						try {
							// Get the resultID
							long result = operationResp.getResult();
							// get the resourceBundle using utility method of
							// cstatus.
							msgCatalog = VxVmLibCommon.getCatalogFile(volume
									.getIData(), result);
							// Invoke XErrorHelper class to get the Exception
							// class for MaximumShrink Operation
							new XErrorHelper();
							XErrorHelper.processXError("", e, msgCatalog);
						} catch (Exception exe) {
							VOptionPane
									.showMessageDialog(
											VmShrinkVolumeDialog.this,
											VxVmCommon.resource
													.getUMIMessage(
															"ShrinkVolume_GENERIC_ERROR_MSG",
															1),
											VxVmCommon.resource
													.getText("PRODUCT_NAME"),
											VOptionPane.ERROR_MESSAGE);
						}
					}
				}
			}
		}
		// The response stays null when the operation threw, so lMaxSize remains 0.
		if (response != null) {
			PropertySet resultPS = new PropertySet();
			resultPS = response.getPropertySet();
			Property p = resultPS.getProperty("maxshrink");
			// Maximum Size available
			if (p != null) {
				Uint64 value = (Uint64) p.getValue();
				lMaxSize = value.longValue();
			}
		}
		return lMaxSize;
	}

	/*
	 * Calculates the Maximum Size. Sets it in the Shrink By Text Combo and
	 * updates the New Size.
	 */
	public void setMaxSize() {
		// Perform the Maxshrink Operation
		maxSize = getMaxSize();
		// The limit is written into Shrink By in its current unit. updateShrinkBy(true) then
		// refills New Size and records the Max state.
		int nunit = cmbShrinkBy.getSelectedUnit();
		String sszMaxSize = Long.toString(maxSize);
		cmbShrinkBy.setText(sszMaxSize, 0, nunit);
		// The Maximum size has been just arrived.
		updateShrinkBy(true);
	}

	/**
	 * Handles the Maximize button.
	 */
	public void actionPerformed(ActionEvent ae) {
		// New Size is emptied first; setMaxSize refills it from the limit.
		if (ae.getSource().equals(maximizeButton)) {
			// Reset the Size in New Size Text Combo.
			resetField(cmbSize);
			// Calculate the Max size.
			setMaxSize();
		}
	}

	@Override
	protected void okAction(ActionEvent ae) {
		// Every path below shows at least one confirmation dialog, and result keeps the answer of
		// the last one shown. Only 30000 runs the shrink; any other answer cancels the whole
		// dialog.
		int result = VOptionPane.CANCEL;

		if (!validateData()) {
			return;
		}
		int osType = VxVmCommon.getOSType(volume.getIData());
		boolean vwarning = false;
		// The RVG warning applies only when getOSType returns 0, the volume belongs to a primary
		// RVG, and it is not a replicator log.
		if ((osType == 0) && (volume.belongsToPrimaryRVG())
				&& (!volume.isReplicatorLog())) {
			String msg = VxVmCommon.resource
					.getUMIMessage(
							"ShrinkVolume_VOL_BELONGS_TO_PRIRVG_WARNING",
							1);
			result = VOptionPane
					.showConfirmationDialog(
							VmShrinkVolumeDialog.this,
							VxVmCommon.resource.getText("CONFIRM_ID"),
							msg,
							false,
							false,
							true,
							false);
			// This suppresses the plain shrink warning below, but a RAW or TP warning still
			// follows and its answer replaces this one.
			vwarning = true;
		}

		if (VxVmLibCommon.getFileSysType(volume.getIData()) == VxVmLibCommon.FSYS_RAW) {
			// RAW Warning
			String msg = VxVmCommon.resource
					.getText("ShrinkVolume_RAW_WARNING");
			result = VOptionPane.showConfirmationDialog(VmShrinkVolumeDialog.this,
					VxVmCommon.resource.getText("CONFIRM_ID"), msg,
					false, false,
					true,
					false);
		} else {
			if (volume.isVolumeHasTPDisk()) {
				String msg = VxVmCommon.resource.getText("ShrinkVolume_TP_WARNING");
				String[] params = {volume.getName()};
				msg = MessageFormat.format(msg, (Object[])params);				
				result = VOptionPane.showConfirmationDialog(		
						VmShrinkVolumeDialog.this,
						VxVmCommon.resource.getText("CONFIRM_ID"), 
						msg,
						false,
						false,
						true,
						false);			
			} else {
				// For volume warning
				if (!vwarning) {
					String msg = VxVmCommon.resource.getText("ShrinkVolume_WARNING");
					String[] params = {volume.getName()};
					msg = MessageFormat.format(msg, (Object[])params);
					result = VOptionPane.showConfirmationDialog(VmShrinkVolumeDialog.this,
							VxVmCommon.resource.getText("CONFIRM_ID"), msg,
							false, false,
							true,
							false);
				}
			}
		}

		if (result == VOptionPane.YES) {
			// Set wait cursor
			setWaitCursor(true);
			// Perform the task
			try {
				boolean isSucceeded = performOperation();
				if (isSucceeded) {
					super.okAction(ae);
				}
			} catch (Exception exe) {
				// Unexpected exception
				Bug.log(this, exe);
			}
			// Reset cursor
			setWaitCursor(false);
		} else {
			// Declining closes the dialog through cancelAction instead of returning to it.
			super.cancelAction(ae);
		}
	}

	/**
	 * Apply runs the shrink right after validation, without the confirmation dialogs that okAction
	 * shows.
	 */
	protected void applyAction(ActionEvent ae) {
		if (!validateData()) {
			return;
		}
		// Set wait cursor
		setWaitCursor(true);
		// Perform shrink operation
		try {
			boolean isSucceeded = performOperation();
			if (isSucceeded) {
				super.applyAction(ae);
			}
		} catch (Exception exe) {
			// Unexpected exception
			Bug.log(this, exe);
		}
		// Reset cursor
		setWaitCursor(false);
	}

	protected void cancelAction(ActionEvent ae) {
		super.cancelAction(ae);
	}

	public void helpAction(ActionEvent ae) {
		// bring up help.
		final String helpTopic = "VmShrinkVolumeDialog";
		showHelpDocument(helpTopic);
	}

	protected boolean validateData() {
		// Get the absolute size of shrink dialog box
		String newVolSize = cmbSize.getText();

		// Add the first check to determine if (CurVolSize - ShriKBy) > 0
		long newSize = (long) (cmbCurrentSize.getMBValue() - cmbShrinkBy
				.getMBValue());
		// The cast truncates: current 100.5 MB minus Shrink By 100 MB gives 0.5, cast to 0, and is
		// rejected.
		if (newSize < 1) {
			VOptionPane
					.showMessageDialog(
							this,
							VxVmCommon.resource
									.getUMIMessage(
											"ShrinkVolume_SHRINK_SIZE_EXCEED_MAX_LIMIT",
											1),
							VxVmCommon.resource
									.getText("PRODUCT_NAME"),
							VOptionPane.WARNING_MESSAGE);
			return false;
		}

		// Now, we will put a check for the right format of size entered
		// Trying to avoid multiple decimal points.
		int firstpoint = newVolSize.indexOf(".");
		int lastpoint = newVolSize.lastIndexOf(".");
		if (firstpoint != lastpoint) {
			VOptionPane.showMessageDialog(this, VxVmCommon.resource
					.getUMIMessage("ShrinkVolume_INCORRECTSIZE_ERROR",
							1),
					VxVmCommon.resource
							.getText("PRODUCT_NAME"),
					VOptionPane.WARNING_MESSAGE);
			return false;
		}

		long volSize = cmbSize.getSectorValue();
		// Now, we will check a valid volume size is set for shrinking
		if (volSize < 1) {
			VOptionPane.showMessageDialog(this, VxVmCommon.resource
					.getUMIMessage("ShrinkVolume_NOVOLSIZE_ERROR",
							1),
					VxVmCommon.resource
							.getText("PRODUCT_NAME"),
					VOptionPane.WARNING_MESSAGE);
			return false;
		}

		// Now, we will check a valid volume size is set for shrinking
		// There are two user inputs that can be captured for shrinking, that
		// would affect volume size.
		// Both of these should not be valid at the same time.
		String volShrinkBy = cmbShrinkBy.getText();
		// Shrink By is checked when it holds text other than "0", and New Size is checked
		// otherwise. In this branch a shrink amount under 1 MB is rejected unless the file system
		// is raw.
		if (volShrinkBy.length() != 0 && volShrinkBy.compareTo("0") != 0) {
			double minVolSize = cmbShrinkBy.getMBValue();
			String fstype = volume.getFileSystemType();

			if (minVolSize < 1 && !fstype.equalsIgnoreCase(VxVmCommon.resource
					.getText("RAW_ID"))) {
				VOptionPane.showMessageDialog(this, VxVmCommon.resource
						.getUMIMessage("ShrinkVolume_MINSIZE_ERROR",
								1),
						VxVmCommon.resource
								.getText("PRODUCT_NAME"),
						VOptionPane.WARNING_MESSAGE);
				return false;
			}
		} else {
			// New Size must be strictly below the current size, and the difference at least 1 MB
			// unless the file system is raw.
			long curVolSize = cmbCurrentSize.getSectorValue();

			// First check whether the New Size value is greater
			// than current volume size
			if (curVolSize <= volSize) {
				// Now, we will issue a warning if user is shrinking zero sized
				// volume to some higher size.
				VOptionPane.showMessageDialog(this, VxVmCommon.resource
						.getUMIMessage("ShrinkVolume_LARGESIZE_ERROR",
								1),
						VxVmCommon.resource
								.getText("PRODUCT_NAME"),
						VOptionPane.WARNING_MESSAGE);
				return false;
			}

			String fstype = volume.getFileSystemType();

			// Add the check to determine if (CurVolSize - NewSize) > 0
			newSize = (long) (cmbCurrentSize.getMBValue() - cmbSize
					.getMBValue());
			if (newSize < 1
					&& !fstype.equalsIgnoreCase(VxVmCommon.resource
							.getText("RAW_ID"))) {
				VOptionPane.showMessageDialog(this, VxVmCommon.resource
						.getUMIMessage("ShrinkVolume_MINSIZE_ERROR",
								1),
						VxVmCommon.resource
								.getText("PRODUCT_NAME"),
						VOptionPane.WARNING_MESSAGE);
				return false;
			}
		}
		return true;
	}

	public VmVolumeShrink getVolumeShrinkOp() {
		return volShrinkOp;
	}

	/**
	 * Performs shrink operation.
	 * 
	 * @return true if the operation was successful returns false if the operation
	 *         failed
	 */
	private boolean performOperation() throws Exception {
		// Volume size, default value for max size operation is the
		// value entered by user in Size field
		long volSize = cmbSize.getSectorValue();
		// For max shrink operation
		if (maxSize != 0) {
			// Once Max has returned a limit, maxSize stays non-zero, so the lShrinkSize branch is
			// reached only if Max was never used or found no limit. Right after Max, the size sent
			// is the larger of the typed New Size and the volume size minus the limit.
			if (cmbShrinkBy.getText().length() != 0 && bMaxSize) {
				long newSize = volume.getSize() - maxSize;

				// The new size may not go below the maximum shrink limit
				if (cmbSize.getSectorValue() < newSize) {
					volSize = newSize;
				}
			} else if ((cmbSize.getCombobox()).getSelectedIndex() == nMaxUnit
					&& (cmbSize.getText()).compareTo(sMaxNewSize) == 0) {
				// New Size still shows the unit and text Max produced, so the exact sector value
				// is sent instead of the value parsed back from the text.
				long newSize = volume.getSize() - maxSize;
				volSize = newSize;
			}
		} else if (cmbShrinkBy.getText().length() != 0 && lShrinkSize != 0) {
			// lShrinkSize is non-zero only after a Shrink By edit that was not followed by a New
			// Size edit.
			volSize = lShrinkSize;
		}
		// The size is sent as a decimal string of the sector count.
		String newsize = (new Long(volSize)).toString();

		try {
			volShrinkOp = new VmVolumeShrink(volume);
			volShrinkOp.setNewsize(newsize);
			volShrinkOp.setShowErrors(false);
			// The configured operation is left in volShrinkOp, where getVolumeShrinkOp returns it.
			// True is returned whenever no XError is thrown.
			action.doOperation();
			return true;
		} catch (XError e) {
			Vector v = e.getErrorParameters();
			// Shrink Operation's Object
			OperationResponse operationResp = null;
			// messageCatalog for Exception class for shrink operation
			ResourceBundle msgCatalog = null;
			// Null check to avoid NullPointerException
			if (v != null) {
				if (v.size() > 0) {
					// Get the 1st Param. It is ShrinkOperation's Object
					operationResp = (OperationResponse) v.elementAt(0);
					if (operationResp != null) {
						try {
							// Get the resultID
							long result = operationResp.getResult();
							// get the resourceBundle using utility method of
							// cstatus.
							msgCatalog = VxVmLibCommon.getCatalogFile(volume
									.getIData(), result);
							// Invoke XErrorHelper class to get the Exception
							// class for Shrink Operation
							new XErrorHelper();
							XErrorHelper.processXError("", e, msgCatalog);
						} catch (Exception exe) {
							VOptionPane
									.showMessageDialog(
											VmShrinkVolumeDialog.this,
											VxVmCommon.resource
													.getUMIMessage(
															"ShrinkVolume_GENERIC_ERROR_MSG",
															1),
											VxVmCommon.resource
													.getText("PRODUCT_NAME"),
											VOptionPane.ERROR_MESSAGE);
						}
					}
				}
			}
			// Unexpected exception
			Bug.log(this, e);
			// The error is logged after any message is shown. Returning false skips super.okAction
			// or super.applyAction.
			return false;
		}
	}
}
