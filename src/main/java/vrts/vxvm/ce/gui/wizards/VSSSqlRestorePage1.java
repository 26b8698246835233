/*
 * Sets the restore wizard's welcome texts, watermark images and button flags, and opens the
 * restore help topic.
 */
package vrts.vxvm.ce.gui.wizards;

import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * Welcome page of the restore wizard.
 */
public class VSSSqlRestorePage1 extends DefaultSFWizardPage
{
    private static final long serialVersionUID = 1L;
    private VSSSqlRestoreWizard m_parentHandle;

    public VSSSqlRestorePage1(VSSSqlRestoreWizard parentHandle, String name)
    {
        super(parentHandle, name, 1);

        m_parentHandle = parentHandle;
        setDescription(VxVmCommon.resource.getText("VSSSqlRestoreWizard_MESSAGE"));
        setWelcomeMsg(VxVmCommon.resource.getText("VSSSqlRestoreWizard_WELCOME"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
    }

    public void actOnHelp()
    {
        // Uses the same help topic as the other restore pages.
        VxVmCommon.showDocument("VSSSqlRestoreWizard", m_parentHandle);
    }
}
