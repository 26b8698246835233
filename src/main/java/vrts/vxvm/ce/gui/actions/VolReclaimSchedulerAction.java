/*
 * Offers a scheduled volume reclaim task, built the same way as the plain reclaim action but
 * labelled with the VOL_SHEDULER_RECLAIM_ID text. It opens the wizard with true as the final flag.
 * actionPerformed filters the volumes and stores the wizard, and doOperation later reads that
 * stored wizard, so the two must be called in that order. The chosen operation is wrapped in a
 * VmScheduler and given to AsynchUtility along with a new VmTaskCallback.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;
import java.util.Vector;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.utils.task.AsynchUtility;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.wizards.VmReclaimSchedulerWizard;
import vrts.vxvm.util.objects2.VSSSnapshotScheduler;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmMiscReclaim;
import vrts.vxvm.util.objects2.VmScheduler;
import vrts.vxvm.util.objects2.VmTaskCallback;
import vrts.vxvm.util.objects2.VmVolume;

public class VolReclaimSchedulerAction extends VmDefaultTaskAction {

    private static final long serialVersionUID = 1L;
    /**
     * The Vector constructor replaces this list with the caller's own Vector, while the other
     * constructor adds its one volume to it.
     */
    private Vector volumes = new Vector();
    VmReclaimSchedulerWizard wizard;

    public VolReclaimSchedulerAction(VmVolume volume) {
        super(VxVmCommon.resource.getText("VOL_SHEDULER_RECLAIM_ID"));
        volumes.add(volume);
    }

    public VolReclaimSchedulerAction(Vector volumes) {
        super(VxVmCommon.resource.getText("VOL_SHEDULER_RECLAIM_ID"));
        this.volumes = volumes;
    }

    public void actionPerformed(ActionEvent e) {
        // At least one volume is required, because elementAt(0) on an empty Vector throws
        // ArrayIndexOutOfBoundsException; the title always uses the first volume, whether or not
        // it passes the filter.
        String title = VxVmCommon.getLocalizedDialogTitle("VmReclaimSchedulerWizard_TITLE_VOL2",
                ((VmVolume) volumes.elementAt(0)).getIData());
        int wizardSize = 3;
        Vector reclaimVolumes = checkVolumesForReclaim(volumes);

        // The only difference from the plain reclaim action is this final true argument and the
        // resource key given to the superclass.
        wizard = new VmReclaimSchedulerWizard(this, reclaimVolumes, title, wizardSize, true);
        wizard.setVisible(true);
    }

    public final OperationResponse doOperation() throws XError {
        OperationResponse response = null;
        VmScheduler schedulerOp = null;
        VmTaskCallback callback = null;
        // configureOperation is applied only to the VSS scheduler operation; the reclaim operation
        // is wrapped with no further setup beyond turning off error display.
        if (wizard.isShedule()) {
            VSSSnapshotScheduler vssOp = wizard.getVSSOp();
            configureOperation(vssOp);
            vssOp.setShowErrors(false);
            schedulerOp = new VmScheduler(vssOp);
            callback = new VmTaskCallback();
            AsynchUtility.scheduleAsynchronousTask(callback, schedulerOp);
        } else {
            VmMiscReclaim reclaimOp = wizard.getReclaimOp();
            reclaimOp.setShowErrors(false);
            schedulerOp = new VmScheduler(reclaimOp);
            callback = new VmTaskCallback();
            AsynchUtility.scheduleAsynchronousTask(callback, schedulerOp);
        }
        // Neither branch assigns response, so null is returned after scheduling.
        return response;
    }

    private Vector checkVolumesForReclaim(Vector volsToCheck) {
        Vector reclaimVols = new Vector();

        // The result keeps the input order; volumes with no disks, or only disks whose TP type is
        // not 2, never reach the result.
        for (int i = 0; i < volsToCheck.size(); i++) {
            VmVolume vol = (VmVolume) volsToCheck.elementAt(i);

            /*
             * Shared volumes qualify only on the master node or when online;
             * a volume is kept if at least one of its disks has TP type 2
             */
            if (!vol.isVolumeClusterShared() || (VxVmCommon.checkIsMaster(vol.getIData()) || vol.isVolumeOnline())) {
                Vector disks = vol.getDisksForVolume();
                for (int j = 0; j < disks.size(); j++) {
                    VmDisk disk = (VmDisk) disks.elementAt(j);
                    if (disk.getTPType() == 2) {
                        reclaimVols.add(vol);
                        // break ends the disk scan once a disk matches, so a volume with several
                        // TP type 2 disks is still added only once.
                        break;
                    }
                }
            }
        }

        return reclaimVols;
    }
}
