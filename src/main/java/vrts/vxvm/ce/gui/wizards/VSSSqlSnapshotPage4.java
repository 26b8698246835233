package vrts.vxvm.ce.gui.wizards;

import java.util.Vector;

import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * Summary page of the snapshot wizard. Back returns to the page the summary came from; Finish
 * has the wizard build and send the snapshot request and closes the wizard.
 */
public class VSSSqlSnapshotPage4 extends DefaultSFWizardPage
{
    private static final long serialVersionUID = 1L;
    private VSSSqlSnapshotWizard m_parentHandle;
    private SummaryPanel summary = new SummaryPanel();

    public VSSSqlSnapshotPage4(VSSSqlSnapshotWizard parentHandle)
    {
        super(parentHandle, null, 2);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setWelcomeMsg(VxVmCommon.resource.getText("VSSSqlRestoreWizard_SUMMARY"));
        setDescription(VxVmCommon.resource.getText("VSSSqlSnapshotWizard_SUMMARY_DESCRIPTION"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        setUIPanel(summary);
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
        try
        {
            m_parentHandle.performOperation();
        }
        catch (XError e)
        {
            Bug.log(e);
        }
        actOnCancel();
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("VSSSqlSnapshotWizard", m_parentHandle);
    }
}
