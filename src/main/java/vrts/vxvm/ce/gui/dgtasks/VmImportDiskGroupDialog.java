/*
 * Builds a Swing dialog that imports a disk group and sends the import as an asynchronous task.
 * The constructor chooses its option widgets from the value of VxVmCommon.getOSType: a non-zero
 * value gets force and start-all checkboxes, plus a shared checkbox when CVM is supported, and
 * zero gets a dynamic/cluster/CVM radio group. okAction and applyAction read the trimmed new name
 * and validate it, and okAction also asks for confirmations, before both call performOperation.
 * performOperation copies the widget state into a VmDiskGroupImport and schedules it, and it
 * null-checks each optional widget because only the constructor's branch decides which ones exist.
 */
package vrts.vxvm.ce.gui.dgtasks;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.utils.task.AsynchUtility;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VBox;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.ce.gui.widgets.VmTaskDialog;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupImport;
import vrts.vxvm.util.objects2.VmScheduler;
import vrts.vxvm.util.objects2.VmTaskCallback;

/**
 *
 * This class implements the disk group import dialog.
 *
 */

public class VmImportDiskGroupDialog extends VmTaskDialog   {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Disk groups with a version below this value cannot pick the CVM option; the radio button is
	 * disabled for them, and dynamic is selected in its place.
	 */
	public static final int CURRENT_DG_VERSION = 171;
    private VLabel 		diskGroupNameLabel = new VLabel(VxVmCommon.resource.getString("DISK_GROUP_ID"));
    private VoTextField	newNameTextField;
    private VLabel		newNameLabel = new VLabel(VxVmCommon.resource.getString("NEW_NAME_ID"));
    private VoCheckBox  clearHostID  = new VoCheckBox(VxVmCommon.resource.getString("VmImportDiskGroupDialog_CLEAR_HOST_ID"));

    /**
     * These checkboxes stay null unless the OS type is non-zero, and cbShared also needs CVM
     * support; performOperation treats null as "option not offered".
     */
    private VoCheckBox     force        = null;
    private VoCheckBox     cbStartAll   = null;
    private VoCheckBox     cbShared     = null;
    private boolean        bSupportCVM  = false;
    /**
     * The radio buttons are created only when the OS type is zero, so they are null in the other
     * case.
     */
    private VoRadioButton  rbDynamic;
    private VoRadioButton  rbCluster;
    private VoRadioButton  rbCVM;
    private ButtonGroup    groupBG = new ButtonGroup();

    /**
     * rawdgName fills the text field and restores it after a declined confirmation; dgName first
     * holds the display name for the header label, and is then overwritten with the trimmed field
     * text that performOperation reads.
     */
    private String	   rawdgName;
    private String     dgName;
    private VmDiskGroup object;
    /**
     * One constraints object is reused for every placement, and each call changes only some
     * fields, so anchor, fill and insets carry over from the previous placement unless set again.
     */
    private GridBagConstraints gbc;

    /**
     * Gets the chance to adjust the import operation just before it is scheduled.
     */
    private IAction     action;

    public VmImportDiskGroupDialog(VBaseFrame parent, VmDiskGroup object, IAction action)  {
	    super(parent, false, "VmImportDiskGroupDialog_TITLE", object);

        this.action = action;
	    this.object = object;

        dgName = this.object.getName();
        rawdgName = this.object.getRawName();
        // Read once here; it decides whether the shared checkbox is added in the non-zero OS
        // branch.
        bSupportCVM = VxVmCommon.checkCVMSupport(object.getIData());

        VContentPanel main = new   VContentPanel();

        gbc = new GridBagConstraints();
        VLabel dgNameLabel = new VLabel(dgName);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;

        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(0,2,0,0);
        main.placeComponent(diskGroupNameLabel, gbc);

        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0,4,0,0);
        main.placeComponent(dgNameLabel, gbc);

		// panel for other widgets
        VContentPanel otherPanel = new VContentPanel();
        VBox vboxHolder = new VBox(otherPanel, VxVmCommon.resource.getText("VmDiskViewOptionMenu_OPTIONS"));

	    // The field is prefilled with the raw name, so an untouched field still sends that name as
	    // the new name in performOperation.
	    newNameTextField = otherPanel.placeCaption(newNameLabel,0,	1,	1,	0, 25, rawdgName, null);
	    newNameLabel.setLabelFor(newNameTextField);

	    MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("NEW_NAME_ID"),newNameLabel);
    	newNameLabel.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_NEW_NAME_DESCR"));
        // Each optional widget increments this before taking its gridy, so the widgets stack below
        // the clear-host-ID checkbox without gaps.
        int     nIndentRow = 2;

        gbc.gridx = 1;
        gbc.gridy = nIndentRow;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0,2,0,0);
        otherPanel.placeComponent(clearHostID, gbc);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VmImportDiskGroupDialog_CLEAR_HOST_ID"),clearHostID);
        clearHostID.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_CLEAR_HOST_DESCR"));

        if (VxVmCommon.getOSType(object.getIData()) != 0)  {


            nIndentRow++;
            force =  new VoCheckBox(VxVmCommon.resource.getString("VmImportDiskGroupDialog_FORCE"));
            gbc.gridy = nIndentRow;
            otherPanel.placeComponent(force, gbc);
            MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VmImportDiskGroupDialog_FORCE"),force);
            force.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_FORCE_DESCR"));

            nIndentRow++;
		    cbStartAll =  new VoCheckBox(VxVmCommon.resource.getString("VmImportDiskGroupDialog_STARTALL"));
		    gbc.gridy = nIndentRow;
		    otherPanel.placeComponent(cbStartAll, gbc);
		    // Starting all volumes is on by default; performOperation passes this state whether it
		    // is checked or not.
		    cbStartAll.setSelected(true);
		    MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VmImportDiskGroupDialog_STARTALL"),cbStartAll);
		    cbStartAll.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_STARTALL_DESCR"));



		    if (bSupportCVM) {
			    nIndentRow++;
			    cbShared =  new VoCheckBox(VxVmCommon.resource.getString("VmImportDiskGroupDialog_SHARED"));
			    gbc.gridy = nIndentRow;
			    otherPanel.placeComponent(cbShared, gbc);
			    MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VmImportDiskGroupDialog_SHARED"),cbShared);
			    cbShared.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_SHARED_DESCR"));

			    // The checkbox starts from the disk group's current shared state.
			    cbShared.setSelected(this.object.getShared());



		    }

        }

        // This is the opposite of the earlier OS-type test, so the radio group replaces the force,
        // start-all and shared checkboxes.
        if (VxVmCommon.getOSType(object.getIData())  == 0)  {
            nIndentRow++;

		    rbCluster = new VoRadioButton(VxVmCommon.resource.getText("VmImportDiskGroupDialog_AS_CLUSTER"));
		    rbDynamic = new VoRadioButton(VxVmCommon.resource.getText("VmImportDiskGroupDialog_AS_DYNAMIC"));
		    rbCVM = new VoRadioButton(VxVmCommon.resource.getText("VmImportDiskGroupDialog_AS_CVM"));

		    MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VmImportDiskGroupDialog_CLUSTER"), rbCluster);
            rbCluster.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_CLUSTER_DESCR"));
            MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VmImportDiskGroupDialog_AS_DYNAMIC"), rbDynamic);
            rbDynamic.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_DYNAMIC_DESCR"));

            MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VmImportDiskGroupDialog_AS_CVM"), rbCVM);
            rbCVM.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("VmImportDiskGroupDialog_AS_CVM_DESCR"));

		    groupBG.add(rbDynamic);
		    groupBG.add(rbCluster);
		    groupBG.add(rbCVM);

		    VPanel radioPanel = new VPanel(new GridLayout(3,1));
		    radioPanel.setBorder(BorderFactory.createEtchedBorder());

   		    radioPanel.add(rbDynamic);
		    radioPanel.add(rbCluster);
		    radioPanel.add(rbCVM);
		    // Post-increment: the panel takes the current row. For example, nIndentRow goes from 2
		    // to 3 just above, the panel is placed at row 3, and nIndentRow then becomes 4.
		    gbc.gridy = nIndentRow++;
		    otherPanel.placeComponent(radioPanel, gbc);

            // Shared takes priority over CVM, and CVM over dynamic, so a group that reports both
            // shared and CVM opens with cluster selected.
            if (this.object.getShared())
	            rbCluster.setSelected(true);
	        else if (this.object.getCVM())
	            rbCVM.setSelected(true);
	        else
            	rbDynamic.setSelected(true);
			// This check runs after the initial selection. For example, a version 170 group marked
			// CVM gets its CVM button disabled and dynamic selected.
			if( this.object.getVersion() <  CURRENT_DG_VERSION) {
				rbCVM.setEnabled(false);
				// Unselecting a button of a group does nothing, so its place goes to dynamic.
				if (rbCVM.isSelected())
					rbDynamic.setSelected(true);
			}
        }



        // Every field is reset here so that the options box spans row 1 of the main panel at full
        // width, whatever the inner placements left behind.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridheight = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5,2,2,2);
        main.placeComponent(vboxHolder, gbc);


        setVContentPanel(main);
        pack();
    }


    //////////////////////////////////////////////////////////////////////////
    //                      Protected Methods                               //
    //////////////////////////////////////////////////////////////////////////
    protected void  okAction(ActionEvent event)  {

        // Trimming makes a name of only blanks count as empty.
        dgName = newNameTextField.getText().trim();

	    // ask for confirmation if dgName is empty
	    if ( dgName.length() < 1) {
		    String newTitle = VxVmCommon.getLocalizedDialogTitle("VmImportDiskGroupDialog_TITLE", object.getIData());
		    // Only a result equal to NO_OPTION stops the import; any other answer goes on with the
		    // empty name.
		    if ( VOptionPane.showOptionDialog( this, VxVmCommon.resource.getText("VmImportDiskGroupDialog_CNFRM_MSG"),
			    newTitle, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null) == JOptionPane.NO_OPTION) {

			    // Putting the raw name back keeps the field from staying empty when the user backs
			    // out.
			    newNameTextField.setText(rawdgName);
			    return;

		    }
	    }

        // If the name is invalid, the method returns and the dialog stays open, with nothing
        // scheduled.
        if (!  VxVmCommon.isDiskgroupNameValid( VxVmCommon.resource.getString("VmImportDiskGroupDialog_TITLE"),
           dgName, object.getIData(),false, false))
            return;

        // warning about clearing hostids
        if(clearHostID.isSelected()){
            String newTitle = VxVmCommon.getLocalizedDialogTitle("VmImportDiskGroupDialog_TITLE", object.getIData());

            // Unlike applyAction, okAction asks the user to confirm clearing the host IDs.
            if (VOptionPane.showOptionDialog( this, VxVmCommon.resource.getText("VmImportDiskGroupDialog_CLEAR_WARNING"),
                                                newTitle, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                                                null, null, null)
                == JOptionPane.NO_OPTION  )
                return;
        }

	    setWaitCursor(true);
	    try {
            // super.okAction runs only if scheduling throws nothing; on an exception the error is
            // logged and reported through a task callback, and the dialog is not passed to the
            // superclass.
            performOperation();
            super.okAction(event);
        } catch (Exception e) {
            Bug.log(e);
            new VmTaskCallback().taskFailed(e);
        }

	    // This runs on both the success and failure paths, because the exception is caught above.
	    setWaitCursor(false);
    }

    protected void  applyAction(ActionEvent event)  {

        // applyAction skips both the empty-name confirmation and the host-ID warning; it goes
        // straight from validation to the operation.
        dgName = newNameTextField.getText().trim();

      //ignore warnings if newname is null
       if (!  VxVmCommon.isDiskgroupNameValid( VxVmCommon.resource.getString("VmImportDiskGroupDialog_TITLE"),
           dgName, object.getIData(), false, false))
            return;

        setWaitCursor(true);
     try {
            performOperation();
            super.applyAction(event);
         } catch (Exception e) {
            Bug.log(e);
            new VmTaskCallback().taskFailed(e);
        }
        setWaitCursor(false);
    }

    protected void  cancelAction(ActionEvent event)  {
        super.cancelAction(event);
    }

  //////////////////////////////////////////////////////////////////////////
    //                      Public Methods                                  //
    //////////////////////////////////////////////////////////////////////////

    public void  helpAction(ActionEvent event)  {
        // Opens the help topic keyed "ImportDGDialog".
        showHelpDocument("ImportDGDialog");
    }


    //////////////////////////////////////////////////////////////////////////
    //                      Private Methods                                 //
    //////////////////////////////////////////////////////////////////////////


    private void performOperation () throws Exception   {
        try {
            // A new import object is built from the selected disk group on every call, so apply
            // and OK each schedule their own task.
            VmDiskGroupImport     vdgi = new VmDiskGroupImport(object);

            // An empty name leaves the new name unset.
            if  (dgName != null && dgName.length() > 0)
                vdgi.setNewname(dgName);

            // Clear-host-ID and force are set only when checked, so only true is ever passed;
            // otherwise the import object keeps whatever it holds by default.
            if  (clearHostID.isSelected())
                vdgi.setClearhostid(clearHostID.isSelected());

            if(force != null && force.isSelected())
                vdgi.setForce(force.isSelected());

            // Start-volumes is passed in both states whenever the checkbox exists.
            if(cbStartAll != null)
                vdgi.setStartvols(cbStartAll.isSelected());

            if(cbShared != null)
                vdgi.setShared(cbShared.isSelected());

            // The shared flag comes from cbShared or rbCluster; in the shown constructor these are
            // built in opposite OS-type branches.
            if(rbCluster != null)
                vdgi.setShared(rbCluster.isSelected());

             if(rbCVM != null)
                vdgi.setCVM(rbCVM.isSelected());

            // The action sees the configured operation before error display is turned off and the
            // task is handed to the scheduler.
            action.configureOperation(vdgi);
            vdgi.setShowErrors(false);
            VmScheduler  scheduler = new VmScheduler(vdgi);
            AsynchUtility.scheduleAsynchronousTask(new VmTaskCallback(), scheduler);
        }

        catch (XError e)   {
            // XError is logged here and rethrown, so okAction or applyAction report it.
            Bug.log(e);
            // Other exception types are not caught here and go straight to the handler in okAction
            // or applyAction.
            throw e;
        }

    }
}
