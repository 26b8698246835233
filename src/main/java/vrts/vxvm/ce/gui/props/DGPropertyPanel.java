/*
 * Property page for one disk group. It shows an icon and name header, then rows for state, id,
 * type, disk and volume counts, version, recovery, shared, enabled and activation mode, then size
 * and free space, and finally a comment field. The constructor reads OSType and the group's IData
 * before buildUI, because buildUI branches on both. With a non-zero OSType and an imported group,
 * the comment and activation mode are fetched by running a VmDiskGroupGetfields operation.
 * Otherwise the comment is read from the group itself when the data is a VRTS object at version 40
 * or above. The loaded comment is kept so that onConfirm issues a VmDiskGroupSetcomment only when
 * the text has changed.
 */
package vrts.vxvm.ce.gui.props;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import vrts.common.ui.VLabel;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VDecIntTextCombo;
import vrts.onegui.vm.widgets.VSeparator;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupGetfields;
import vrts.vxvm.util.objects2.VmDiskGroupSetcomment;

/**
 * Class to handle Disk Group property page
 *
 */
public class DGPropertyPanel extends JPanel implements IPropertyPage  {
    private static final long serialVersionUID = 1L;
    private VLabel lblNameValue;
    private VLabel lblTypeValue;
    private VLabel lblStateValue;
    private VLabel lblDisksValue;
    private VLabel lblVolumesValue;
    private VLabel lblVersionNumberValue;
    private VLabel lblRecoveryValue;
    private VLabel lblIdValue;
    private VLabel lblSharedValue;
    private VLabel lblEnabledValue;
    private VLabel lblActivationModeValue;
    private VoTextField txtCommentValue;
    /**
     * Comment as loaded, compared in onConfirm. It stays "" when nothing was loaded; the text
     * field then also starts empty, so confirming sends nothing unless the user typed text.
     */
    private String comment = "";
    private String activationmode ="";
    private VDecIntTextCombo cmbSize;
    private VDecIntTextCombo cmbFreeSpace;
    private VmDiskGroup dg;
    /**
     * The initial 1 is overwritten in the constructor. Whether it is zero decides the ID,
     * activation-mode and comment rows and how the comment is loaded.
     */
    private int OSType = 1;
    private boolean bSupportCVM = false;
    private IData dataObj;

    public DGPropertyPanel (VmDiskGroup diskGroup) {
        dg = diskGroup;
        // Read before buildUI because nearly every optional row in buildUI tests it.
        OSType = VxVmCommon.getOSType(dg.getIData());
        dataObj = dg.getIData();
        buildUI();
    }
    /**
     * Build User Interface
     */
    private void buildUI() {
        // CVM support only affects whether the Shared row is shown.
        bSupportCVM = VxVmCommon.checkCVMSupport(dataObj);
        ImageIcon icon =  VxVmCommon.vxvmIcon.getIcon(dg);
        VLabel  diskLabel = new VLabel(null, icon, SwingConstants.LEFT);
        lblNameValue = new VLabel(dg.getName());
        lblTypeValue = new VLabel(dg.getDiskGroupType());
        lblStateValue = new VLabel(dg.getDiskGroupStatus());
        lblIdValue = new VLabel(dg.getDgid());
        String shared = "";
        if(dg.getShared()) {
            shared = VxVmCommon.resource.getText ("YES_ID");
        }
        else {
            shared = VxVmCommon.resource.getText("NO_ID");
        }
        lblSharedValue = new VLabel(shared);
        // Enabled is the inverse of getDisabled: a disabled group shows the NO_ID text.
        String enabled = "";
        if(dg.getDisabled()) {
            enabled = VxVmCommon.resource.getText ("NO_ID");
        }
        else {
            enabled = VxVmCommon.resource.getText("YES_ID");
        }
        lblEnabledValue = new VLabel(enabled);
        // Both combos get the group's block size, are read-only and convert units, so size and
        // free space display the same way.
        cmbSize = new VDecIntTextCombo(new Long(dg.getSize()).toString(), 12, 0, 5);
        int blockSize = VxVmCommon.getBlockSize(dg.getIData());
        cmbSize.setBlockSize(blockSize);
        cmbSize.enableEdit(false);
        cmbSize.enableConversion(true);
        cmbFreeSpace = new VDecIntTextCombo(new Long(dg.getFreespace()).toString(), 12, 0, 5);
        cmbFreeSpace.setBlockSize(blockSize);
        cmbFreeSpace.enableEdit(false);
        cmbFreeSpace.enableConversion(true);
        lblDisksValue = new VLabel(dg.getDiskNumString());
        lblVolumesValue = new VLabel(dg.getVolumeNumString());
        lblVersionNumberValue = new VLabel(dg.getVersionNumber());
        lblRecoveryValue = new VLabel(dg.getRecoveryString());
        // Starts empty and is filled only if the getfields operation below succeeds.
        lblActivationModeValue = new VLabel();
        txtCommentValue = new VoTextField(20);
        VmDiskGroupGetfields getfields = new VmDiskGroupGetfields(dg);
        // An XError from getfields is caught and ignored. The comment then stays "", the
        // activation-mode label stays blank, and the rest of the page still builds.
        if((OSType != 0) && dg.getImported()){
            try{
                getfields.doOperation();
                comment = getfields.getComment();
                txtCommentValue.setText(comment);
                activationmode=  getfields.getActivation_mode();
                lblActivationModeValue.setText(activationmode);
            }catch (XError e){}
        } else {
            if (VxVmCommon.isVRTSObject(dg.getIData()) && dg.getVersion() >= 40){
                comment = dg.getComment();
                txtCommentValue.setText(comment);
            }
        }
        setLayout(new GridBagLayout());
        // y is the next free grid row, and each placed row post-increments it, so skipped optional
        // rows leave no gaps. With OSType 0 the ID row is skipped and Type lands in row 3 instead
        // of 4, after the header (0), separator (1) and state (2).
        int y = 0;
        VContentPanel  contentPanel = new VContentPanel();
        contentPanel.add(diskLabel, new GridBagConstraints(0, y, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 3, 0), 0, 0));
        contentPanel.add( lblNameValue, new GridBagConstraints(1, y++, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 3, 0), 0, 0));
        contentPanel.placeComponent(new VSeparator(), 0, y++, 2, 1);
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_STATE"), lblStateValue, 0, y++, 1, 1, new Insets(6, 0, 6, 0));
        if(OSType != 0) {
            contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_ID"), lblIdValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        }
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_TYPE"), lblTypeValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_DISKS"), lblDisksValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_VOLUMES"), lblVolumesValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_VERSION_NUMBER"), lblVersionNumberValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        // The recovery row is added only when the group reports a non-null recovery string.
        if(dg.getRecoveryString() != null)
            contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_RECOVERY"), lblRecoveryValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        if(bSupportCVM || (OSType == 0)) {
            contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_SHARED"), lblSharedValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        }
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_ENABLED"), lblEnabledValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        // Activation mode is shown under the same condition that ran getfields: a non-zero OSType
        // and an imported group.
        if(OSType != 0) {
            if (dg.getImported()) {
                contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_ACTIVATION_MODE"), lblActivationModeValue, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
            }
        }

        contentPanel.placeComponent(new VSeparator(), 0, y++, 2, 1);
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_SIZE"), cmbSize, 0, y++, 1, 1,new Insets(4, 0, 2, 0));
        contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_FREE_SPACE"), cmbFreeSpace, 0, y++, 1, 1, new Insets(0, 0, 6, 0));
        // setEditable(false) here is separate from the setEnabled call further down, which can
        // also disable the field when the group is not imported.
        if(dg.getCVM()&& !VxVmCommon.checkIsMaster(dataObj)){// for cvm, only the master may change the comment
            txtCommentValue.setEditable(false);
        }
        // On the non-zero OSType path the comment row is always added. On the other path it
        // appears only under the same VRTS and version condition that loaded the comment.
        if(OSType != 0) {
            contentPanel.placeComponent(new VSeparator(), 0, y++, 2, 1);
            contentPanel.placeComponentCaption(VxVmCommon.resource.getText ("DGPropertyPanel_COMMENT"), txtCommentValue, 0, y++, 1, 1, new Insets(6, 0, 6, 0));
            txtCommentValue.setEnabled(dg.getImported()); //comment is editable only when imported
        } else {
            if (VxVmCommon.isVRTSObject(dg.getIData()) && dg.getVersion() >= 40){
                VLabel commentLabel = new VLabel( VxVmCommon.resource.getText ("DGPropertyPanel_COMMENT"));
                contentPanel.placeComponent(new VSeparator(), 0, y++, 2, 1);
                contentPanel.placeComponentCaption( commentLabel, txtCommentValue, 0, y++, 1, 1, new Insets(6, 0, 6, 0));
                // Ties the caption to the field so that its mnemonic moves focus into the comment
                // text field.
                commentLabel.setLabelFor(txtCommentValue);
                MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic ("DGPropertyPanel_COMMENT"), commentLabel);
            }
        }
        this.add(contentPanel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    }

    /**
     * Called when Ok button is pressed
     */
    public void onConfirm() {
        // Unchanged text means no operation is run. An XError from the set operation is caught and
        // ignored, and onConfirm returns normally.
        if(!txtCommentValue.getText().equals(comment)) {
            try {
                VmDiskGroupSetcomment setcomment = new VmDiskGroupSetcomment(dg);
                setcomment.setValue(txtCommentValue.getText());
                setcomment.doOperation();
            }
            catch(XError e) {}
        }
    }
    /**
     * Return Localisation specific Title for property page
     *
     * @return The title value
     */
    public String getTitle() {
        // The title comes from the DGPropertyPanel_TITLE resource key.
        return VxVmCommon.resource.getText("DGPropertyPanel_TITLE");
    }
    /**
     * Function to return components for property page
     *
     * @return The component value
     */
    public JComponent getComponent() {
        return this;
    }
}
