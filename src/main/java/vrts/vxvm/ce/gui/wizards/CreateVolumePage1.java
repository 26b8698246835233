/*
 * Collects a new volume's name, size, layout and disk list on one wizard page, and the wizard
 * reads them back through this page's getters. The constructor takes the size field's block size
 * and the disk panel's data from the wizard's disk group, so the wizard must hold that disk group
 * before this page is built. Next checks the trimmed name against the disk group. A rejected name
 * keeps the page in place by returning its own id; an accepted one has the wizard refresh the
 * summary and then moves on.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.ButtonGroup;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.widgets.VDecIntTextCombo;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.VxVmDiskTreeTable2ListPanel;

/**
 * First page of the create volume wizard: the volume's name, size and layout, and the disks of the
 * disk group it goes on.
 */
public class CreateVolumePage1 extends DefaultWizardPage {
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "CreateVolumePage1";

    /** Layout codes, as the server numbers volume types. */
    private static final int RAID5 = 1;
    private static final int STRIPED = 2;
    private static final int CONCATENATED = 3;

    /**
     * Used for the disk group, the name check, the summary refresh and the help document.
     */
    private CreateVolumeWizard mParentHandle;
    private VoTextField nameTextField = new VoTextField(20);
    private VDecIntTextCombo sizeCombo = new VDecIntTextCombo(13);
    /**
     * Created selected, and it is the fallback in getVolumeLayout and getVolumeLayoutText when
     * neither striped nor raid5 is selected.
     */
    private VoRadioButton concatenated = new VoRadioButton(VxVmCommon.resource.getText("CreateVolumePage1_CONCATENATED"), true);
    private VoRadioButton striped = new VoRadioButton(VxVmCommon.resource.getText("CreateVolumePage1_STRIPED"));
    private VoRadioButton raid5 = new VoRadioButton(VxVmCommon.resource.getText("CreateVolumePage1_RAID5"));
    /**
     * Only the disks moved into the panel's list side count: getDisks returns them.
     */
    private VxVmDiskTreeTable2ListPanel tree2list;

    public CreateVolumePage1(CreateVolumeWizard parentHandle, String nextPage) {
        super(parentHandle, null, nextPage);
        mParentHandle = parentHandle;
        setTitle(VxVmCommon.resource.getText("CreateVolumePage1_TITLE"));
        setDescription(VxVmCommon.resource.getText("CreateVolumePage1_DESCRIPTION"));
        setWaterMark(VxVmImages.CREATE_VOLUME_BANNER);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
        // getVolumeSizeString converts the typed size to sectors with this block size.
        sizeCombo.setBlockSize(VxVmCommon.getBlockSize(parentHandle.getDiskGroup().getIData()));
        tree2list = new VxVmDiskTreeTable2ListPanel(parentHandle.getDiskGroup().getIData());
        tree2list.setPreferredSize(new Dimension(560, 220));
        // buildUI places tree2list, so it must run after the panel is created above.
        setUIPanel(buildUI());
    }

    /**
     * Three label-and-field rows, with the disk panel in row 3 spanning both columns. Its weights
     * of 1 and fill BOTH give it all spare space when the dialog grows.
     */
    private VPanel buildUI() {
        VPanel panel = new VPanel();
        VLabel nameLabel = new VLabel(VxVmCommon.resource.getText("VolumePropertyPanel_VOLUME_NAME"));
        nameLabel.setLabelFor(nameTextField);
        VLabel sizeLabel = new VLabel(VxVmCommon.resource.getText("VolumePropertyPanel_LENGTH"));
        sizeLabel.setLabelFor(sizeCombo.getTextfield());
        VLabel layoutLabel = new VLabel(VxVmCommon.resource.getText("VolumePropertyPanel_TYPE"));
        ButtonGroup group = new ButtonGroup();
        VPanel layouts = new VPanel();
        int x = 0;
        // The three buttons share one ButtonGroup, so at most one stays selected. They sit left to
        // right at x 0, 1 and 2, with 8 pixels after each.
        for (VoRadioButton b : new VoRadioButton[] { concatenated, striped, raid5 }) {
            group.add(b);
            layouts.add(b, new GridBagConstraints(x++, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 8), 0, 0));
        }
        Insets insets = new Insets(4, 4, 4, 4);
        panel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(nameTextField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(sizeLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(sizeCombo, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(layoutLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(layouts, new GridBagConstraints(1, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        panel.add(tree2list, new GridBagConstraints(0, 3, 2, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
        return panel;
    }

    /** Refuses an invalid name; otherwise fills the summary page. */
    public String actOnNext() {
        // On a false result, returning PAGE_ID keeps the wizard on this page, and the summary is
        // not touched.
        if (!VxVmCommon.validateObjectName(VxVmCommon.resource.getText("VxGuiUtil_VOLUME"), getVolumeName(),
                mParentHandle.getDiskGroup().getIData())) {
            return PAGE_ID;
        }
        // setSpecification reads this page's getters, so the summary shows the values as they
        // stand when Next is pressed.
        mParentHandle.setSpecification();
        return m_nextPage;
    }

    public void actOnHelp() {
        VxVmCommon.showDocument("NewVolumeSpecScreen", mParentHandle);
    }

    public String getVolumeName() {
        // Trimmed, so blanks around the name reach neither validation nor the summary.
        return nameTextField.getText().trim();
    }

    public String getVolumeSizeString() {
        return sizeCombo.getSectorString();
    }

    /** The size as typed, with its unit. */
    public String getVolumeSizeText() {
        // Joins the text and the selected unit item with one space; for example, "10" with unit
        // "GB" gives "10 GB".
        return sizeCombo.getText() + " " + sizeCombo.getSelectedItem();
    }

    public int getVolumeLayout() {
        // Striped is tested first, then raid5. With neither selected the result is CONCATENATED.
        return striped.isSelected() ? STRIPED : raid5.isSelected() ? RAID5 : CONCATENATED;
    }

    public String getVolumeLayoutText() {
        // Follows the same order as getVolumeLayout, so the summary label always matches the code
        // it returns.
        return striped.isSelected() ? striped.getText() : raid5.isSelected() ? raid5.getText() : concatenated.getText();
    }

    public Vector getDisks() {
        return tree2list.getAllListObjects();
    }
}
