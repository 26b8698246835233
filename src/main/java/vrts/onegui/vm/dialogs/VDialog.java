package vrts.onegui.vm.dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.border.EmptyBorder;

import vrts.common.preferences.VPreferences;
import vrts.common.preferences.event.ColorEvent;
import vrts.common.preferences.event.PreferenceEvent;
import vrts.common.preferences.event.PreferenceListener;
import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.util.VoBug;
import vrts.onegui.util.VoSystemUtil;
import vrts.onegui.vm.util.VAction;
import vrts.onegui.vm.util.VButtonAction;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VGuiUtil;
import vrts.onegui.vm.util.VInfoAreaPopulater;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VGeneralInfoPanel;
import vrts.onegui.vm.widgets.VGuiFrame;
import vrts.onegui.vm.widgets.VInfoArea;
import vrts.util.resource.VLocalizedResource;

/**
 * A customizable and easy-to-construct dialog.
 */
public abstract class VDialog extends VBaseDialog
    implements VButtonAction, PreferenceListener, KeyListener, VInfoAreaPopulater {
    protected VActionPanel actionPanel = null;
    protected VContentPanel contentPanel = null;
    protected VDetailPanel detailPanel = null; 
    private VInfoArea infoArea = new VInfoArea("");
    private VGeneralInfoPanel generalInfoPanel = new VGeneralInfoPanel(); 
    private boolean showInfoArea = true;
    private boolean showGeneralInfo = false;
    private boolean singleton = false;
    private boolean hasDetailPanel = false;
    protected VInternalDPContainer internaldp = null;
    private boolean built = false;
    private boolean skipCenter = false;
    /**
     * Default title for the detail container until setOptionsTitle changes it.
     */
    private String titlestring = 
	guiResource.getText("OPTIONS");
    private VBaseFrame parentFrame;
    private JDialog parentDialog;
    /**
     * parentType records which kind of constructor ran. centerOnParent uses the frame only for
     * PARENT_FRAME, and anything else is centered on the screen.
     */
    private static int PARENT_DIALOG = 0, PARENT_FRAME = 1, PARENT_UNKNOWN = 2;
    private int parentType = PARENT_UNKNOWN;
    /**
     * Border insets for content panels set later. showGeneralInformation switches them.
     */
    private Insets panelInsets = vrts.onegui.vm.util.VGuiGlobals.dialogInsets;
    
    private int uistyle;
    /**
     * Shared by all dialogs, fetched by the first constructor that finds it null. uistyle is still
     * read per instance.
     */
    private static VoSystemUtil systemObj = null;
    /**
     * Class Constructor "VDialog".
     *
     * @param parentFrame Frame that opened this Dialog.
     * @param modal true: modal, false: modeless.
     */
    public VDialog(VBaseFrame parentFrame, boolean modal) {
	super(parentFrame, modal);
	this.modal = modal;
	if (systemObj == null) {
	    systemObj = VoSystemUtil.getSystemUtil();
	} 
	uistyle = systemObj.getUIStyle();
	this.parentFrame = parentFrame;
	parentType = PARENT_FRAME;
	// UI style 1 fixes the dialog size, and keyPressed also skips Enter activation for this style.
	if (uistyle == 1) {
	    setResizable(false); //set not resizable for UI style 1
	}
    }

    /**
     * Class Constructor "VDialog".
     *
     * @param parentFrame Frame that opened this Dialog.
     * @param title The title of the Dialog.
     * @param modal true: modal, false: modeless.
     */
    public VDialog(VBaseFrame parentFrame, String title, boolean modal) {
	super(parentFrame, title, modal);
	this.modal = modal;
	this.parentFrame = parentFrame;
	parentType = PARENT_FRAME;
	if (systemObj == null) {
	    systemObj = VoSystemUtil.getSystemUtil();
	}   
	uistyle = systemObj.getUIStyle();
	if (uistyle == 1) { //set not resizable for UI style 1
	    setResizable(false);
	}
    }
    
    /**
     * Class Constructor "VDialog".
     *
     * @param parentFrame Frame that opened this Dialog.
     * @param title The title of the Dialog.
     * @param modal true: modal, false: modeless.
     * @param showInfoArea boolean describing whether the message area should shown.
     */
    public VDialog(VBaseFrame parentFrame, String title, boolean modal,
		   boolean showInfoArea) {
	super(parentFrame, title, modal);
	this.modal = modal;
	this.parentFrame = parentFrame;
	this.showInfoArea = showInfoArea;
	parentType = PARENT_FRAME;
	if (systemObj == null) {
	    systemObj = VoSystemUtil.getSystemUtil();
	}
	uistyle = systemObj.getUIStyle();
	if (uistyle == 1) {
	    setResizable(false); //set not resizable for UI style 1
	}
    }
    
    /**
     * Class Constructor "VDialog".
     *
     * @param parentFrame Frame that opened this VDialog.
     * @param title The title of the Dialog.
     * @param modal true: modal, false: modeless.
     * @param contentPanel The content of the dialog.
     * @param actionPanel The action buttons for the dialog.
     * @param showInfoArea boolean describing whether the message area should shown.
     */
    public VDialog(VBaseFrame parentFrame, String title, boolean modal,
		   VContentPanel contentPanel, VActionPanel actionPanel, boolean showInfoArea) {
	super(parentFrame, title, modal);
	this.modal = modal;
	parentType = PARENT_FRAME;
	this.parentFrame = parentFrame;
	this.showInfoArea = showInfoArea;
	if (actionPanel != null) {
	    this.actionPanel = actionPanel;
	}
	if (contentPanel != null) {
	    this.contentPanel = contentPanel;
	    // Same border buildDialog gives to the default content panel it creates.
	    this.contentPanel.setBorder(new EmptyBorder(vrts.onegui.vm.util.VGuiGlobals.dialogInsets));
	}
	if (systemObj == null) {
	    systemObj = VoSystemUtil.getSystemUtil();
	}
	uistyle = systemObj.getUIStyle();
	if (uistyle == 1) {
	    setResizable(false); //set not resizable for UI style 1
	}
    }

    /**
     * Class Constructor "VDialog".
     *
     * @param parentDialog Dialog that opened this Dialog.
     * @param title The title of the Dialog.
     * @param modal true: modal, false: modeless.
     */
    public VDialog(JDialog parentDialog, String title, boolean modal) {
	super(parentDialog, title, modal);
	this.modal = modal;
	this.parentDialog = parentDialog;
	parentType = PARENT_DIALOG;
	// Dialogs opened from another dialog start without the message area.
	showInfoArea = false;
	if (systemObj == null) {
	    systemObj = VoSystemUtil.getSystemUtil();
	}  
	uistyle = systemObj.getUIStyle();
	if (uistyle == 1) {
	    setResizable(false); //set not resizable for UI style 1
	}
    }

    /**
     * set boolean to determine the information panel should be shown..
     */
    public void setGeneralInfornation() {
	showGeneralInfo = true;
    } 

    public void showGeneralInformation(boolean show) {
	// A null value for "showDialogInfoPanel" makes the unboxing throw NullPointerException.
	// okAction and applyAction unbox "disableActionOnApply" the same way.
	Boolean showInfoPanel = 
	    (Boolean) vrts.onegui.vm.util.VGuiGlobals.vup.get("showDialogInfoPanel");
	boolean boolShowInfoPanel = showInfoPanel.booleanValue();
	
	// The panel is added only when both the caller and the preference allow it. Otherwise it is
	// removed and the flag cleared, so a later buildDialog will not add it either.
	if (show && boolShowInfoPanel) {
	    getContentPane().add("North", generalInfoPanel);
	    showGeneralInfo = true;
	    panelInsets = vrts.onegui.vm.util.VGuiGlobals.generalInfoDialogInsets;
	} else {
	    getContentPane().remove(generalInfoPanel);
	    showGeneralInfo = false;
	    panelInsets = vrts.onegui.vm.util.VGuiGlobals.dialogInsets;
	}
	// panelInsets is kept even with no content panel yet, so setVContentPanel applies it later.
	if (contentPanel != null) {
	    contentPanel.setBorder(new EmptyBorder(panelInsets));
	}
    }

    /**
     * Initialize the dialog.
     */
    public void init() {
	buildDialog();
    }

    /**
     * Setup the content panel.
     *
     * @param contentPanel the new content panel.
     */
    public void setVContentPanel(VContentPanel contentPanel) {
	// The old panel is removed from the dialog, but the new one is only laid out by buildDialog,
	// which runs once. A null argument throws at setBorder.
	if (this.contentPanel != null) {
	    remove(this.contentPanel);
	}
	this.contentPanel = contentPanel;
	this.contentPanel.setBorder(new EmptyBorder(panelInsets));
    }
    
    /**
     * Set the action panel.
     *
     * @param actionPanel the new action panel.
     */
    public void setVActionPanel(VActionPanel actionPanel) {
	if (this.actionPanel != null) {
	    remove(this.actionPanel);
	}
	this.actionPanel = actionPanel;
    }

    public VActionPanel getVActionPanel() {
	return actionPanel;
    }
    
    /**
     * Set the detail panel.
     *
     * @param detailPanel the detail panel
     */
    public void setDetailPanel(VDetailPanel detailPanel) {
	// Before buildDialog this only stores the panel, and buildDialog wraps it in the container.
	// After that, the panel goes straight to the container, in place of the former one.
	hasDetailPanel = true;
	if (this.detailPanel != null) {
	    remove(this.detailPanel);
	}
	if (internaldp != null) {
	    internaldp.setDetailPanel(detailPanel);
	}
	this.detailPanel = detailPanel;
    }

    /**
     * Set the title of the DetailPanel container.
     *
     * @param titlestring the title
     */
    public void setOptionsTitle(String titlestring) {
	// Stored so buildDialog can apply it when it creates the container later.
	this.titlestring = titlestring;
	if (internaldp != null) {
	    internaldp.setTitle(titlestring);
	} 
    }
    /**
     * Set whether the dialog uses a DetailPanel.
     *
     * @param hasDetailPanel true if using a DetailPanel
     */
    public void setHasDetailPanel(boolean hasDetailPanel) {
	this.hasDetailPanel = hasDetailPanel;
    }

    /**
     * Convience method for setting the dialogs content and action panel.
     * 
     * @param contentPanel the new contet panel.
     * @param actionPanel the new action panel.
     */
    public void setVContentAndVActionPanel(VContentPanel contentPanel,
					   VActionPanel actionPanel) {
	setVActionPanel(actionPanel);
	setVContentPanel(contentPanel);
    }

    /**
     * Builds the dialog if needed, positions it and shows or hides it.
     *
     * @param visible true for setting visible.
     */
    public void setVisible(boolean visible) {
	// Building waits for the first show, so subclasses can set panels and flags between the
	// constructor and display.
	if (visible & !built) {
	    buildDialog();
	}
	// Once center, centerOnParent or upperLeft has placed the dialog, skipCenter keeps that
	// position for every later show. centerOnParent sets it itself, so parent centering happens
	// only on the first call.
	if (!skipCenter) {
	    if (parentFrame != null) {
		centerOnParent();
	    } else if (parentDialog != null) {
		setLocationRelativeTo(parentDialog);
	    }
	}
	super.setVisible(visible);
    }

    /**
     * Set this up as a singleton window.
     *
     * @param singleton true if this is a singleton.
     */
    public void setSingleton(boolean singleton) {
	this.singleton = singleton;
    }
    
    // convience method
    /**
     * Convience method for displaying an error dialog.
     *
     * @param errorString the error message to be displayed.
     */
    public void showError(String errorString) {
      showError(getTitle(), errorString);
    }

    public void showError(String title, String errorString) {
	VOptionPane.showErrorDialog(parent, title, errorString, false);
    }
    
    /**
     * Convience method for displaying exceptions.
     *
     * @param resource, resource bundle to get text from.
     * @param exception.
     */
    public void showException(VLocalizedResource resource, Exception e) {
	showException(resource, getTitle(), e);
    }

    public void showException(VLocalizedResource resource, String title, Exception e) {
	VGuiUtil.displayException(this, resource, title, e);
    }
    
    // convience method
    /**
     * Convience method for displaying a warning dialog.
     *
     * @param warningString the warning message to be displayed.
     */
    public void showWarning(String warningString) {
	showWarning(getTitle(), warningString);
    }
    public void showWarning(String title, String warningString) {
	VOptionPane.showWarningDialog(parent, title, warningString);
    }

    // convience method
    /**
     * Convience method for displaying a warning dialog and obtaining user input.
     *
     * @param message the message to be displayed.
     */

    public boolean warningPrompt(String message) {
	return warningPrompt(getTitle(), message, false);
    }

    public boolean warningPrompt(String message, boolean yesno) {
	return warningPrompt(getTitle(), message, yesno);
    }
    
    public boolean warningPrompt(String title, String message) {
	return warningPrompt(title, message, false);
    }

    /**
     * yesno chooses a confirmation or a question dialog, both owned by the frame that holds this
     * dialog. Any return other than VOptionPane.YES yields false.
     */
    public boolean warningPrompt(String title, String message, boolean yesno) {
        int confirmValue;
	if (yesno) {
        confirmValue = VOptionPane.showConfirmationDialog(
            VGuiUtil.getVFrameParent(this), title, message, false);
	} else {
	confirmValue = VOptionPane.showQuestionDialog(
            VGuiUtil.getVFrameParent(this), title, message);
	}
        return confirmValue == VOptionPane.YES;
    }

    /**
     * Unregisters the listeners added by buildDialog and drops panel references. A parent frame
     * with no components is treated as a host frame created for this dialog. It is cleaned up only
     * when parent itself is a VGuiFrame; otherwise a warning is logged.
     */
    public void dispose() {
	if (VoBug.DEBUGFINALIZE) {
	    VoBug.finalize("Dispose(VDialog): " + getClass().getName() + 
			   "[" + getName() + "]");
	}
	removeKeyListener(this);
	VPreferences.removePreferenceListener(this);
	actionPanel = null;
	contentPanel = null;
	Frame frame = null;
	if (parent != null) {
	    if (!(parent instanceof Frame)) {
		frame = VGuiUtil.getVFrameParent(parent);
	    } else {
		frame = (Frame)parent;
	    }
	}
	if (frame != null && frame.getComponentCount() == 0) {
	    if (VoBug.DEBUGTEST) {
		VoBug.test("new Frame used, dispose it");
	    }
	    if (parent instanceof VGuiFrame) {
		((VGuiFrame)parent).cleanup();
	    } else {
		VoBug.warn("Dialog dispose, not a VGuiFrame: " + this);
	    }
	    frame = null;
	}
	parentFrame = null;
	parentDialog = null;
	super.dispose();
    }
    
    /**
     * Releases nothing apart from debug tracing; all cleanup belongs in dispose.
     */
    public void finalize() {
	if (VoBug.DEBUGFINALIZE) {
	    VoBug.finalize("Finalize: " + 
			   getClass().getName() + 
			   "[" + getName() + "]");
	    VoBug.finalize("\tdoes nothing, see dispose");
	}
    }
    
    /**
     * Enables or disables the action panel's Apply button.
     *
     * @param enabled true - will enable the Apply button in the action panel.
     */
    public void enableDoAction(boolean enabled) {	
	// Maps to the Apply button, not OK.
	applyEnabled(enabled);
    }
    
    /**
     * Enables or disables the action panel's OK button.
     *
     * @param enabled true - will enable the OK button in the action panel.
     */
    public void okEnabled(boolean enabled) {
	if (actionPanel != null) {
	    actionPanel.okEnabled(enabled);	    
	}
    }
    
    /**
     * Enables or disables the action panel's Apply button.
     *
     * @param enabled true - will enable the Apply button in the action panel.
     */
    public void applyEnabled(boolean enabled) {
	if (actionPanel != null) {
	    actionPanel.applyEnabled(enabled);	    
	}
    }
    
    /**
     * Enables or disables the action panel's Reset button.
     *
     * @param enabled true - will enable the Reset button in the action panel.
     */
    public void resetEnabled(boolean enabled) {
	if (actionPanel != null) {
	    actionPanel.resetEnabled(enabled);	    
	}
    }
    
    /**
     * Enables or disables the action panel's Cancel button.
     *
     * @param enabled true - will enable the Cancel button in the action panel.
     */
    public void cancelEnabled(boolean enabled) {
	if (actionPanel != null) {
	    actionPanel.cancelEnabled(enabled);
	}
    }
    
    /**
     * Enables or disables the action panel's Exit button.
     *
     * @param enabled true - will enable the Exit button in the action panel.
     */
    public void exitEnabled(boolean enabled) {
	if (actionPanel != null) {
	    actionPanel.exitEnabled(enabled);	    
	}
    }

    /**
     * Hides first. Singleton dialogs stay alive hidden for reuse, and all others are disposed. The
     * Apply button is disabled only for modal dialogs when the preference is on.
     */
    protected void okAction(ActionEvent e) {
	setVisible(false);
        if ((modal) && 
            ((Boolean)vrts.onegui.vm.util.VGuiGlobals.vup.get("disableActionOnApply")).booleanValue()) {
	    enableDoAction(false);
	}
	if (!singleton) {
	    dispose();
	}
    }

    protected void exitAction(ActionEvent e) {
	setVisible(false);
	if (!singleton) {
	    dispose();
	}
    }
    
    protected void cancelAction(ActionEvent e) {
	setVisible(false);
	if (!singleton) {
	    dispose();
	}
    }
    
    /**
     * The base version only disables Apply under the preference, so an override should call super
     * to keep that behaviour.
     */
    protected void applyAction(ActionEvent e) {
	/*
	    * classes will override this
	    */
	if (((Boolean)vrts.onegui.vm.util.VGuiGlobals.vup.get("disableActionOnApply")).
	    booleanValue()) {
	    enableDoAction(false);
        }
    }
    
    protected void printAction(ActionEvent e) {
    }
    
    protected void resetAction(ActionEvent e) {
    }
    
    protected void yesAction(ActionEvent e) {
    }

    protected void yesToAllAction(ActionEvent e) {
    }
    protected void noAction(ActionEvent e) {
    }
    
    protected void helpAction(ActionEvent e) {
	if (VoBug.DEBUGWARN) {
	    VoBug.warn("No help available yet");
	}
	// The base version reports that no help exists; subclasses override it to supply help.
	VOptionPane.showErrorDialog(this,
				    guiResource.getText("HELP_BUTTON"),
				    guiResource.getText("NO_HELP_AVAILABLE"));
    }
    
    /**
     * Handle button commands, VButtonAction interface.
     *
     * @param e java.awt.ActionEvent
     * @param ba, which button in VActionPanel was pressed.
     */
    public void buttonAction(ActionEvent e, VAction ba) {
	// The wait cursor covers the whole handler, including dispose after OK, Cancel or Exit. An
	// unmatched action only toggles the cursor.
	setWaitCursor(true);
	if (ba == VAction.CANCEL) {
	    cancelAction(e);
	} else if (ba == VAction.OK) {
	    okAction(e);
	} else if (ba == VAction.APPLY) {
	    applyAction(e);
	} else if (ba == VAction.RESET) {
	    resetAction(e);
	} else if (ba == VAction.YES) {
	    yesAction(e);
	} else if (ba == VAction.YESTOALL) {
	    yesToAllAction(e);
	} else if (ba == VAction.NO) {
	    noAction(e);
	} else if (ba == VAction.PRINT) {
	    printAction(e);
	} else if (ba == VAction.EXIT) {
	    exitAction(e);
	} else if (ba == VAction.HELP) {
	    helpAction(e);
	}
	setWaitCursor(false);
    }
    
    /**
     * Convience method to activate the button defined by setDefaultButton.
     */
    public void activateDefault() {
	if (actionPanel != null) {
	    actionPanel.activateDefault();
	}
    }

    public void returnFocusToDefault() {
       if (actionPanel != null) {
	   actionPanel.returnFocusToDefault();
       }
    }
   
    /**
     * Convience method to activate the cancel button of the action panel.
     */
    public void activateCancel() {
	if (actionPanel != null) {
	    actionPanel.activateCancel();
	}
    }

    /**
     * Build the dialog.  Body of the constructor.
     */
    private void buildDialog() {
	// Runs once per dialog because every caller checks built, which is set at the end. The
	// listeners registered here are removed in dispose.
	addKeyListener(this);
	VPreferences.addPreferenceListener(this);

	VContentPanel combinedPanel = new VContentPanel();
	GridBagConstraints gbc = new GridBagConstraints();
	getContentPane().setLayout(new BorderLayout(10, 10));
	if (contentPanel == null) {
	    contentPanel = new VContentPanel();
	    contentPanel.setBorder(new EmptyBorder(vrts.onegui.vm.util.VGuiGlobals.dialogInsets));
	}
	if (actionPanel == null) {
	    actionPanel = 
		new VActionPanel(true, false, false, true, false, false);
	}
	
	// Only buttons the panel shows get this dialog as their handler.
	if (actionPanel.isShowing(VAction.CANCEL)) {
	    actionPanel.setCancelAction(this);
	}
	
	if (actionPanel.isShowing(VAction.OK)) {
	    actionPanel.setOkAction(this);
	    actionPanel.setDefaultButton(VAction.OK);
	}

	if (actionPanel.isShowing(VAction.APPLY)) {
	    actionPanel.setApplyAction(this);
	}

	if (actionPanel.isShowing(VAction.RESET)) {
	    actionPanel.setResetAction(this);
	}

	// This YES default does not last: the closing block of buildDialog resets the default to OK if
	// shown, else Cancel, so YES stays default only when neither OK nor Cancel is showing.
	if (actionPanel.isShowing(VAction.YES)) {
	    actionPanel.setYesAction(this);
	    actionPanel.setDefaultButton(VAction.YES);
	}

	if (actionPanel.isShowing(VAction.YESTOALL)) {
	    actionPanel.setYesToAllAction(this);
	}

	if (actionPanel.isShowing(VAction.NO)) {
	    actionPanel.setNoAction(this);
	}
	
	if (actionPanel.isShowing(VAction.PRINT)) {
	    actionPanel.setPrintAction(this);
	}

	if (actionPanel.isShowing(VAction.EXIT)) {
	    actionPanel.setExitAction(this);
	}

	if (actionPanel.isShowing(VAction.HELP)) {
	    actionPanel.setHelpAction(this);
	}
	
	// The general info panel appears only if setGeneralInfornation or showGeneralInformation ran
	// before the build.
	if (showGeneralInfo) {
	    getContentPane().add("North", generalInfoPanel);
	}
	getContentPane().add("South", actionPanel);
	getContentPane().add("Center", combinedPanel);
	// Single-column grid. The content panel takes row 0 with weighty 1 and absorbs all spare
	// height, and each later row uses weighty 0. With a detail panel and an info area the rows are
	// 0, 1 and 2; with only the info area they are 0 and 1.
	int row = 0;
	// gridx takes row while it is still 0, so every row stays in column 0.
	gbc.gridx = row;
	gbc.gridy = row++;
	gbc.weightx = 1; //requires only 1 because one col.
	gbc.weighty = 1;
	gbc.fill = gbc.BOTH;
	combinedPanel.add(contentPanel, gbc);
	gbc.weighty = 0;
	gbc.fill = gbc.HORIZONTAL;
	if (hasDetailPanel) {
	    gbc.gridy = row++;
	    gbc.anchor = gbc.EAST;
	    gbc.fill = gbc.BOTH;
	    // Constraints carry over between rows. The info area gets insets_5_0_0_0 only below a
	    // detail container, and otherwise keeps whatever insets gbc held.
	    gbc.insets = vrts.onegui.vm.util.VGuiGlobals.emptyInsets;
	    internaldp = new VInternalDPContainer
		(this, detailPanel, guiResource);
	    // The container exists now, so the stored title is forwarded to it.
	    setOptionsTitle(titlestring);
	    combinedPanel.add(internaldp, gbc);
	}
	if (showInfoArea) {
	    gbc.weighty = 0;
	    gbc.fill = gbc.HORIZONTAL;
	    gbc.gridy = row++;
	    if (hasDetailPanel) {
		gbc.insets = vrts.onegui.vm.util.VGuiGlobals.insets_5_0_0_0;
	    }
	    combinedPanel.add(infoArea, gbc);
	    // An empty message still goes through clearMessage, so the area starts in its cleared
	    // state.
	    if (infoArea.getMessage().equals("")) {
		infoArea.clearMessage();
	    }
	}
	// Validation runs only when rows beyond the content panel were added.
	if (showInfoArea || hasDetailPanel) {
	    combinedPanel.validate(); 
	}
	if (actionPanel.isShowing(VAction.OK)) {
	    actionPanel.setDefaultButton(VAction.OK);
	} else if (actionPanel.isShowing(VAction.CANCEL)) {
	    actionPanel.setDefaultButton(VAction.CANCEL);
	}
	built = true;
    }

    /**
     * A call before buildDialog needs an action panel already set, or it throws. buildDialog later
     * overwrites the default with OK or Cancel whenever either is showing.
     */
    public void setDefaultButton(VAction ba) {
	actionPanel.setDefaultButton(ba);
    }

    public void setInformation(String info, ImageIcon icon) {
	setGeneralInformation(info, icon);
    }

    public void setGeneralInformation(String info, ImageIcon icon) {
	generalInfoPanel.setInformation(info, icon);
    }

    public void setGeneralInformationText(String info) {
	generalInfoPanel.setInformationText(info);
    }

    public void setGeneralInformationIcon(ImageIcon icon) {
	generalInfoPanel.setInformationIcon(icon);
    }

    public void clearInformation() {
	clearGeneralInformation();
    }

    public void clearGeneralInformation() {
	generalInfoPanel.clearInformation();
    }
    
    public String getInformation() {
	return getGeneralInformationText();
    }

    public String getGeneralInformationText() {
	return generalInfoPanel.getInformation();
    }

    public VGeneralInfoPanel getGeneralInfoPanel() {
	return generalInfoPanel;
    }
    
    //interface VInfoAreaPopulater
    public void setInfoMessage(String msg) {
	infoArea.setInfoMessage(msg);
    }

    public void setErrorMessage(String msg) {
	infoArea.setErrorMessage(msg);
    }

    public void setWarningMessage(String msg) {
	infoArea.setWarningMessage(msg);
    }
    
    public void clearMessage() {
	infoArea.clearMessage();
    }

    public String getMessage() {
	return infoArea.getMessage();
    }

    public VInfoArea getInfoArea() {
	return infoArea;
    }

    /**
     * Centers the dialog on the screen.
     */
    public void center() {
	// The dialog is built first so the preferred size reflects the final layout. For example, a
	// 1280x1024 screen and a 400x300 dialog give a location of (440, 362).
	if (!built) {
		buildDialog();
	}

	int h = 0;
	Dimension screenSize = getToolkit().getScreenSize();
	h = screenSize.height;
	int x = screenSize.width / 2;
	int y = h / 2;
	int yMinus = 0;
	Dimension windowSize = getPreferredSize();
	setLocation(x - (windowSize.width / 2),
		    y - (windowSize.height / 2) - yMinus);
	skipCenter = true;
    }

    /**
     * Centers the dialog on its parent's location.
     */
    public void centerOnParent() {
	if (!built) {
		buildDialog();
	} 

	// For example, a parent at (100, 50) sized 800x600 has its middle at (500, 350), and a 400x300
	// dialog goes to (300, 200). The result is not clamped to the screen.
	if (parentType == PARENT_FRAME) {
	    if (parentFrame == null) {
		center();
		return;
	    }
	    Point parLoc = parentFrame.getLocation();
	    Dimension parSize = parentFrame.getSize();
	    int pw, ph, pxMid, pyMid;
	    pw = parSize.width;
	    ph = parSize.height;
	    pxMid = pw / 2 + parLoc.x;
	    pyMid = ph / 2 + parLoc.y;
	    Dimension winPref = getPreferredSize();
	    setLocation(pxMid - (winPref.width / 2),
		    pyMid - (winPref.height / 2));
	} else {
	    center();
	    //parent is not a frame, center on screen
	}
	skipCenter = true;
    }

    /**
     * Top place the dialog on the upper left of the screen.
     */
    public void upperLeft() {
	Dimension screenDim = getToolkit().getScreenSize();
	// One sixth of each screen dimension: 1920x1080 gives (320, 180). No build happens here, since
	// the size is not used.
	setLocation(screenDim.width/6*1, screenDim.height/6);
	skipCenter = true;
    }

    /**
     * keyPressed method for KeyListener
     *
     * @param e java.awt.event.KeyEvent
     */
    public void keyPressed(KeyEvent e) {
	// The listener sits on the dialog window, so only key events delivered to it arrive here.
	// Enter activates the default button and Escape activates Cancel.
	int keyCode = e.getKeyCode();
	if (keyCode == KeyEvent.VK_ENTER) {
	    if (VoBug.DEBUGTEST) {
		VoBug.test("VDIALOG ENTER:: " + parent);
	    }
	    if (uistyle == 1) {
		return;  //no default activation for UI style 1
	    }
	    activateDefault();
	} else if (keyCode == KeyEvent.VK_ESCAPE) {
	    activateCancel();
	}
    }

    /**
     * keyReleased method for KeyListener
     *
     * @param e java.awt.event.KeyEvent
     */
    public void keyReleased(KeyEvent e) {
    }

    /**
     * keyTyped method for KeyListener
     *
     * @param e java.awt.event.KeyEvent
     */
    public void keyTyped(KeyEvent e) {
    }

    /**
     * OneGui preferences handler
     * implementing classes will override
     *
     * @param e PreferenceEvent
     */
    public void preferenceChanged(PreferenceEvent e) {
	if (actionPanel != null) {
	    actionPanel.updatePreferences(e);
	}
	
	if (detailPanel != null) {
	    detailPanel.updatePreferences(e);
	}

	if (infoArea != null) {
	    infoArea.updatePreferences(e);
	}

	String name = e.getPreferenceName();
	if (e instanceof ColorEvent) {
	    if ("background".equals(name)) {
		;
	    }
	    
	    if ("foreground".equals(name)) {
		;
	    }
	}
    }

    /**
     * OneGui preferences handler
     * Needed implementing PreferenceListener
     *
     * @param e PreferenceEvent
     */
    public void preferenceAdded(PreferenceEvent e) {
    }

    /**
     * OneGui preferences handler
     * Needed implementing PreferenceListener
     *
     * @param e PreferenceEvent
     */
    public void preferenceRemoved(PreferenceEvent e) {
    }
}
