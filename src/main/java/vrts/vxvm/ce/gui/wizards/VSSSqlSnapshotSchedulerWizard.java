/*
 * Builds a scheduled snapshot request for one writer component across four pages registered by id.
 * The first page's anonymous nextPage either moves to the synchronized-snapshot page, or clears
 * all synchronized state and fills the schedule page's summary. The later pages hold their choices
 * here through the protected setters, and getSummaryPrevious picks where Back from the schedule
 * page leads. The schedule page's Finish calls performOperation. It turns the stored choices and
 * the filled schedule into a VSSSnapshotScheduler, exposes it through getVSSOp, and then asks the
 * action to run.
 */
package vrts.vxvm.ce.gui.wizards;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.ce.gui.schedule.JPSchedule;
import vrts.vxvm.util.objects2.VSSSnapshotScheduler;
import vrts.vxvm.util.objects2.VmSchedule;
import vrts.vxvm.util.objects2.VmWriter;

/**
 * Schedules snapshots of a component of the SQL writer. After the first page it offers the
 * synchronized-snapshot page (and its plex page) when the component's volumes are replicated,
 * then the schedule page, whose Finish builds the scheduler request and has the action send it.
 */
public class VSSSqlSnapshotSchedulerWizard extends Wizard
{
    private static final long serialVersionUID = 1L;
    private static final String PAGE1 = "VSSSqlSnapshotSchedulerPage1";
    private static final String PAGE4 = "VSSSqlSnapshotSchedulerPage4";
    private IAction action;
    private VmWriter writer;
    private VSSSnapshotScheduler vssOp;
    private boolean syncSnapshot;
    private Vector secHosts;
    private Vector secHostsWithPlex;
    /**
     * These map each host to a map of volume to plex. performOperation reads the selected map for
     * each host in secHostsWithPlex.
     */
    private Map hostToVolPlexMap;
    private Map hostToSelVolPlexMap;
    protected VSSSqlSnapshotPage1 page1;
    protected VSSSqlSyncSnapshotSchedulerPage syncPage;
    protected VSSSqlSecondaryPlexSchedulerPage secPlexPage;
    protected VSSSqlSnapshotSchedulerPage4 page4;

    public VSSSqlSnapshotSchedulerWizard(IAction action, IData object)
    {
        super(VxVmCommon.resource.getText("VSSSqlSnapshotSchedulerWizard_TITLE"), true);
        this.action = action;
        try
        {
            writer = new VmWriter(object);
        }
        catch (InvalidTypeException e)
        {
            Bug.log(e);
        }
        page1 = new VSSSqlSnapshotPage1(this, PAGE1, object, "VSSSqlSnapshotSchedulerWizard")
        {
            private static final long serialVersionUID = 1L;

            protected String nextPage()
            {
                // When the sync page accepts, its panel is rebuilt on each visit, after page1 has
                // stored the newly chosen component and volumes.
                if (syncPage.checkSynchronizedSnapshot())
                {
                    syncPage.setUIPanel(syncPage.buildUI());
                    return VSSSqlSyncSnapshotSchedulerPage.PAGE_ID;
                }
                // Otherwise every synchronized choice from an earlier pass (after Back) is
                // cleared, so neither the summary nor the request carries it.
                syncSnapshot = false;
                secHosts = null;
                secHostsWithPlex = null;
                hostToVolPlexMap = null;
                hostToSelVolPlexMap = null;
                // The summary is filled here, before the schedule page shows.
                setSpecification();
                return PAGE4;
            }
        };
        // Besides the wizard, each page gets the ids of the pages on either side of it in the
        // flow. The sync page sits between page1 and the plex page, and the plex page between sync
        // and the schedule page.
        syncPage = new VSSSqlSyncSnapshotSchedulerPage(this, PAGE1, VSSSqlSecondaryPlexSchedulerPage.PAGE_ID);
        secPlexPage = new VSSSqlSecondaryPlexSchedulerPage(this, VSSSqlSyncSnapshotSchedulerPage.PAGE_ID, PAGE4);
        page4 = new VSSSqlSnapshotSchedulerPage4(this);
        // These are the same ids that nextPage and getSummaryPrevious return.
        addWizardPage(page1, PAGE1);
        addWizardPage(syncPage, VSSSqlSyncSnapshotSchedulerPage.PAGE_ID);
        addWizardPage(secPlexPage, VSSSqlSecondaryPlexSchedulerPage.PAGE_ID);
        addWizardPage(page4, PAGE4);
    }

    public final VSSSnapshotScheduler getVSSOp()
    {
        return vssOp;
    }

    protected final Vector getSelectedVolumes()
    {
        return page1.getVolumes();
    }

    protected final void setSyncSnapshot(boolean syncSnapshot)
    {
        this.syncSnapshot = syncSnapshot;
    }

    protected final void setSecHosts(Vector secHosts)
    {
        this.secHosts = secHosts;
    }

    protected final void setSecHostsWithPlex(Vector secHostsWithPlex)
    {
        this.secHostsWithPlex = secHostsWithPlex;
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

    /** As in the snapshot wizard: the first, the plex or the synchronized-snapshot page. */
    protected final String getSummaryPrevious()
    {
        // E.g. a synchronized snapshot with plexes chosen goes back to the plex page; a
        // synchronized one without a plex choice goes back to the sync page.
        return !syncPage.isSyncSnapshot() ? PAGE1
                : hostToSelVolPlexMap != null ? VSSSqlSecondaryPlexSchedulerPage.PAGE_ID
                : VSSSqlSyncSnapshotSchedulerPage.PAGE_ID;
    }

    protected final void setSpecification()
    {
        // Hosts are passed only for a synchronized snapshot; null leaves the hosts line out.
        page4.setSpecifications(page1.getSpecification(syncSnapshot ? secHosts : null));
    }

    /** Builds the scheduler request from the schedule and the choices and has the action send it. */
    protected final void performOperation(JPSchedule s) throws XError
    {
        // A new request is built on each call. The op code is set before the schedule fills in its
        // own fields.
        vssOp = new VSSSnapshotScheduler(writer);
        vssOp.setOpCode(VmSchedule.SNAPSHOT);
        s.fill(vssOp);
        // The volume ids come from page1's de-duplicated list.
        vssOp.setVolumeids(getSelectedVolumes());
        vssOp.setXMLFileName(page1.getXMLfilename());
        vssOp.setComponentName(page1.getComponent().getName());
        if (syncSnapshot)
        {
            vssOp.setSecondaryHosts(secHosts);
            // Plexes are sent only when hosts with plexes were recorded, and each such host needs
            // an entry in hostToSelVolPlexMap.
            if (secHostsWithPlex != null)
            {
                Vector plexes = new Vector();
                for (int i = 0; i < secHostsWithPlex.size(); i++)
                {
                    Object host = secHostsWithPlex.elementAt(i);
                    Map volToPlex = (Map)hostToSelVolPlexMap.get(host);
                    for (Iterator v = volToPlex.entrySet().iterator(); v.hasNext();)
                    {
                        Map.Entry e = (Map.Entry)v.next();
                        // One string per volume, in the form host;volume;plex, e.g. host h1 with
                        // {V1=P3} gives "h1;V1;P3".
                        plexes.add(host + ";" + e.getKey() + ";" + e.getValue());
                    }
                }
                vssOp.setSecondaryPlexes(plexes);
            }
        }
        // Runs last, so getVSSOp returns the finished request while the action runs.
        action.doOperation();
    }
}
