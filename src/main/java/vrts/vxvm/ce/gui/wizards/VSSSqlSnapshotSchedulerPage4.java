package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.Vector;

import vrts.common.ui.VPanel;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.schedule.JPSchedule;
import vrts.vxvm.ce.gui.schedule.SchTabGeneralNew;

/**
 * Last page of the snapshot scheduler wizard: the schedule tab above the summary. Back returns to
 * the page it came from; Finish has the wizard build and send the scheduler request and closes
 * the wizard.
 */
public class VSSSqlSnapshotSchedulerPage4 extends DefaultSFWizardPage
{
    private static final long serialVersionUID = 1L;
    private VSSSqlSnapshotSchedulerWizard m_parentHandle;
    private JPSchedule schedule = new JPSchedule();
    private SchTabGeneralNew generalTab = new SchTabGeneralNew(schedule);
    private SummaryPanel summary = new SummaryPanel();
    private VPanel uiPane;

    public VSSSqlSnapshotSchedulerPage4(VSSSqlSnapshotSchedulerWizard parentHandle)
    {
        super(parentHandle, null, 2);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setWelcomeMsg(VxVmCommon.resource.getText("VSSSqlSnapshotSchedulerWizard_SCHEDULE"));
        setDescription(VxVmCommon.resource.getText("VSSSqlSnapshotSchedulerWizard_SCHEDULE_DESCRIPTION"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        setUIPanel(buildUI());
    }

    /** Built once: the schedule tab with the summary below it. */
    protected VPanel buildUI()
    {
        if (uiPane == null)
        {
            uiPane = new VPanel(new BorderLayout());
            uiPane.add(generalTab.getBasicPanel(), BorderLayout.NORTH);
            uiPane.add(summary, BorderLayout.CENTER);
        }
        return uiPane;
    }

    /** Each element is one line of the summary. */
    public void setSpecifications(Vector v)
    {
        summary.setSpecifications(v);
    }

    public String actOnPrevious()
    {
        return m_parentHandle.getSummaryPrevious();
    }

    /** A failed request has already been shown by the operation; the wizard closes either way. */
    public void actOnFinish()
    {
        generalTab.saveData();
        try
        {
            m_parentHandle.performOperation(schedule);
        }
        catch (XError e)
        {
            Bug.log(e);
        }
        actOnCancel();
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("VSSSqlSnapshotSchedulerWizard", m_parentHandle);
    }
}
