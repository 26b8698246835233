/*
 * Lets the user move free disks into a list of target disks. It listens to that list so that Next
 * stays disabled while the list is empty. The constructor builds no panel: buildUI creates
 * tree2list and must run before actOnNext, which reads it. Next stores the list in the wizard and
 * has it refresh its summary. Help opens a different document for migration type 2.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import vrts.common.ui.VPanel;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.event.Tree2ListEvent;
import vrts.onegui.vm.event.Tree2ListListener;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.VxVmDiskTreeTable2ListPanel;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Wizard page of migration types 1 and 2: the target disks of the chosen volumes, picked from the
 * free disks. Next stays disabled while none is picked.
 */
public class StorageMigrationNewPage4 extends DefaultWizardPage implements Tree2ListListener
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "StorageMigrationPage4";
    private StorageMigrationWizard mParentHandle;
    private VxVmDiskTreeTable2ListPanel tree2list;

    public StorageMigrationNewPage4(StorageMigrationWizard parentHandle, String prevPageId, String nextPageId)
    {
        super(parentHandle, prevPageId, nextPageId);
        mParentHandle = parentHandle;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("StorageMigrationNewPage4_TITLE"));
        setDescription(VxVmCommon.resource.getText("StorageMigrationNewPage4_DESCRIPTION"));
        setWaterMark(VxVmImages.ADD_DISK_BANNER);
    }

    protected VPanel buildUI()
    {
        tree2list = new VxVmDiskTreeTable2ListPanel(
                VmObjectFactory.getFreeDisks(mParentHandle.getDiskGroup().getIData()), true, false, false, true);
        // Registering this page makes listChanged toggle Next as disks enter or leave the list.
        tree2list.addTree2ListListener(this);
        tree2list.setPreferredSize(new Dimension(560, 250));
        VPanel cp = new VPanel();
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(5, 10, 0, 10);
        cp.add(tree2list, c);
        // Next starts with flag 2, the value listChanged sets for an empty list, and flag 0 once a
        // disk is added.
        setNextButtonFlags(2);
        return cp;
    }

    public void listChanged(Tree2ListEvent e)
    {
        setNextButtonFlags(e.getType() == Tree2ListEvent.LIST_EMPTY ? 2 : 0);
    }

    public String actOnNext()
    {
        // Only the list side's objects are handed over, and they replace any earlier target disks.
        mParentHandle.setTargetDisks(tree2list.getAllListObjects());
        mParentHandle.setSpecification();
        return m_nextPage;
    }

    public void actOnHelp()
    {
        // Type 2 opens the Hyper-V document; any other type opens the disk group document.
        VxVmCommon.showDocument(mParentHandle.getMigrationType() == 2 ? "StorageMigrationHypV"
                : "StorageMigrationDynDiskGrp", mParentHandle);
    }
}
