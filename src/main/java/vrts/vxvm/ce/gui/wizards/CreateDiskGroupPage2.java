/*
 * Builds and runs the disk-selection page of a disk-group creation wizard. The constructor puts
 * the node's uninitialized and free disks into the left list of a List2ListPanel, preselects the
 * passed disks and lays out a name field, a radio group of group types and a seed-name option; on
 * OSType values other than 0 it also adds disk-name and comment fields. actionPerformed keeps
 * those controls consistent while the user chooses, and opens a CreateDGActivateDialog that
 * reports back through setActivationMode. When Next is pressed, actOnNext validates the input,
 * copies every choice into the owning CreateDiskGroupWizard and checks the chosen disks: on OSType
 * 0 through the IDE rule, checkLDMDisks or the wizard's info table, elsewhere through checkDisks
 * and doCheck. Returning PAGE_ID keeps the wizard on this page, and any other id moves it there.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.util.VoStringUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.dialogs.VOptionScrollPanel;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VButton;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.dgtasks.CreateDGActivateDialog;
import vrts.vxvm.ce.gui.widgets.ActivateDGImplementer;
import vrts.vxvm.ce.gui.widgets.List2ListPanel;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VDSDiskcheck;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmMisc;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Wizard page whose actOnNext answers the id of the page to show next; it is also the
 * ActionListener for its own controls and the ActivateDGImplementer that CreateDGActivateDialog
 * reports the chosen mode to.
 */
public class CreateDiskGroupPage2
    extends DefaultWizardPage
    implements ActionListener, ActivateDGImplementer {
    private static final long serialVersionUID = 1L;

    /**
     * Returned by actOnNext whenever a check fails, so the wizard stays here; the VDS path also
     * passes it to savePrevPage before moving on.
     */
    public static final String PAGE_ID = "CreateDiskGroupPage2";

    /**
     * Owning wizard; actOnNext writes every choice into it, and checkLDMDisks reads the disk list
     * back from it, so setDisks must have run first.
     */
    private CreateDiskGroupWizard m_parentHandle;

    /**
     * Frame from Environment.getParentFrame, used as the owner of the activation dialog and of the
     * add confirmation in doCheck.
     */
    private VBaseFrame parent;

    /**
     * Last activation dialog opened; kept so the next press of the activation button can dispose
     * it before opening another.
     */
    private CreateDGActivateDialog activateDialog;

    //the platform
    private int OSType;

    /**
     * Trimmed text of dgName read in actOnNext; it is not read when the VDS type is chosen,
     * because that path skips the name check.
     */
    private String newDGName;

    // Two headed lists.
    private List2ListPanel list2list;
    private VLabel dgName_l = new VLabel(VxVmCommon.resource.getText("CreateDiskGroupWizard_DGNAME"));
    /**
     * Disk-group name field; VDSCheckBox disables it and every action event re-enables it before
     * handling the event.
     */
    private VoTextField dgName;
    /**
     * The disk-name and comment labels and fields are created only when OSType is not 0, and
     * actOnNext reads them only on that branch, so they stay null on OSType 0.
     */
    private VLabel disksName_l;
    private VLabel comment_l;
    private VoTextField disksName;
    private VoTextField comment;
    /**
     * Created only when OSType is not 0 and added to the panel only with CVM support on OSType 3;
     * resetActivateDGBtn returns early for OSType 0 and 3, so it never reaches a null button.
     */
    private VButton activateDGBtn;
    private VoCheckBox chkSeedName = new VoCheckBox(VxVmCommon.resource.getText("VmAddDiskDialog_DISK_SEED"));
    /**
     * Seed-name field, editable only while chkSeedName is checked; actOnNext validates and passes
     * on its trimmed text only in that case.
     */
    private VoTextField txtSeedName;
    /**
     * Node of the first passed disk; every VxVmCommon and VmObjectFactory query on this page is
     * made against it.
     */
    private IData node;
    private VmMisc misc;
    /**
     * True when misc reports isW2K8; it decides whether cbVDS or cbLDMType is built, so exactly
     * one of those two buttons exists and the other stays null.
     */
    private boolean bW2K8 = false;

    // Buttons.
    private ButtonGroup dgTypeButtonGroup;
    private VoRadioButton cbShared;
    /**
     * Type flags copied from the radio buttons once per Next and then handed to the wizard.
     */
    private boolean bShared;
    private VoRadioButton cbLDMType;
    private boolean bLDMType = false;
    private VoRadioButton cbPrivate;
    private boolean bPrivate = false;
    private VoRadioButton cbVDS;
    private boolean bVDSType = false;
    private VoRadioButton cbCVM;
    private boolean bCVMType = false;
    private VoRadioButton cbSecondary;

    // Data for lists.
    private Vector disks;
    /**
     * Disks in the right-hand list: preset by the constructor when selectDisks is true and
     * replaced by list2list.getAllList2Objects on every Next; doCheck indexes it in step with the
     * disk-check flags.
     */
    private Vector selecteddisks;
    /**
     * Result of VxVmCommon.checkCVMSupport; together with OSType it decides whether cbShared and
     * the activation button are laid out.
     */
    private boolean bSupportCVM = false;
    /**
     * Set by doCheck only when no disk was marked for encapsulation or adding and the user
     * confirms; actOnNext clears it before each check and then passes the selection to
     * m_parentHandle.dcp.
     */
    private boolean bInit = false;
    private String allDisksName;
    /**
     * Disk names parsed from disksName; empty when the field is blank, otherwise its size must
     * equal the number of selected disks.
     */
    private Vector vDisksName = new Vector();
    /**
     * Comment text, read only when OSType is not 0, so it stays null on OSType 0 when handed to
     * the wizard.
     */
    private String theComment;
    /**
     * True when an imported disk group on the node is an LDM group; computed only on W2K8, where
     * it disables cbVDS.
     */
    boolean bIsLDMdgExist = false;

    /** Constructor. */
    public CreateDiskGroupPage2(final CreateDiskGroupWizard parent,
            final String nextPage, final String prevPage, Vector disks,
            final boolean selectDisks) {

        super(parent, nextPage, prevPage);
        m_parentHandle = parent;

        this.disks = disks; // The selected disks.

        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        // set banner image
        setWaterMark(VxVmImages.NEW_DG_BANNER);

        // elementAt(0) throws on an empty vector, so callers must pass at least one disk; that
        // disk's node serves every later lookup on the page.
        VmDisk disk = (VmDisk) disks.elementAt(0);
        node = disk.getIData();
        VmObjectFactory.getMiscObject(disk.getIData());
        misc = VmObjectFactory.getMiscObject(node);
        // With no misc object bW2K8 stays false, so the LDM button is built instead of the VDS
        // button.
        if (misc != null)
            bW2K8 = misc.isW2K8();
        this.parent = (VBaseFrame) Environment.getParentFrame();

        // Get information about cluster support.
        bSupportCVM = VxVmCommon.checkCVMSupport(node);

        OSType = VxVmCommon.getOSType(node);
        // Left-list candidates are the node's uninitialized disks followed by its free disks;
        // addAll copies the free disks' elements, so tempDisks can be emptied and reused below
        // without changing avaiDisks.
        Vector avaiDisks = VmObjectFactory.getUninitializedDisks(node);
        Vector tempDisks = VmObjectFactory.getFreeDisks(disk.getIData());
        avaiDisks.addAll(tempDisks);
        // Table size is one more than the candidate count; for 3 uninitialized and 2 free disks it
        // is 6.
        m_parentHandle.setTableSize(avaiDisks.size() + 1);

        list2list = new List2ListPanel(); // The two headed lists.
        // On OSType 0 the left list drops disks whose isMSCSResource or isDiskNoSignature is true;
        // tempDisks collects the remaining ones.
        if (VxVmCommon.getOSType(node) == 0) {
            tempDisks.removeAllElements();
            for (int i = 0; i < avaiDisks.size(); i++) {
                VmDisk curDisk = (VmDisk) avaiDisks.elementAt(i);
                if (curDisk.isMSCSResource() || curDisk.isDiskNoSignature()) {
                    continue;
                }
                tempDisks.add(curDisk);
            }
            list2list.addList1Objects(tempDisks); // Set left panel to available disks.
        } else {
            list2list.addList1Objects(avaiDisks); // Set left panel to available disks.
        }
        // The same filter applies to the preselected disks: of 4 passed disks with 1 MSCS
        // resource, 3 reach the right list. The assignment below changes the parameter, not the
        // field, so this.disks keeps all 4 and later calls to disks.elementAt(0) see the first
        // disk as passed.
        if (VxVmCommon.getOSType(node) == 0) {
            Vector newDisks = new Vector();
            for (int i = 0; i < disks.size(); i++) {
                VmDisk disk1 = (VmDisk) disks.elementAt(i);
                if (disk1.isMSCSResource() || disk1.isDiskNoSignature()) {
                    continue;
                }
                newDisks.add(disk1);
            }
            disks = newDisks;
        }
        // Without selectDisks the right list starts empty and selecteddisks stays null until
        // actOnNext reads the list.
        if (selectDisks) {
            list2list.setSelectedList(disks); // Pass in the selected disks
            selecteddisks = disks;
        }
        list2list.setList1Title(VxVmCommon.resource.getText("AVAILABLE_DISK_LIST_BORDER_TITLE"));
        list2list.setList2Title(VxVmCommon.resource.getText("SELECTED_DISK_LIST_BORDER_TITLE"));
        list2list.setLeftPaneName(VxVmCommon.resource.getText("AVAILABLE_DISK_LIST"));
        list2list.setLeftPaneDescription(VxVmCommon.resource.getText("AVAILABLE_DISK_LIST_DESCR"));
        list2list.setRightPaneName(VxVmCommon.resource.getText("SELECTED_DISK_LIST"));
        list2list.setRightPaneDescription(VxVmCommon.resource.getText("SELECTED_DISK_LIST_DESCR"));
        setTitle(VxVmCommon.resource.getText("CreateDiskGroupWizard_TITLE"));
        setDescription(VxVmCommon.resource.getText("CreateDiskGroupWizard_DESCRIPTION"));
        // Layout runs last because it reads bW2K8, bSupportCVM, OSType and node, all set above.
        setUIPanel(layoutUIPanel()); // Set the UI panel.
    }

    /** Layout the UI Panel. */
    public JPanel layoutUIPanel() {

        // Outer container panel.
        JPanel pMainPanel = null;
        pMainPanel = new JPanel(new GridBagLayout());
        pMainPanel.setPreferredSize(new Dimension(550, 430));

        GridBagConstraints maincons = new GridBagConstraints();
        // The "outer" gridbags.
        dgTypeButtonGroup = new ButtonGroup();
        // All type buttons share one ButtonGroup, so choosing one clears the others; cbSecondary
        // starts selected, which leaves every type flag false in actOnNext unless another button
        // is picked.
        cbShared = new VoRadioButton(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_SHARED")
        );

        dgTypeButtonGroup.add(cbShared);

        // Only one of cbVDS and cbLDMType is built, chosen by bW2K8; the code below tests each for
        // null before use.
        if (bW2K8) {
            cbVDS = new VoRadioButton(
                VxVmCommon.resource.getText("CreateDiskGroupWizard_VDS_DG")
            );
            dgTypeButtonGroup.add(cbVDS);
        } else {
            cbLDMType = new VoRadioButton(
                VxVmCommon.resource.getText("CreateDiskGroupWizard_LDM_DG")
            );
            dgTypeButtonGroup.add(cbLDMType);
        }

        cbPrivate = new VoRadioButton(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_PRIVATE")
        );
        dgTypeButtonGroup.add(cbPrivate);

        cbCVM = new VoRadioButton(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_CVM_DG")
        );
        dgTypeButtonGroup.add(cbCVM);

        cbSecondary = new VoRadioButton(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_Secondary_DG")
        );
        dgTypeButtonGroup.add(cbSecondary);
        cbSecondary.setSelected(true);

        dgName = new VoTextField(20);

        // Each button gets its mnemonic from its label key and its accessible description from the
        // same key with a _DESCR suffix.
        MnemonicUtil.setMnemonicToControl(
            VxVmCommon.resource.getMnemonic("CreateDiskGroupWizard_SHARED"), cbShared
        );

        cbShared.getAccessibleContext().setAccessibleDescription(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_SHARED_DESCR")
        );

        if (cbLDMType != null) {
            MnemonicUtil.setMnemonicToControl(
                VxVmCommon.resource.getMnemonic("CreateDiskGroupWizard_LDM_DG"),
                cbLDMType
            );
            cbLDMType.getAccessibleContext().setAccessibleDescription(
                VxVmCommon.resource.getText("CreateDiskGroupWizard_LDM_DG_DESCR")
            );
        }

        if (cbVDS != null) {
            MnemonicUtil.setMnemonicToControl(
                VxVmCommon.resource.getMnemonic("CreateDiskGroupWizard_VDS_DG"), cbVDS
            );
            cbVDS.getAccessibleContext().setAccessibleDescription(
                VxVmCommon.resource.getText("CreateDiskGroupWizard_VDS_DG_DESCR")
            );
        }

        MnemonicUtil.setMnemonicToControl(
            VxVmCommon.resource.getMnemonic("CreateDiskGroupWizard_PRIVATE"), cbPrivate
        );

        cbPrivate.getAccessibleContext().setAccessibleDescription(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_PRIVATE_DESCR")
        );

        MnemonicUtil.setMnemonicToControl(
            VxVmCommon.resource.getMnemonic("CreateDiskGroupWizard_CVM_DG"), cbCVM
        );

        cbCVM.getAccessibleContext().setAccessibleDescription(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_CVM_DG_DESCR")
        );

        MnemonicUtil.setMnemonicToControl(
            VxVmCommon.resource.getMnemonic("CreateDiskGroupWizard_Secondary_DG"), cbSecondary
        );

        cbSecondary.getAccessibleContext().setAccessibleDescription(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_Secondary_DG_DESCR")
        );
        dgName_l.setLabelFor(dgName);
        MnemonicUtil.setMnemonicToControl(
            VxVmCommon.resource.getMnemonic("CreateDiskGroupWizard_DGNAME"), dgName_l
        );
        dgName_l.getAccessibleContext().setAccessibleDescription(
            VxVmCommon.resource.getText("CreateDiskGroupWizard_DGNAME_DESCR")
        );

        // Add the radio buttons to gridbag.
        int y = 0;
        // One GridBagConstraints object is reused for every control; y counts rows, and each
        // control is placed at the current y before y advances, so controls that are left out move
        // the rows below them up.
        maincons.gridx = 0;
        maincons.gridy = y;
        maincons.weightx = 1;
        maincons.anchor = GridBagConstraints.EAST;
        // The negative top inset pulls the name row 20 pixels upward.
        maincons.insets = new Insets(-20, 0, 0, 0);
        pMainPanel.add(dgName_l, maincons);
        maincons.gridx = 1;
        maincons.anchor = GridBagConstraints.WEST;
        pMainPanel.add(dgName, maincons);

        y++;
        maincons.gridy = y;
        maincons.anchor = GridBagConstraints.WEST;
        maincons.insets = new Insets(2, 0, 0, 0);
        // gridx is still 1 from the name field, so cbSecondary and the radio buttons after it line
        // up under dgName.
        pMainPanel.add(cbSecondary, maincons);
        cbSecondary.addActionListener(this);
        maincons.insets = new Insets(0, 0, 0, 0);

        y++;
        // cbShared is laid out only with CVM support or on OSType 0; when left out it still exists
        // in the group but gets no listener.
        if (bSupportCVM || OSType == 0) {
            maincons.gridy = y;
            maincons.anchor = GridBagConstraints.WEST;
            pMainPanel.add(cbShared, maincons);
            cbShared.addActionListener(this);
            y++;
        }

        maincons.gridy = y;
        pMainPanel.add(cbPrivate, maincons);
        cbPrivate.addActionListener(this);
        y++;

        y++;

        // LDM can be chosen only while running on NT.
        if (OSType == 0) {
            // On OSType 0 the LDM or VDS button follows the private one; neither is laid out on
            // other OSType values.
            maincons.gridy = y++;
            if (cbLDMType != null) {
                pMainPanel.add(cbLDMType, maincons);
                cbLDMType.addActionListener(this);
                y++;
            }
            if (cbVDS != null) {
                maincons.gridy = y;
                pMainPanel.add(cbVDS, maincons);
                cbVDS.addActionListener(this);
                y++;
            }
        }

        // cbCVM is laid out unless VxVmCommon.checkIsSlave reports the node as a slave.
        if (!VxVmCommon.checkIsSlave(node)) {
            maincons.gridy = y;
            pMainPanel.add(cbCVM, maincons);
            cbCVM.addActionListener(this);
            y++;
        }
        // When VxVmCommon.isStorAppRunning is true, cbShared is selected and hidden; the other
        // visible type buttons can still replace that selection.
        if (VxVmCommon.isStorAppRunning(node)) {
            cbShared.setSelected(true);
            cbShared.setVisible(false);
        }
        // end panel for radiobuttons.
        maincons.gridx = 0;
        // The two-list panel starts at column 0 and spans four columns with horizontal fill.
        maincons.gridy = y;
        maincons.gridwidth = 4;
        maincons.anchor = GridBagConstraints.CENTER;
        maincons.fill = GridBagConstraints.HORIZONTAL;
        maincons.insets = new Insets(5, 0, 0, 0);
        pMainPanel.add(list2list, maincons);
        list2list.setPreferredSize(new Dimension(500, 215));
        y++;

        // Seed row: a check box and a text field that starts read-only and disabled until the box
        // is checked.
        VContentPanel pSeedNamePanel = new VContentPanel();
        pSeedNamePanel.setConstraints(
            0,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            VGuiGlobals.emptyInsets,
            0,
            0
        );
        pSeedNamePanel.add(chkSeedName);
        txtSeedName = new VoTextField(20);
        pSeedNamePanel.setConstraints(
            1,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            VGuiGlobals.emptyInsets,
            0,
            0
        );
        pSeedNamePanel.add(txtSeedName);
        txtSeedName.setEditable(false);
        txtSeedName.setEnabled(false);
        chkSeedName.addActionListener(this);
        maincons.gridx = 0;
        maincons.gridy = y;
        maincons.anchor = GridBagConstraints.SOUTH;
        maincons.fill = GridBagConstraints.HORIZONTAL;
        maincons.insets = new Insets(2, 0, -25, 0);
        pMainPanel.add(pSeedNamePanel, maincons);

        MnemonicUtil.setMnemonicToControl(
            VxVmCommon.resource.getMnemonic("VmAddDiskDialog_DISK_SEED"), chkSeedName
        );

        // Disk-name and comment rows are built only when OSType is not 0, each as a right-anchored
        // label in column 0 and a field in column 1.
        if (OSType != 0) {
            disksName_l = new VLabel(VxVmCommon.resource.getText("VmAddDiskDialog_DISK_NAME"));
            maincons.gridx = 0;
            maincons.gridy = y;
            maincons.gridwidth = 1;
            maincons.gridheight = 1;
            maincons.anchor = GridBagConstraints.EAST;
            maincons.insets = new Insets(10, 0, 0, 0);
            maincons.fill = GridBagConstraints.NONE;
            pMainPanel.add(disksName_l, maincons);

            disksName = new VoTextField(25);
            maincons.gridx = 1;
            maincons.weightx = 1;
            maincons.anchor = GridBagConstraints.WEST;
            maincons.insets = new Insets(10, 2, 0, 0);
            pMainPanel.add(disksName, maincons);
            disksName_l.setLabelFor(disksName);
            MnemonicUtil.setMnemonicToControl(
                VxVmCommon.resource.getMnemonic("VmAddDiskDialog_DISK_NAME"), disksName_l
            );
            disksName_l.getAccessibleContext().setAccessibleDescription(
                VxVmCommon.resource.getText("VmAddDiskDialog_DISK_NAME_DESCR")
            );

            y++;

            comment_l = new VLabel(VxVmCommon.resource.getText("VolumePropertyPanel_COMMENT"));
            maincons.gridx = 0;
            maincons.gridy = y;
            maincons.anchor = GridBagConstraints.EAST;
            maincons.insets = new Insets(2, 0, 0, 0);
            pMainPanel.add(comment_l, maincons);

            comment = new VoTextField(25);
            maincons.gridx = 1;
            maincons.weightx = 1;
            maincons.anchor = GridBagConstraints.WEST;
            maincons.insets = new Insets(2, 2, 0, 0);
            pMainPanel.add(comment, maincons);
            comment_l.setLabelFor(comment);
            MnemonicUtil.setMnemonicToControl(
                VxVmCommon.resource.getMnemonic("VolumePropertyPanel_COMMENT"), comment_l
            );
            comment_l.getAccessibleContext().setAccessibleDescription(
                VxVmCommon.resource.getText("VolumePropertyPanel_COMMENT_DESCR")
            );

            y++;

            activateDGBtn = new VButton(VxVmCommon.resource.getText("VmAddDiskDialog_ACTIVATION_MODE"));

            // The activation button is placed and wired only with CVM support on OSType 3; on
            // other OSType values it is created but never added.
            if (bSupportCVM) {
                if (OSType == 3) {
                    maincons.gridx = 1;
                    maincons.gridy = y;
                    maincons.weightx = 0;
                    maincons.insets = new Insets(5, 2, 0, 0);
                    pMainPanel.add(activateDGBtn, maincons);

                    resetActivateDGBtn();
                    activateDGBtn.addActionListener(this);
                    MnemonicUtil.setMnemonicToControl(
                        VxVmCommon.resource.getMnemonic("VmAddDiskDialog_ACTIVATION_MODE"), activateDGBtn
                    );
                    activateDGBtn.getAccessibleContext().setAccessibleDescription(
                        VxVmCommon.resource.getText("VmAddDiskDialog_ACTIVATION_MODE_DESCR")
                    );
                }
            }
        }

        // On W2K8 an imported LDM group disables the VDS button; cbVDS is non-null here because
        // bW2K8 caused it to be built.
        if (bW2K8) {
            bIsLDMdgExist = isLDMdg();
            if (bIsLDMdgExist) {
                cbVDS.setEnabled(false);
            }
        }

        // Return the panel.
        return pMainPanel;
    }

    /**
     * Scans the node's imported disk groups and stops at the first whose isLDMGroup is true; an
     * empty list gives false.
     */
    private boolean isLDMdg() {
        Vector dgList;
        boolean bLDMdg = false;

        dgList = VmObjectFactory.getImportedDiskGroups(node);
        for (int i = 0; i < dgList.size(); i++) {
            VmDiskGroup curDiskGroup = (VmDiskGroup) dgList.elementAt(i);
            if (curDiskGroup.isLDMGroup()) {
                bLDMdg = true;
                break;
            }
        }

        return bLDMdg;
    }
    /**
     * Private method to check for cluster support. Here for
     * integration of check.
     */
    private void clusterCheckBox() {
        // Acts only on OSType 0 with W2K8, where it calls setVDSEnable; otherwise it returns
        // without effect.
        if (VxVmCommon.getOSType(node) != 0)
            return;
        if (bW2K8)
            this.setVDSEnable();
    }

    /**
      * Private method to check for private support. Here for
      * integration of check.
    */
    private void privateCheckBox() {
        // Same rule as clusterCheckBox, run when the private button fires.
        if (VxVmCommon.getOSType(node) != 0)
            return;
        if (bW2K8)
            this.setVDSEnable();
    }

    private void setVDSEnable() {
    }

    private void VDSCheckBox() {
        // Choosing VDS disables the name and seed controls and unchecks the seed box, since
        // actOnNext skips the name for that type; otherwise the name and check box are re-enabled,
        // while the seed field stays disabled until the box is checked again.
        if (cbVDS.isSelected()) {
            dgName.setEnabled(false);
            dgName_l.setEnabled(false);
            chkSeedName.setSelected(false);
            chkSeedName.setEnabled(false);
            txtSeedName.setEnabled(false);
        } else {
            dgName.setEnabled(true);
            dgName_l.setEnabled(true);
            chkSeedName.setEnabled(true);
        }
    }

    private void LDMCheckBox() {
        if (VxVmCommon.getOSType(node) != 0)
            return;
    }

    public void actionPerformed(ActionEvent e) {
        // Every event first re-enables the name field, its label and the seed check box, so the
        // disabling done by VDSCheckBox lasts only until another control fires.
        dgName.setEnabled(true);
        dgName_l.setEnabled(true);
        chkSeedName.setEnabled(true);
        // cbLDMType or cbVDS may be null; equals then returns false, so the branch for the missing
        // button never matches.
        if (e.getSource().equals(cbShared)) {            // Take care of cluster and its menu items.
            clusterCheckBox();
            resetActivateDGBtn();
        } else if (e.getSource().equals(cbLDMType)) {
            LDMCheckBox();
        } else if (e.getSource().equals(cbVDS)) {
            VDSCheckBox();
        }

        // For the activation button an older dialog is disposed before a new one is made; the new
        // one gets the first disk as passed to the constructor and whether cbShared is selected.
        if (e.getSource().equals(cbPrivate)) // Take care of private and its menu items.
            privateCheckBox();
        // Show activate mode dialog.
        else if (e.getSource().equals(activateDGBtn)) {
            // Kill off old dialog.
            if (activateDialog != null) {
                activateDialog.dispose();
            }

            // Create new dialog.
            activateDialog = new CreateDGActivateDialog(
                parent, this, (VmDisk) disks.elementAt(0), cbShared.isSelected()
            );

            // Show activate dialog.
            activateDialog.setVisible(true);
        }
        // Checking the seed box makes its field editable; unchecking locks it again, and actOnNext
        // then ignores its text.
        if (e.getSource().equals(chkSeedName)) {
            if (chkSeedName.isSelected()) {
                txtSeedName.setEditable(true);
                txtSeedName.setEnabled(true);
            } else {
                txtSeedName.setEditable(false);
                txtSeedName.setEnabled(false);
            }
        }
    }

    /**
      *  Set activate mode. Required by ActivateDGImplementer
    */
    public void setActivationMode(String mode) {
        // CreateDGActivateDialog calls this with the chosen mode, which is forwarded to the wizard
        // unchanged.
        m_parentHandle.setActivationMode(mode);
    }

    /**
     * Get the New DG Name.
    */
    public String getNewDGName() {
        return null;
    }

    /**
     * Get the Disks Group
    */
    public Vector getDGList() {
        return null;
    }

    /**
     * Validates each name in order under the disk resource label and stops at the first that
     * VxVmCommon.validateObjectName rejects; an empty vector is valid.
     */
    private boolean validateNames(Vector nameList) {
        boolean valid = true;
        for (int i = 0; i < nameList.size(); i++) {
            String newName = (String) nameList.elementAt(i);
            valid = VxVmCommon.validateObjectName(
                VxVmCommon.resource.getText("VxGuiUtil_DISK"), newName, node
            );
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates under the seed resource label with false as the extra argument; a rejected name
     * makes actOnNext keep the page.
     */
    private boolean validateSeedName(String seedName) {
        if (!VxVmCommon.validateObjectName(
            VxVmCommon.resource.getText("VxGuiUtil_SEED"), seedName, node, false
        )) {
            return false;
        }
        return true;
    }

    /** Reset the ActivateDG button. */
    public void resetActivateDGBtn() {

        // Returns at once on OSType 0, where activateDGBtn is never created, and on OSType 3;
        // elsewhere the button is enabled only while cbShared is selected.
        if (OSType == 3 || OSType == 0)
            return;

        if (cbShared.isSelected()) {
            activateDGBtn.setEnabled(true);
        } else {
            activateDGBtn.setEnabled(false);
        }
    }

    public String actOnNext() {
        // bVDSType is reset on every Next and stays false when cbVDS does not exist.
        bVDSType = false;
        if (cbVDS != null)
            bVDSType = cbVDS.isSelected();
        // Non-VDS types need a valid group name; isDiskgroupNameValid rejecting it keeps the
        // wizard on this page.
        if (!bVDSType) {
            newDGName = dgName.getText().trim();
            //if invalid, return this page
            boolean isvalid =
                VxVmCommon.isDiskgroupNameValid(
                    VxVmCommon.resource.getText("WARNING_ID"), newDGName, node, true
                );
            if (!isvalid)
                return PAGE_ID;
        }
        // Type flags are copied from the buttons; bLDMType stays false when cbLDMType is null.
        bShared = cbShared.isSelected();
        if (cbLDMType != null)
            bLDMType = cbLDMType.isSelected();
        bPrivate = cbPrivate.isSelected();
        bCVMType = cbCVM.isSelected();
        selecteddisks = list2list.getAllList2Objects();

        if (selecteddisks.size() < 1)// Check that at least 1 disk was selected.
        {
            Object msg =
                VxVmCommon
                    .resource
                    .getUMIMessage("CreateDiskGroupWizard_NODISKS_MESSAGE_ERROR", 1);
            String title = VxVmCommon.resource.getText("PRODUCT_NAME");
            VOptionPane.showMessageDialog(this, msg, title, JOptionPane.WARNING_MESSAGE);
            return PAGE_ID; // No next page.
        }
        // Disk names apply only when OSType is not 0. Commas become spaces before
        // VoStringUtil.parseString, so "a,b c" is passed as "a b c"; a blank field clears
        // vDisksName and no names are checked.
        if (OSType != 0) {
            theComment = comment.getText();
            allDisksName = disksName.getText().replace(',', ' ');
            if (allDisksName == null || allDisksName.length() == 0) {
                vDisksName.removeAllElements();
            } else {
                vDisksName = VoStringUtil.parseString(allDisksName);
                if (!validateNames(vDisksName))
                    return PAGE_ID;
                // The name count must equal the disk count: 3 disks with 2 names show the
                // MORE_DISK_NAME message with 1, and 2 disks with 3 names show the LESS_DISK_NAME
                // message with 1.
                if (selecteddisks.size() > vDisksName.size()) {
                    int diff = selecteddisks.size() - vDisksName.size();
                    Object[] messageArguments = { Integer.toString(diff)};
                    String msg =
                        java
                            .text
                            .MessageFormat
                            .format(
                                VxVmCommon
                                    .resource
                                    .getText("VmAddDiskDialog_MORE_DISK_NAME"),
                                messageArguments
                            );
                    // The formatted text is wrapped by getUMIMessage under the same key before it
                    // is shown.
                    msg =
                        VxVmCommon.resource.getUMIMessage("VmAddDiskDialog_MORE_DISK_NAME", msg, 1);
                    String title = VxVmCommon.resource.getText("PRODUCT_NAME");
                    VOptionPane.showMessageDialog(this, msg, title, JOptionPane.WARNING_MESSAGE);
                    return PAGE_ID; // No next page.
                } else if (selecteddisks.size() < vDisksName.size()) {
                    int diff = vDisksName.size() - selecteddisks.size();
                    Object[] messageArguments = { Integer.toString(diff)};
                    String msg =
                        java
                            .text
                            .MessageFormat
                            .format(
                                VxVmCommon
                                    .resource
                                    .getText("VmAddDiskDialog_LESS_DISK_NAME"),
                                messageArguments
                            );
                    msg =
                        VxVmCommon.resource.getUMIMessage("VmAddDiskDialog_LESS_DISK_NAME", msg, 1);
                    String title = VxVmCommon.resource.getText("PRODUCT_NAME");
                    VOptionPane.showMessageDialog(this, msg, title, JOptionPane.WARNING_MESSAGE);
                    return PAGE_ID; // No next page.
                }
            }
        }
        // The seed flag is stored even when unchecked; the seed name is validated and stored only
        // when checked, and a rejected name returns before any other choice is handed over.
        m_parentHandle.setSeedNameEnable(chkSeedName.isSelected());
        if (chkSeedName.isSelected()) {
            if (!validateSeedName(txtSeedName.getText().trim())) {
                return PAGE_ID;
            }
            m_parentHandle.setSeedName(txtSeedName.getText().trim());
        }
        // From here every choice goes to the wizard before setSpecification; checkLDMDisks later
        // reads the disks back through getDisks.
        m_parentHandle.setDisks(selecteddisks);
        //the share flags
        m_parentHandle.setShared(bShared);
        // The name is stored only for non-VDS types, matching the name check above.
        if (!bVDSType)
            m_parentHandle.setDGName(newDGName);
        //ldm type
        m_parentHandle.setLDMType(bLDMType);
        //private dg
        m_parentHandle.setPrivate(bPrivate);
        //VDS type
        m_parentHandle.setVDSType(bVDSType);
        //CVM type
        m_parentHandle.setCVMType(bCVMType);
        //comment exist
        m_parentHandle.setComment(theComment);
        //disk name
        m_parentHandle.setDisksName(vDisksName);
        m_parentHandle.setSpecification();

        // When VxVmCommon.isEMCRunning is true, m_parentHandle.tp.performOperation must return 0
        // or the page stays; the choices have already been stored by then.
        boolean isEMCRunning = VxVmCommon.isEMCRunning(node);
        if (isEMCRunning) {
            int result = m_parentHandle.tp.performOperation(isEMCRunning, parent);
            if (result != 0)
                return PAGE_ID;
        }

        // The IDE restriction and the data table apply only on OSType 0. Other platforms check
        // the disks before the next page.
        if (OSType == 0) {
            // On OSType 0, shared and private groups refuse a disk whose bus type text equals the
            // IDE_BUS resource text; the first such disk shows the message for the chosen type and
            // keeps the page.
            if (bShared || bPrivate) {
                boolean clusterOK = true;
                // IDE disks cannot be used for cluster or private disk groups
                for (int i = 0; i < selecteddisks.size(); i++) {
                    VmDisk curDisk = (VmDisk) selecteddisks.elementAt(i);
                    if (curDisk.getBusType().compareTo(VxVmLibCommon.resource.getText("IDE_BUS")) == 0) {
                        String inputFormat = "";
                        if (bShared)
                            inputFormat =
                                VxVmCommon
                                    .resource
                                    .getUMIMessage(
                                        "CreateDiskGroupWizard_IDEDISK_CLUSTER_MESSAGE_ERROR",
                                        1
                                    );
                        if (bPrivate)
                            inputFormat =
                                VxVmCommon
                                    .resource
                                    .getUMIMessage(
                                        "CreateDiskGroupWizard_IDEDISK_PRIVATE_MESSAGE_ERROR",
                                        1
                                    );
                        String title = VxVmCommon.resource.getText("PRODUCT_NAME");
                        VOptionPane.showMessageDialog(
                            this, inputFormat, title, JOptionPane.WARNING_MESSAGE
                        );
                        return PAGE_ID;
                    }
                }
                if (!clusterOK) {
                    Object msg =
                        VxVmCommon
                            .resource
                            .getUMIMessage("CreateDiskGroupWizard_CLUSTER_MESSAGE_ERROR", 1);
                    String title = VxVmCommon.resource.getText("PRODUCT_NAME");
                    VOptionPane.showMessageDialog(this, msg, title, JOptionPane.WARNING_MESSAGE);
                    return PAGE_ID;
                }
            }

            // VDS groups go through checkLDMDisks and then jump to CreateDiskGroupPage3, recording
            // this page as the previous one and skipping fillInfoTable.
            if (bVDSType) {
                if (!checkLDMDisks())
                    return PAGE_ID;
                m_parentHandle.savePrevPage(PAGE_ID);
                return "CreateDiskGroupPage3";
            }

            // Build the data table
            if (!m_parentHandle.fillInfoTable())
                return PAGE_ID;
        } else {
            // doCheck fills the disk-check page from the disks' check flags. A selection it has
            // confirmed for plain adding is listed there for initializing.
            Vector flags = checkDisks();
            // bInit is cleared before doCheck because doCheck only sets it; a null flag vector
            // from a failed check keeps the page.
            bInit = false;
            if (flags == null || !doCheck(flags))
                return PAGE_ID;
            // After a confirmed add, the selection and its flags go to dcp with both booleans
            // false; when doCheck already called updateInfo, bInit stays false and this call is
            // skipped.
            if (bInit)
                m_parentHandle.dcp.updateInfo(selecteddisks, flags, false, false);
        }
        // m_nextPage is the next-page id given to the constructor.
        return m_nextPage;
    }

    /**
     * Sends the disk check for the selected disks and answers their check flags (one Int32 each),
     * 0 for every disk when the answer holds none, or null when the check failed.
     */
    private Vector checkDisks() {
        try {
            // The check runs on misc from the first passed disk, for the current selection, with
            // createdg set and bShared copied in.
            VDSDiskcheck check = new VDSDiskcheck(misc);
            check.setCreatedg(true);
            check.setDisks(selecteddisks);
            check.setShared(bShared);
            check.doOperation();
            Vector flags = check.getDiskFlags();
            // When no flags are answered, each selected disk gets Int32 0, so doCheck finds no
            // flagged disk; for 3 disks that is [0, 0, 0].
            if (flags == null) {
                flags = new Vector();
                for (int i = 0; i < selecteddisks.size(); i++)
                    flags.add(new Int32(0));
            }
            return flags;
        } catch (XError e) {
            // An XError yields null, which actOnNext treats as a failure and stays on the page.
            return null;
        }
    }

    public boolean checkLDMDisks() {
        // Reads the disks from the wizard, so actOnNext's setDisks must come first; the list must
        // hold at least one disk, which actOnNext's empty-selection check ensures.
        Vector selectedDisks = m_parentHandle.getDisks();
        int encapFlags = 0;
        OperationResponse response = null;
        try {
            VmMisc diskMisc = VmObjectFactory.getMiscObject(((VmDisk) selectedDisks.elementAt(0)).getIData());
            VDSDiskcheck check = new VDSDiskcheck(diskMisc);
            check.setCreatedg(true);
            check.setDisks(selectedDisks);
            check.setShared(false);
            // On OSType 0 the createldm and private parameters are both sent as false; shared is
            // set false in every call.
            if ((VxVmCommon.getOSType(((VmDisk) selectedDisks.elementAt(0)).getIData())) == 0) {
                check.setParameter("createldm", false);
                check.setParameter("private", false);
            }

            // Set target interface.
            check.setInterface("{2ebd58d8-ac2b-46ed-987d-9956314151bc}");
            // Do operation.
            response = check.doOperation();
        } catch (XError e) {
            // An XError returns false without any message.
            return false;
        }

        PropertySet propSet = null;
        // When the response holds no ENCAP_INFO_FLAGS property, encapFlags stays 0 and no
        // confirmation is asked.
        if (response != null) {
            propSet = new PropertySet();
            propSet = response.getPropertySet();
            Property prop = propSet.getProperty("ENCAP_INFO_FLAGS");
            if (prop != null) {
                Uint32 theFlags = (Uint32) prop.getValue();
                encapFlags = theFlags.intValue();
            }
            // Ask for confirmation when a reboot is required.
            if ((encapFlags & 256) != 0) {
                String title = VxVmCommon.resource.getText("CONFIRM_ID");
                String message = VxVmCommon.resource.getText("WARN_REBOOT_REQD_ID");
                boolean help = false;
                boolean urgent = false;
                int answer = VOptionPane.showConfirmationDialog(
                    (JFrame) Environment.getParentFrame(), title, message, help, urgent);
                if (answer != VOptionPane.YES) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
    * Display online help for this page.
    */
    public void actOnHelp() {
        // Opens the help topic for this page with the wizard as owner.
        VxVmCommon.showDocument("NewDynamicGroupSelectDisksScreen", m_parentHandle);
    }
    /**
     * Checks the DiskCheck results for the selected disks.  If there are problems, the
     * errors are displayed to the user and false is returned.  Otherwise the disks are either
     * passed on for encapsulation or initialization, or the user is asked to confirm adding them.
     * @param diskFlags the result of the DiskCheck call.
     * @return boolean if the disks are to be added.
     */
    public boolean doCheck(Vector diskFlags) {
        int i;
        int flags;
        // bEncap, bAddDisk and bCluster carry over from disk to disk, so the last disk that
        // reaches an assignment decides them; on OSType 2 a disk with flags 1 followed by one with
        // flags 0x201 ends with bEncap false.
        boolean bError = false;
        boolean bEncap = false;
        boolean bAddDisk = false;
        boolean bCluster = false;
        //go through all of the disks and do the checks based on the
        //flags that were returned from DiskCheck

        for (i = 0; i < diskFlags.size(); i++) {
            // Each flag is paired with the disk at the same index, so diskFlags must not be longer
            // than selecteddisks.
            flags = ((Int32) diskFlags.elementAt(i)).intValue();
            boolean bStateFree = ((VmDisk) selecteddisks.elementAt(i)).isDiskStateFree();
            // Flag -1 or any of bits 0x40, 0x80, 0x20, 0x100 or 8 marks an error and ends the scan
            // at once; flags 0x44 is an error through its 0x40 bit alone.
            if (flags == -1
                || (flags & 0x40) != 0
                || (flags & 0x80) != 0
                || (flags & 0x20) != 0
                || (flags & 0x100) != 0
                || (flags & 8) != 0) {
                bError = true;
                break;
            } else if (
                ((flags & 4) != 0)
                    || ((flags & 1) != 0)
                    || ((flags & 2) != 0)) {
                // Only bit 1 set: outside OSType 3 and 6 the disk is marked for encapsulation and
                // adding, and bit 0x200 or a free disk state leaves only the add; on OSType 3 or 6
                // it is only added. Flags 1 on OSType 2 for a disk not free gives bEncap and
                // bAddDisk true.
                if ((flags & 2) == 0 && (flags & 4) == 0) {
                    if ((flags & 1) != 0) {
                        if (OSType != 3 && OSType != 6) {
                            bEncap = true;
                            bAddDisk = true;
                            if ((flags & 0x200) != 0 || bStateFree) {
                                bEncap = false;
                            }
                        } else {
                            bEncap = false;
                            bAddDisk = true;
                        }
                    }
                } else {
                    // Bit 2 or 4 set: an error on OSType 3 or 6; elsewhere the disk is marked for
                    // encapsulation with bCluster set and bAddDisk cleared, but bit 0x200 or a
                    // free disk state turns it into an error.
                    if (OSType == 3 || OSType == 6) {
                        bError = true;
                        break;
                    }
                    bEncap = true;
                    bAddDisk = false;
                    bCluster = true;
                    if ((flags & 0x200) != 0 || bStateFree) {
                        bError = true;
                        break;
                    }
                }
            }
        }
        // OSType 3 and 6 never report encapsulation, whatever the loop set.
        if ((OSType == 3) || (OSType == 6)) {
            bEncap = false;
        }

        //call the visual representation of the error (if any)
        if (bError) {
            // The report lists every disk with a non-zero flag, including those after the disk
            // that stopped the scan, and appends one message per set bit, looked up by key and
            // wrapped by getUMIMessage; bits 0x200 and 0x400 are reported here though they do not
            // stop the scan by themselves.
            String msg = "";
            String title = "";
            String key = "";
            StringBuffer strBuf = new StringBuffer();
            msg = VxVmCommon.resource.getText("VmAddDiskDialog_CANNOTADD");
            strBuf.append(msg);
            strBuf.append("\n");
            for (int disknum = 0; disknum < diskFlags.size(); disknum++) {
                int flag = ((Int32) diskFlags.elementAt(disknum)).intValue();
                //only if this is not a good disk, will display
                //information about the disk and why there was a problem
                if (flag != 0)
                    strBuf.append(selecteddisks.elementAt(disknum).toString()).append(":\n");
                // A flag of -1 gets only the unknown-error message, and none of the bit tests
                // below.
                if (flag == -1) {
                    //null flag, so display unknown error
                    key = "VmAddDiskDialog_UNKNOWN";
                    msg = VxVmCommon.resource.getText(key);
                    msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                    strBuf.append(msg);
                } else {
                    if ((flag & 0x20) != 0) {
                        key = "VmAddDiskDialog_OFFLINE";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    if ((flag & 0x40) != 0) {
                        key = "VmAddDiskDialog_FOREIGNOWNED";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    if ((flag & 0x80) != 0) {
                        key = "VmAddDiskDialog_DEPORTED";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    if ((flag & 0x100) != 0) {
                        key = "VmAddDiskDialog_LOCKED";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    // Bits 1 and 2 together are reported under the FSMOUNTED key; either bit alone
                    // adds no message here.
                    if ((flag & 1) != 0 && (flag & 2) != 0) {
                        key = "VmAddDiskDialog_FSMOUNTED";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    if ((flag & 4) != 0) {
                        key = "VmAddDiskDialog_SWAP";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    if ((flag & 8) != 0) {
                        key = "VmAddDiskDialog_DUMP";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    if ((flag & 0x200) != 0) {
                        key = "VmAddDiskDialog_CANNOT_ENCAP";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                    if ((flag & 0x400) != 0) {
                        key = "VmAddDiskDialog_CANNOT_INIT";
                        msg = VxVmCommon.resource.getText(key);
                        msg = VxVmCommon.resource.getUMIMessage(key, msg, 1);
                        strBuf.append(msg);
                    }
                }
            }
            // The report is shown as a warning inside a VOptionScrollPanel, and false keeps the
            // wizard on this page.
            VOptionPane.showMessageDialog(
                this,
                new VOptionScrollPanel(strBuf.toString()),
                VxVmCommon.resource.getText("WARNING_ID"),
                JOptionPane.WARNING_MESSAGE
            );
            return false;
        }
        // if no error and no encaps, then all disks can be added.
        StringBuffer sb = new StringBuffer();
        // A disk marked for encapsulation or adding sends the selection, the flags, bEncap and
        // bCluster to dcp without a prompt, and bInit stays false.
        if (bEncap || bAddDisk) {
            m_parentHandle.dcp.updateInfo(selecteddisks, diskFlags, bEncap, bCluster);
        } else {
            // Still allow the user to cancel an add.
            sb.append(VxVmCommon.resource.getText("VmAddDiskDialog_ADD"));
            sb.append("\n");
            // Otherwise every selected disk is listed in a confirmation; YES sets bInit so
            // actOnNext passes the selection on, and any other answer keeps the page.
            for (i = 0; i < selecteddisks.size(); i++) {
                sb.append(selecteddisks.elementAt(i).toString());
                sb.append("\n");
            }
            String msg = sb.toString();
            String title = VxVmCommon.resource.getText("VmCreateDiskGroupDialog_TITLE");
            int result =
                VOptionPane.showConfirmationDialog(
                    parent,
                    title,
                    msg,
                    false,
                    false
                );
            if (result != VOptionPane.YES) {
                return false;
            } else {
                bInit = true;
            }
        }
        return true;
    }
}
