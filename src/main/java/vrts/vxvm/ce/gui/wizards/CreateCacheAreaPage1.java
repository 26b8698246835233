/*
 * Welcome page of the cache area creation wizard: it shows the welcome text and watermark images.
 * When Next is pressed, it builds the panel of the second page before the wizard moves on. This
 * defers the disk and cache area lookups in that panel until the user leaves this page.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;

import vrts.ob.gui.utils.WaitCursorUtility;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

public class CreateCacheAreaPage1 extends DefaultSFWizardPage
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "CreateCacheAreaPage1";
    private CreateCacheAreaWizard m_parentHandle;

    public CreateCacheAreaPage1(
            CreateCacheAreaWizard parentHandle,
            String name)
    {
        super(parentHandle, name, 1);

        m_parentHandle = parentHandle;
        setDescription(VxVmCommon.resource.getText("CreateCacheAreaWizard_MESSAGE"));
        setWelcomeMsg(VxVmCommon.resource.getText("CreateCacheAreaWizard_WELCOME"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
        setPreferredSize(new Dimension(200, 114));
    }

    public String actOnNext()
    {
        // The wait cursor covers buildUI on the second page, which queries disks and cache areas.
        // buildUI returns its cached panel on later calls, so going back and then forward again
        // does not rebuild it.
        WaitCursorUtility.showWaitCursor(this);
        // build the UI of the next page
        m_parentHandle.createCacheAreaPage2.setUIPanel(
                m_parentHandle.createCacheAreaPage2.buildUI());
        WaitCursorUtility.hideWaitCursor(this);
        return m_nextPage;
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("CreateCacheAreaWizard", m_parentHandle);
    }
}
