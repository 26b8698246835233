/*
 * Builds a VSS snapshot request for one writer component across four pages registered by id. The
 * first page's anonymous nextPage either moves to the synchronized-snapshot page, or clears the
 * synchronized state and fills the summary page. The later pages get the writer object and hold
 * their choices in this wizard through the protected setters and getters. The summary's Finish
 * calls performOperation. It builds a VSSSqlSnapshot from page1's stored choices, plus the held
 * command for a synchronized snapshot, exposes it through getVSSOp and then asks the action to
 * run.
 */
package vrts.vxvm.ce.gui.wizards;

import java.util.Map;
import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.util.objects2.VSSSqlSnapshot;
import vrts.vxvm.util.objects2.VmWriter;

/**
 * Snapshots a component of the SQL writer into a backup set. After the first page it offers the
 * synchronized-snapshot page (and its plex page) when the component's volumes are replicated,
 * then the summary, whose Finish builds the snapshot request and has the action send it.
 */
public class VSSSqlSnapshotWizard extends Wizard
{
    private static final long serialVersionUID = 1L;
    private static final String PAGE1 = "VSSSqlSnapshotPage1";
    private static final String PAGE4 = "VSSSqlSnapshotPage4";
    private IAction action;
    private VmWriter writer;
    private VSSSqlSnapshot vssOp;
    private boolean syncSnapshot;
    private Vector secHosts;
    /**
     * Held only for the synchronized-snapshot pages; the request built here reads neither this nor
     * rvgObj.
     */
    private String rlinkList;
    private IData rvgObj;
    /**
     * Starts empty and is reset to empty when the snapshot is not synchronized. It reaches the
     * request only when syncSnapshot is true.
     */
    private String vxIbcCommand = "";
    private Map hostToVolPlexMap;
    private Map hostToSelVolPlexMap;
    protected VSSSqlSnapshotPage1 page1;
    protected VSSSqlSyncSnapshotPage syncPage;
    protected VSSSqlSecondaryPlexPage secPlexPage;
    protected VSSSqlSnapshotPage4 page4;

    public VSSSqlSnapshotWizard(IAction action, IData object)
    {
        super(VxVmCommon.resource.getText("VSSSqlSnapshotWizard_TITLE"), true);
        this.action = action;
        try
        {
            writer = new VmWriter(object);
        }
        catch (InvalidTypeException e)
        {
            Bug.log(e);
        }
        page1 = new VSSSqlSnapshotPage1(this, PAGE1, object, "VSSSqlSnapshotWizard")
        {
            private static final long serialVersionUID = 1L;

            protected String nextPage()
            {
                // When the sync page accepts, its panel is rebuilt after page1 has stored the new
                // component and volumes.
                if (syncPage.checkSynchronizedSnapshot())
                {
                    syncPage.setUIPanel(syncPage.buildUI());
                    return VSSSqlSyncSnapshotPage.PAGE_ID;
                }
                // Otherwise synchronized choices from an earlier pass (after Back) are cleared.
                // secHosts stays set, but it is ignored while syncSnapshot is false.
                syncSnapshot = false;
                vxIbcCommand = "";
                hostToVolPlexMap = null;
                hostToSelVolPlexMap = null;
                // The summary is filled before the summary page shows.
                setSpecification();
                return PAGE4;
            }
        };
        // Both later pages get the writer object and the ids of their neighbours in the flow. The
        // sync page sits between page1 and the plex page, and the plex page between sync and the
        // summary.
        syncPage = new VSSSqlSyncSnapshotPage(this, PAGE1, VSSSqlSecondaryPlexPage.PAGE_ID, object);
        secPlexPage = new VSSSqlSecondaryPlexPage(this, VSSSqlSyncSnapshotPage.PAGE_ID, PAGE4, object);
        page4 = new VSSSqlSnapshotPage4(this);
        addWizardPage(page1, PAGE1);
        addWizardPage(syncPage, VSSSqlSyncSnapshotPage.PAGE_ID);
        addWizardPage(secPlexPage, VSSSqlSecondaryPlexPage.PAGE_ID);
        addWizardPage(page4, PAGE4);
    }

    public final VSSSqlSnapshot getVSSOp()
    {
        return vssOp;
    }

    protected final Vector getSelectedVolumes()
    {
        return page1.getVolumes();
    }

    protected final String getXMLfilename()
    {
        return page1.getXMLfilename();
    }

    protected final void setSyncSnapshot(boolean syncSnapshot)
    {
        this.syncSnapshot = syncSnapshot;
    }

    protected final void setSecHosts(Vector secHosts)
    {
        this.secHosts = secHosts;
    }

    protected final void setRlinkList(String rlinkList)
    {
        this.rlinkList = rlinkList;
    }

    protected final String getRlinkList()
    {
        return rlinkList;
    }

    protected final void setRvgObj(IData rvgObj)
    {
        this.rvgObj = rvgObj;
    }

    protected final IData getRvgObj()
    {
        return rvgObj;
    }

    protected final void setVxIbcCommand(String vxIbcCommand)
    {
        this.vxIbcCommand = vxIbcCommand;
    }

    protected final void setHostToVolPlexMap(Map hostToVolPlexMap)
    {
        this.hostToVolPlexMap = hostToVolPlexMap;
    }

    protected final Map getHostToVolPlexMap()
    {
        return hostToVolPlexMap;
    }

    protected final void setHostToSelVolPlexMap(Map hostToSelVolPlexMap)
    {
        this.hostToSelVolPlexMap = hostToSelVolPlexMap;
    }

    /**
     * The page the summary goes back to: the first page when the volumes are not replicated, the
     * plex page when plexes were chosen there, else the synchronized-snapshot page.
     */
    protected final String getSummaryPrevious()
    {
        return !syncPage.isSyncSnapshot() ? PAGE1
                : hostToSelVolPlexMap != null ? VSSSqlSecondaryPlexPage.PAGE_ID : VSSSqlSyncSnapshotPage.PAGE_ID;
    }

    protected final void setSpecification()
    {
        // Hosts are passed only for a synchronized snapshot; null leaves the hosts line out of the
        // summary.
        page4.setSpecifications(page1.getSpecification(syncSnapshot ? secHosts : null));
    }

    /** Builds the snapshot request from the choices and has the action send it. */
    protected final void performOperation() throws XError
    {
        // A new request is built on each Finish.
        vssOp = new VSSSqlSnapshot(writer);
        vssOp.setXMLFileName(getXMLfilename());
        // The request takes a list of component names, and this wizard always puts exactly one in
        // it.
        Vector components = new Vector();
        components.add(page1.getComponent().getName());
        vssOp.setComponentNamez(components);
        vssOp.setVolumes(getSelectedVolumes());
        if (syncSnapshot)
        {
            // For a snapshot that is not synchronized, no command is set on the request.
            vssOp.setVxIbcCommand(vxIbcCommand);
        }
        // Runs after the request is complete, so getVSSOp returns it while the action runs.
        action.doOperation();
    }
}
