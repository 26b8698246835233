package vrts.vxvm.ce.gui.wizards;

import java.util.Vector;

import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VSSSqlRestore;

/**
 * Summary page of the restore wizard. Finish builds the restore request from the wizard's
 * choices, has the wizard's action send it and closes the wizard.
 */
public class VSSSqlRestorePage5 extends DefaultSFWizardPage
{
    private static final long serialVersionUID = 1L;
    private VSSSqlRestoreWizard m_parentHandle;
    private SummaryPanel summary = new SummaryPanel();

    public VSSSqlRestorePage5(VSSSqlRestoreWizard parentHandle, String prevId)
    {
        super(parentHandle, prevId, 2);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setWelcomeMsg(VxVmCommon.resource.getText("VSSSqlRestoreWizard_SUMMARY"));
        setDescription(VxVmCommon.resource.getText("VSSSqlRestoreWizard_SUMMARY_DESCRIPTION"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        setUIPanel(summary);
    }

    /** Each element is one line of the summary. */
    public void setSpecifications(Vector v)
    {
        summary.setSpecifications(v);
    }

    /**
     * A failed request has already been shown to the user by the operation; the wizard closes
     * either way.
     */
    public void actOnFinish()
    {
        try
        {
            VSSSqlRestore op = new VSSSqlRestore(m_parentHandle.getWriter());
            op.setXMLFileName(m_parentHandle.getXMLfilename());
            op.setRestoreType(m_parentHandle.getRestoreType());
            Vector components = new Vector();
            components.add(m_parentHandle.getComponentName());
            op.setSubcomponents(components);
            op.setFlags((m_parentHandle.getForceFlag() ? VSSSqlRestore.FORCEFULLY_RESTORE_VOLUME : 0)
                    | (m_parentHandle.getParentsFlag() ? VSSSqlRestore.RESTORE_PARENTS : 0));
            m_parentHandle.setVSSOp(op);
            m_parentHandle.getAction().doOperation();
        }
        catch (XError e)
        {
            Bug.log(e);
        }
        actOnCancel();
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("VSSSqlRestoreWizard", m_parentHandle);
    }
}
