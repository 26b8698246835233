/*
 * Shows the welcome text of the grow cache area wizard. Its Next builds the second page's panel,
 * so that page's content is created only when the user leaves this page.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;

import vrts.ob.gui.utils.WaitCursorUtility;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * Welcome page of the grow cache area wizard. Its Next builds the UI of the second page.
 */
public class GrowCacheAreaPage1 extends DefaultSFWizardPage
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "GrowCacheAreaPage1";
    private GrowCacheAreaWizard m_parentHandle;

    public GrowCacheAreaPage1(
            GrowCacheAreaWizard parentHandle,
            String name)
    {
        super(parentHandle, name, 1);

        m_parentHandle = parentHandle;
        setDescription(VxVmCommon.resource.getText("GrowCacheAreaWizard_MESSAGE"));
        setWelcomeMsg(VxVmCommon.resource.getText("GrowCacheAreaWizard_WELCOME"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
        // Sets a preferred size for the welcome page.
        setPreferredSize(new Dimension(200, 114));
    }

    public String actOnNext()
    {
        // The second page's panel is replaced on every Next. Going back and pressing Next again
        // gives a freshly built panel, not the earlier one.
        WaitCursorUtility.showWaitCursor(this);
        // build the UI of the next page
        m_parentHandle.addSSDPage2.setUIPanel(
                m_parentHandle.addSSDPage2.buildUI());
        WaitCursorUtility.hideWaitCursor(this);
        return m_nextPage;
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("GrowCacheAreaWizard", m_parentHandle);
    }
}
