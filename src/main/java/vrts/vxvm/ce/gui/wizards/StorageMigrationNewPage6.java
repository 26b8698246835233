/*
 * Builds one labelled combo per source the wizard chose for migration, each offering the free
 * disks. Each source's chosen target is recorded in the wizard's shared sourceAndTargetDisks map.
 * The map is written when the panel is built and again on each combo change, and a choice made
 * earlier is restored when the panel is rebuilt. Next only has the wizard refresh its summary.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Wizard page of migration type 3: a target disk, chosen from the free disks, for each chosen
 * source disk. The choices are kept in the wizard's sourceAndTargetDisks. Next stays disabled
 * while there is no free disk.
 */
public class StorageMigrationNewPage6 extends DefaultWizardPage implements ActionListener
{
    private static final long serialVersionUID = 1L;
    private StorageMigrationWizard mParentHandle;
    /**
     * sources and combos are parallel: combo i belongs to source i, which actionPerformed relies
     * on.
     */
    private Vector sources;
    private Vector combos;

    public StorageMigrationNewPage6(StorageMigrationWizard parentHandle, String prevPageId, String nextPageId)
    {
        super(parentHandle, prevPageId, nextPageId);
        mParentHandle = parentHandle;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("StorageMigrationNewPage6_TITLE"));
        setDescription(VxVmCommon.resource.getText("StorageMigrationNewPage6_DESCRIPTION"));
        setWaterMark(VxVmImages.ADD_DISK_BANNER);
    }

    /** One row per chosen source disk; a disk chosen before keeps its target. */
    protected VPanel buildUI()
    {
        Vector freeDisks = VmObjectFactory.getFreeDisks(mParentHandle.getDiskGroup().getIData());
        sources = mParentHandle.getSelectedObjectsForMigration();
        combos = new Vector();
        VPanel cp = new VPanel();
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(5, 10, 5, 10);
        for (int i = 0; i < sources.size(); i++) {
            Object source = sources.elementAt(i);
            // Every combo gets the same free disk list, so one disk is offered in every row.
            VoComboBox combo = new VoComboBox(freeDisks, 8);
            // A source that already has a target, from an earlier build of this panel, gets that
            // disk reselected.
            if (mParentHandle.sourceAndTargetDisks.get(source) != null) {
                combo.setSelectedItem(mParentHandle.sourceAndTargetDisks.get(source));
            }
            // Stores the current selection right away, so a source whose combo is never touched
            // still has its default target in the map.
            mParentHandle.sourceAndTargetDisks.put(source, combo.getSelectedItem());
            combo.addActionListener(this);
            combos.add(combo);
            VLabel label = new VLabel(source.toString());
            label.setLabelFor(combo);
            // Row i holds the label in column 0 and the combo in column 1. Reusing one constraints
            // object works because GridBagLayout copies it on each add.
            c.gridx = 0;
            c.gridy = i;
            cp.add(label, c);
            c.gridx = 1;
            cp.add(combo, c);
        }
        // Flag 2 while there are no free disks to choose from, 0 otherwise.
        setNextButtonFlags(freeDisks.isEmpty() ? 2 : 0);
        return cp;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The combo's position gives the index of its source in the parallel vector.
        int i = combos.indexOf(e.getSource());
        mParentHandle.sourceAndTargetDisks.put(sources.elementAt(i), ((VoComboBox) e.getSource()).getSelectedItem());
    }

    public String actOnNext()
    {
        // No map update is needed here because actionPerformed has already recorded each change.
        mParentHandle.setSpecification();
        return m_nextPage;
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("StorageMigrationDynDiskEncl", mParentHandle);
    }
}
