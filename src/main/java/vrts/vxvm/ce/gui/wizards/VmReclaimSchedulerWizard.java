/*
 * Builds one of two requests for a list of volumes: a reclaim operation, or a VSSSnapshotScheduler
 * with the reclaim op code. When schedule is set and there is at least one volume, the flow is the
 * schedule page and then the volumes page; otherwise it is the volumes page alone. The volumes
 * page's Finish picks the request by the schedule flag and builds it on the misc object of the
 * first volume. It then runs the action, logs any XError and closes the wizard.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.ce.gui.schedule.JPSchedule;
import vrts.vxvm.ce.gui.schedule.SchTabGeneralNew;
import vrts.vxvm.util.objects2.VSSSnapshotScheduler;
import vrts.vxvm.util.objects2.VmMiscReclaim;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmSchedule;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Reclaims the storage of the given volumes now, or schedules it. Reclaim now is one page listing
 * the volumes; a schedule is the schedule tab, then that list. Finish builds the operation, which
 * the action reads back through getReclaimOp or getVSSOp when the wizard calls its doOperation.
 * Without volumes the wizard says so and offers no Finish.
 */
public class VmReclaimSchedulerWizard extends Wizard {

    private static final long serialVersionUID = 1L;
    private static final String SCHEDULE_PAGE = "VmReclaimSchedulePage";
    private static final String VOLUMES_PAGE = "VmReclaimVolumesPage";

    private IAction action;
    /**
     * The elements are VmVolume. The first one supplies the misc object each request is built on,
     * and the whole list goes into the request and into the on-screen list.
     */
    private Vector volumes;
    private boolean schedule;
    /**
     * Created only together with the schedule page, and null otherwise.
     */
    private JPSchedule jpSchedule;
    private SchTabGeneralNew generalTab;
    private VmMiscReclaim reclaimOp;
    private VSSSnapshotScheduler vssOp;

    public VmReclaimSchedulerWizard(IAction action, Vector volumes, String title, int wizardSize, boolean schedule) {
        super(title, true);
        this.action = action;
        this.volumes = volumes;
        this.schedule = schedule;
        // An empty list gets no schedule page, even when scheduling.
        if (schedule && !volumes.isEmpty()) {
            jpSchedule = new JPSchedule();
            generalTab = new SchTabGeneralNew(jpSchedule);
            DefaultWizardPage page = new DefaultWizardPage(this, null, VOLUMES_PAGE);
            page.setTitle(VxVmCommon.resource.getText("VmReclaimSchedulerWizard_SCHEDULE"));
            page.setDescription(VxVmCommon.resource.getText("VmReclaimSchedulerWizard_SCHEDULE_DESCR"));
            page.setUIPanel(generalTab.getBasicPanel());
            page.setSkipButtonFlags(1);
            page.setFinishButtonFlags(1);
            page.setPreviousButtonFlags(1);
            addWizardPage(page, SCHEDULE_PAGE);
        }
        addWizardPage(new VolumesPage(), VOLUMES_PAGE);
        pack();
    }

    public boolean isShedule() {
        return schedule;
    }

    public VSSSnapshotScheduler getVSSOp() {
        return vssOp;
    }

    public VmMiscReclaim getReclaimOp() {
        return reclaimOp;
    }

    /** Builds the schedule's request from the saved tab. */
    private void buildScheduler() throws XError {
        // The tab is saved first, so fill reads the values just entered.
        generalTab.saveData();
        vssOp = new VSSSnapshotScheduler(VmObjectFactory.getMiscObject(((VmVolume) volumes.elementAt(0)).getIData()));
        // The op code is set before fill adds the schedule's own fields.
        vssOp.setOpCode(VmSchedule.TP_RECLAIM);
        jpSchedule.fill(vssOp);
        vssOp.setVolumeids(volumes);
    }

    /** The volumes to reclaim, whose Finish runs the reclaim or its schedule. */
    private class VolumesPage extends DefaultSFWizardPage {

        private static final long serialVersionUID = 1L;

        VolumesPage() {
            // The id before this page is the schedule page only when scheduling. If the list is
            // empty, no such page exists, and the Previous flags set next allow for that case.
            super(VmReclaimSchedulerWizard.this, schedule ? SCHEDULE_PAGE : VOLUMES_PAGE, 2);
            setTitle(VxVmCommon.resource.getText("VmReclaimSchedulerWizard_VOLUMES"));
            setSkipButtonFlags(1);
            // The flag is 0 only when a schedule page precedes this one; every other case gets 1.
            setPreviousButtonFlags(schedule && !volumes.isEmpty() ? 0 : 1);
            if (volumes.isEmpty()) {
                setDescription(VxVmCommon.resource.getText("VmReclaimSchedulerWizard_NO_VOLUMES"));
                setFinishButtonFlags(1);
                // Returns before any list panel is set, so the page shows only the message.
                return;
            }
            setDescription(VxVmCommon.resource.getText(schedule ? "VmReclaimSchedulerWizard_SUMMARY_DESCR"
                    : "VmReclaimSchedulerWizard_VOLUMES_DESCR"));
            JPanel panel = new JPanel(new BorderLayout());
            // The JList shows each volume through its toString.
            panel.add(new JScrollPane(new JList(volumes)), BorderLayout.CENTER);
            setUIPanel(panel);
        }

        public void actOnFinish() {
            try {
                // Only one of vssOp and reclaimOp is built per Finish.
                if (schedule) {
                    buildScheduler();
                } else {
                    reclaimOp = new VmMiscReclaim(
                            VmObjectFactory.getMiscObject(((VmVolume) volumes.elementAt(0)).getIData()));
                    reclaimOp.setVolumes(volumes);
                }
                // The action runs only after the chosen request is built. An XError from building
                // or running it is logged.
                action.doOperation();
            } catch (XError e) {
                Bug.log(e);
            }
            // Closes the wizard whether or not the request failed.
            actOnCancel();
        }
    }
}
