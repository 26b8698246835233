/*
 * Holds the state that the storage migration pages share: the migration type and sources, read
 * through page1, the selected objects, the target disks, the disk-to-disk map and the built
 * migration request. Pages write their choices back with the setters. They call setSpecification
 * to fill the summary page before it shows. The constructor registers the wizard as a shutdown
 * listener, and dispose unregisters it, so a shutdown event disposes the wizard.
 */
package vrts.vxvm.ce.gui.wizards;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.TableModel;

import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupMigrate;

/**
 * Storage migration wizard of a disk group. Page 1 holds the migration type and its source, page
 * 3 the chosen volumes or disks, pageNew4 the target disks of the volumes and pageNew6 a target
 * disk for each source disk; the summary page builds the request and the action runs it.
 */
public class StorageMigrationWizard extends Wizard implements VShutdownListener
{
    private static final long serialVersionUID = 1L;
    /**
     * Set to null in dispose; the null check there lets dispose run more than once without
     * unregistering twice.
     */
    private VDialogRegistry registry = null;
    private IAction action;
    private VmDiskGroup diskGroup;
    /**
     * Holds VmVolume objects for types 1 and 2, since the summary page casts them, and VmDisk
     * objects for type 3, since they are the keys of sourceAndTargetDisks.
     */
    private Vector selectedObjects = new Vector();
    private Vector targetDisks = new Vector();
    private VmDiskGroupMigrate migrationOp;
    /** The target disk (VmDisk) of each chosen source disk (VmDisk), for migration type 3. */
    protected Map sourceAndTargetDisks = new HashMap();
    protected StorageMigrationPage1 page1;
    protected StorageMigrationNewPage3 page3;
    protected StorageMigrationNewPage4 pageNew4;
    protected StorageMigrationNewPage6 pageNew6;
    protected StorageMigrationSummaryPage summaryPage;

    public StorageMigrationWizard(IAction action, VmDiskGroup dg)
    {
        super(VxVmCommon.resource.getText("StorageMigrationWizard_TITLE"), true);
        registry = VDialogRegistry.getDialogRegistry();
        // Registered before the pages are built and removed only in dispose.
        registry.addShutdownListener(this);
        this.action = action;
        diskGroup = dg;
        // diskGroup must be set before this call, because page3 is constructed with it.
        addPages();
    }

    private void addPages()
    {
        // pageNew4 and pageNew6 both name page3 as previous and the summary page as next.
        pageNew4 = new StorageMigrationNewPage4(this, StorageMigrationNewPage3.PAGE_ID, StorageMigrationSummaryPage.PAGE_ID);
        pageNew6 = new StorageMigrationNewPage6(this, StorageMigrationNewPage3.PAGE_ID, StorageMigrationSummaryPage.PAGE_ID);
        page3 = new StorageMigrationNewPage3(this, StorageMigrationPage1.PAGE_ID, StorageMigrationNewPage4.PAGE_ID, diskGroup);
        summaryPage = new StorageMigrationSummaryPage(this, StorageMigrationSummaryPage.PAGE_ID);
        page1 = new StorageMigrationPage1(this, StorageMigrationNewPage3.PAGE_ID);

        addWizardPage(page1, StorageMigrationPage1.PAGE_ID);
        addWizardPage(page3, StorageMigrationNewPage3.PAGE_ID);
        addWizardPage(pageNew4, StorageMigrationNewPage4.PAGE_ID);
        addWizardPage(summaryPage, StorageMigrationSummaryPage.PAGE_ID);
    }

    /** 1 volumes of the disk group, 2 volumes of a virtual machine, 3 disks of an enclosure. */
    public int getMigrationType()
    {
        // Reads page1 on every call, so the value follows page1's current state instead of being
        // cached.
        return page1.getMigrationType();
    }

    public VmDiskGroup getDiskGroup()
    {
        return diskGroup;
    }

    public String getVirtualMachineName()
    {
        return page1.getVirtualMachineName();
    }

    public Object getSouceEnclosure()
    {
        return page1.getSourceEnclosure();
    }

    /** The source volumes or disks; column 0 holds the VmVolume or VmDisk. */
    public TableModel getModel()
    {
        return page1.getModel();
    }

    public Vector getSelectedObjectsForMigration()
    {
        return selectedObjects;
    }

    /**
     * Stores the caller's vector itself. The summary page later reads this same reference through
     * getSelectedObjectsForMigration.
     */
    public void setSelectedVolumesForMigration(Vector objects)
    {
        selectedObjects = objects;
    }

    public Vector getTargetDisks()
    {
        return targetDisks;
    }

    /**
     * Stores the given reference; StorageMigrationSummaryPage passes it to the request for types 1
     * and 2.
     */
    public void setTargetDisks(Vector disks)
    {
        targetDisks = disks;
    }

    protected final IAction getAction()
    {
        return action;
    }

    public final VmDiskGroupMigrate getMigrationOp()
    {
        return migrationOp;
    }

    /**
     * Set by the summary page's Finish just before the action's doOperation runs.
     */
    protected final void setMigrationOp(VmDiskGroupMigrate op)
    {
        migrationOp = op;
    }

    /** Shows the source, the chosen volumes or disks and their targets on the summary page. */
    public final void setSpecification()
    {
        Vector vec = new Vector();
        // Any type other than 1 or 2 gets the enclosure source line, and only type 3 gets the
        // per-disk lines. For example, type 1 with volumes v1 and v2 and target d1 gives three
        // lines: the source disk group, the volumes line ending "v1, v2", and the target line
        // ending "d1".
        int type = getMigrationType();
        if (type == 1) {
            vec.add(VxVmCommon.resource.getText("StorageMigrationPage3_SourceDiskGroup") + getDiskGroup());
        } else if (type == 2) {
            vec.add(VxVmCommon.resource.getText("StorageMigrationPage3_SourceHyper-V") + getVirtualMachineName());
        } else {
            vec.add(VxVmCommon.resource.getText("StorageMigrationPage3_SourceArray") + getSouceEnclosure());
        }
        if (type != 3) {
            vec.add(VxVmCommon.resource.getText("StorageMigrationPage2_selectVolumes") + " " + join(selectedObjects));
            vec.add(VxVmCommon.resource.getText("StorageMigrationWizard_TARGET_DISKS") + " " + join(targetDisks));
        } else {
            vec.add(VxVmCommon.resource.getText("StorageMigrationPage3_selectVolumes"));
            for (int i = 0; i < selectedObjects.size(); i++) {
                Object disk = selectedObjects.elementAt(i);
                // MessageFormat fills the resource text with the source disk and its mapped
                // target. A disk with no entry in the map passes null, which MessageFormat renders
                // as "null".
                vec.add("  " + MessageFormat.format(VxVmCommon.resource.getText("StorageMigrationWizard_DISK_TO_DISK"),
                        new Object[] { disk, sourceAndTargetDisks.get(disk) }));
            }
        }
        summaryPage.setSpecifications(vec);
    }

    /**
     * Joins elements with ", ": [a, b, c] gives "a, b, c", and an empty vector gives "".
     */
    private static String join(Vector v)
    {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < v.size(); i++) {
            if (i > 0)
                buffer.append(", ");
            buffer.append(v.elementAt(i));
        }
        return buffer.toString();
    }

    public final void dispose()
    {
        // Guards against a second removal when both shutdown and a normal close call dispose.
        if (registry != null) {
            registry.removeShutdownListener(this);
            registry = null;
        }
        super.dispose();
    }

    public void shutdown(VShutdownEvent se)
    {
        // A registry shutdown closes the wizard through the same path as a normal dispose.
        dispose();
    }
}
