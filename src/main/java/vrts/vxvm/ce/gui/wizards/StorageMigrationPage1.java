/*
 * Picks one of three migration sources, and on Next turns it into a table model of the items to
 * migrate. Type 1 lists the volumes of the wizard's disk group. Type 2 lists the host's volumes
 * whose virtual machine name matches the chosen one. Type 3 lists the disk group's disks reached
 * through the chosen enclosure. Next also rewires the wizard: it rebuilds page 3 when the choice
 * switches between volumes and disks, registers page 4 or page 6 under one page id, and builds
 * page 3's panel. Other pages read the results through getModel, getMigrationType and the two
 * selection getters.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.utils.WaitCursorUtility;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.util.VNumUtil;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.Enclosure;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * First page of the storage migration wizard: the migration type and its source (the wizard's
 * disk group, a virtual machine named by the volumes' VM names, or an enclosure of the disk
 * group). Its Next fills the table of the source volumes or disks that page 3 shows.
 */
public class StorageMigrationPage1 extends DefaultWizardPage
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "StorageMigrationPage1";
    private StorageMigrationWizard mParentHandle;
    private VoRadioButton rbDiskGroup;
    private VoRadioButton rbHyperV;
    private VoRadioButton rbEnclosure;
    private VoComboBox cmbHyperV;
    private VoComboBox cmbEnclosure;
    /**
     * Starts at 1, the type that matches the initially selected disk group button.
     */
    private int migrationType = 1;
    /**
     * Stays null until the first Next, which actOnNext uses to tell a first visit from a return.
     */
    private TableModel model;

    public StorageMigrationPage1(StorageMigrationWizard parentHandle, String nextPageId)
    {
        super(parentHandle, null, nextPageId);
        mParentHandle = parentHandle;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("StorageMigrationPage1_TITLE"));
        setDescription(VxVmCommon.resource.getText("StorageMigrationPage1_DESCRIPTION"));
        setWaterMark(VxVmImages.ADD_DISK_BANNER);
        setUIPanel(buildUI());
    }

    protected VPanel buildUI()
    {
        VmDiskGroup dg = mParentHandle.getDiskGroup();
        // The button label is the resource text followed by the disk group's string form.
        rbDiskGroup = new VoRadioButton(VxVmCommon.resource.getText("StorageMigrationPage3_SourceDiskGroup") + dg, true);
        rbHyperV = new VoRadioButton(VxVmCommon.resource.getText("StorageMigrationPage3_SourceHyper-V"));
        rbEnclosure = new VoRadioButton(VxVmCommon.resource.getText("StorageMigrationPage3_SourceArray"));
        ButtonGroup group = new ButtonGroup();
        group.add(rbDiskGroup);
        group.add(rbHyperV);
        group.add(rbEnclosure);

        Vector names = new Vector();
        // Keeps each non-empty virtual machine name once, in first-seen order. For example,
        // volumes named A, "", A and B give the entries A and B.
        Vector volumes = getHostVolumes();
        for (int i = 0; i < volumes.size(); i++) {
            String name = ((VmVolume) volumes.elementAt(i)).getVirtualMachineName();
            if (name.length() > 0 && !names.contains(name)) {
                names.add(name);
            }
        }
        cmbHyperV = new VoComboBox(names, 8);
        cmbEnclosure = new VoComboBox(dg.getEnclosures(), 8);
        // A source button is enabled only when its combo has entries, so a selected button always
        // has an item to read.
        rbHyperV.setEnabled(cmbHyperV.getItemCount() > 0);
        rbEnclosure.setEnabled(cmbEnclosure.getItemCount() > 0);

        VPanel cp = new VPanel();
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(5, 10, 5, 10);
        c.gridx = 0;
        c.gridy = 0;
        // The disk group button has no combo, so it spans both columns; the width goes back to 1
        // for the rows below.
        c.gridwidth = 2;
        cp.add(rbDiskGroup, c);
        c.gridwidth = 1;
        c.gridy = 1;
        cp.add(rbHyperV, c);
        c.gridx = 1;
        cp.add(cmbHyperV, c);
        c.gridx = 0;
        c.gridy = 2;
        cp.add(rbEnclosure, c);
        c.gridx = 1;
        cp.add(cmbEnclosure, c);
        return cp;
    }

    /** The volumes of the host's imported disk groups. */
    private Vector getHostVolumes()
    {
        Vector volumes = new Vector();
        // The imported disk groups are found through the wizard's disk group data. Their volumes
        // are joined group by group.
        Vector dgs = VmObjectFactory.getImportedDiskGroups(mParentHandle.getDiskGroup().getIData());
        for (int i = 0; i < dgs.size(); i++) {
            volumes.addAll(((VmDiskGroup) dgs.elementAt(i)).getVolumes());
        }
        return volumes;
    }

    /** The disks of the disk group that the enclosure holds, in the disk group's order. */
    private Vector getEnclosureDisks(Enclosure enclosure)
    {
        // Walks from the enclosure to its controllers, then to their paths, then to the disk
        // objects above each path.
        Vector controllers = VmObjectFactory.createControllers(
                VmObjectFactory.getChildren(enclosure.getIData(), "vrts_dmp_controller"));
        Vector paths = VmObjectFactory.getIDataFromId(enclosure.getIData(),
                VmObjectFactory.getChildren(controllers, "vrts_dmp_path"));
        Vector enclosureDisks = new Vector();
        for (int i = 0; i < paths.size(); i++) {
            // A disk reached through several paths is added once per path; that only affects the
            // contains test below.
            enclosureDisks.addAll(VmObjectFactory.getParents((IData) paths.elementAt(i), "vrts_vxvm_disk"));
        }
        Vector disks = new Vector();
        // Keeps each disk group disk found among the enclosure's disks, in disk group order. Disks
        // of other groups are dropped, and each disk appears at most once however many paths lead
        // to it.
        Vector dgDisks = mParentHandle.getDiskGroup().getDisks();
        for (int i = 0; i < dgDisks.size(); i++) {
            if (enclosureDisks.contains(((VmDisk) dgDisks.elementAt(i)).getIData())) {
                disks.add(dgDisks.elementAt(i));
            }
        }
        return disks;
    }

    private static String size(long blocks, IData data)
    {
        // Formats a block count for the table, using the block size of the given object's data.
        return VNumUtil.sizeToGridDisplayUnits(blocks, (byte) 5, VxVmCommon.getBlockSize(data));
    }

    public String actOnNext()
    {
        // The old type is kept so the check further down can tell whether the source switched
        // between disks and volumes.
        int previousType = migrationType;
        DefaultTableModel m;
        // The enclosure button is tested first, then Hyper-V; the disk group is the fallback.
        if (rbEnclosure.isSelected()) {
            migrationType = 3;
            m = new DefaultTableModel(new Object[] {
                    VxVmCommon.resource.getText("StorageMigrationWizard_DISK"),
                    VxVmCommon.resource.getText("StorageMigrationWizard_SIZE") }, 0);
            // The cast holds because the combo was filled from the disk group's enclosures, and
            // the button is enabled only when there are some.
            Vector disks = getEnclosureDisks((Enclosure) cmbEnclosure.getSelectedItem());
            for (int i = 0; i < disks.size(); i++) {
                VmDisk disk = (VmDisk) disks.elementAt(i);
                // The disk object itself fills the first column, with its public length formatted
                // as the size.
                m.addRow(new Object[] { disk, size(disk.getPublen(), disk.getIData()) });
            }
        } else {
            Vector volumes;
            if (rbHyperV.isSelected()) {
                migrationType = 2;
                volumes = new Vector();
                Vector all = getHostVolumes();
                for (int i = 0; i < all.size(); i++) {
                    // Matches volumes from every imported disk group, not only the wizard's own
                    // group.
                    if (((VmVolume) all.elementAt(i)).getVirtualMachineName().equals(getVirtualMachineName())) {
                        volumes.add(all.elementAt(i));
                    }
                }
            } else {
                migrationType = 1;
                volumes = mParentHandle.getDiskGroup().getVolumes();
            }
            m = new DefaultTableModel(new Object[] {
                    VxVmCommon.resource.getText("StorageMigrationWizard_VOLUME"),
                    VxVmCommon.resource.getText("StorageMigrationWizard_DISK_GROUP"),
                    VxVmCommon.resource.getText("StorageMigrationWizard_SIZE") }, 0);
            for (int i = 0; i < volumes.size(); i++) {
                VmVolume volume = (VmVolume) volumes.elementAt(i);
                // Each row holds the volume, its disk group and its formatted size.
                m.addRow(new Object[] { volume, volume.getDiskGroup(), size(volume.getSize(), volume.getIData()) });
            }
        }
        // Page 3 is replaced only on a return visit that switches between type 3 and types 1 or 2.
        // For example, going from 1 to 2 keeps page 3, while going from 2 to 3 rebuilds it.
        if (model != null && (previousType == 3) != (migrationType == 3)) {
            // Page 3 lays out its labels for volumes or for disks when it is first built.
            mParentHandle.page3 = new StorageMigrationNewPage3(mParentHandle, PAGE_ID,
                    StorageMigrationNewPage4.PAGE_ID, mParentHandle.getDiskGroup());
            // Registering under the same id replaces the old page 3 in the wizard.
            mParentHandle.addWizardPage(mParentHandle.page3, StorageMigrationNewPage3.PAGE_ID);
        }
        // The new model is assigned before page 3's panel is built below.
        model = m;
        // Page 3 goes on to one page id: the target disks of the volumes, or a target for each disk.
        mParentHandle.addWizardPage(migrationType == 3 ? mParentHandle.pageNew6 : mParentHandle.pageNew4,
                StorageMigrationNewPage4.PAGE_ID);
        WaitCursorUtility.showWaitCursor(this);
        // Page 3's panel is rebuilt on every Next, under a wait cursor.
        mParentHandle.page3.setUIPanel(mParentHandle.page3.buildUI());
        WaitCursorUtility.hideWaitCursor(this);
        return m_nextPage;
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("StorageMigrationDynDiskGrp", mParentHandle);
    }

    public int getMigrationType()
    {
        return migrationType;
    }

    public String getVirtualMachineName()
    {
        // The cast holds because the combo holds only the name strings collected in buildUI.
        return (String) cmbHyperV.getSelectedItem();
    }

    public Object getSourceEnclosure()
    {
        return cmbEnclosure.getSelectedItem();
    }

    public TableModel getModel()
    {
        return model;
    }
}
