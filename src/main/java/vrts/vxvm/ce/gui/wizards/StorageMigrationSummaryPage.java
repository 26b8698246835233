/*
 * Builds and starts the disk group migration request when the storage migration wizard finishes.
 * The wizard fills the summary text through setSpecifications. On Finish the page reads the chosen
 * sources from the wizard and picks one of two ways to build a VmDiskGroupMigrate, depending on
 * the migration type. It stores the request on the wizard with setMigrationOp, then calls the
 * wizard action's doOperation and closes the wizard.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.util.Vector;

import vrts.common.ui.VPanel;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupMigrate;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Final page of the storage migration wizard: shows the summary, and on Finish builds the
 * migration request, hands it to the wizard and lets the action run it.
 */
public class StorageMigrationSummaryPage extends DefaultSFWizardPage
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "StorageMigrationSummaryPage";
    private StorageMigrationWizard mParentHandle;
    private SummaryPanel summary;

    public StorageMigrationSummaryPage(StorageMigrationWizard parentHandle, String pageID)
    {
        super(parentHandle, pageID, 2);
        mParentHandle = parentHandle;
        setSkipButtonFlags(1);
        setWelcomeMsg(VxVmCommon.resource.getText("StorageMigrationSummaryPage_TITLE"));
        setDescription(VxVmCommon.resource.getText("StorageMigrationSummaryPage_DESCRIPTION"));
        setWaterMark(VxVmImages.ADD_DISK_BANNER);
        setUIPanel(buildUI());
    }

    protected VPanel buildUI()
    {
        summary = new SummaryPanel();
        // The scroll pane is a package-visible field of SummaryPanel, so its preferred size sets
        // the size of the summary area on this page.
        summary.scrollPane.setPreferredSize(new Dimension(391, 330));
        return summary;
    }

    /** Each element is one line of the summary. */
    public void setSpecifications(Vector v)
    {
        summary.setSpecifications(v);
    }

    public String actOnPrevious()
    {
        // Previous always goes back to the page whose id is StorageMigrationNewPage4.PAGE_ID.
        return StorageMigrationNewPage4.PAGE_ID;
    }

    /** A failed request was shown by the operation; the wizard closes either way. */
    public void actOnFinish()
    {
        setFinishButtonFlags(2);
        setPreviousButtonFlags(2);
        Vector sources = mParentHandle.getSelectedObjectsForMigration();
        try {
            VmDiskGroupMigrate op;
            // Types 1 and 2 migrate volumes. The disk group is taken from the first selected
            // object, so the selection must be non-empty and hold VmVolume objects. An empty
            // selection throws from elementAt, and that exception is not an XError, so it is not
            // caught here.
            if (mParentHandle.getMigrationType() != 3) {
                VmDiskGroup dg = ((VmVolume) sources.elementAt(0)).getDiskGroup();
                op = new VmDiskGroupMigrate(dg);
                op.setVolumes(sources);
                op.setTargetDisks(mParentHandle.getTargetDisks());
            } else {
                Vector targets = new Vector();
                // Type 3 builds targets in the same order as sources, so element i of targets is
                // the mapped target of source disk i. A source with no entry in the map adds null.
                for (int i = 0; i < sources.size(); i++) {
                    targets.add(mParentHandle.sourceAndTargetDisks.get(sources.elementAt(i)));
                }
                op = new VmDiskGroupMigrate(mParentHandle.getDiskGroup());
                op.setSourceDisks(sources);
                op.setTargetDisks(targets);
            }
            // The request is stored on the wizard before doOperation is called.
            mParentHandle.setMigrationOp(op);
            mParentHandle.getAction().doOperation();
        } catch (XError e) {
            // Only XError is caught and logged; any other exception leaves this method before
            // actOnCancel runs.
            Bug.log(e);
        }
        actOnCancel();
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("StorageMigrationDynDiskGrp", mParentHandle);
    }
}
