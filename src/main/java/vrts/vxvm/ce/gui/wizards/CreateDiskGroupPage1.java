/*
 * Sets up the first page of the disk group wizard: its texts come from the resource bundle, along
 * with its banner and button flags. Help opens the topic that the info and summary pages also use.
 */
package vrts.vxvm.ce.gui.wizards;

import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * Welcome page of the disk group wizard.
 */
public class CreateDiskGroupPage1 extends DefaultSFWizardPage {

    private static final long serialVersionUID = 1L;
    private CreateDiskGroupWizard m_parentHandle;

    public CreateDiskGroupPage1(CreateDiskGroupWizard parentHandle, String nextId) {
        super(parentHandle, nextId, 1);
        m_parentHandle = parentHandle;
        setDescription(VxVmCommon.resource.getText("CreateDiskGroupWizard_MESSAGE"));
        setWelcomeMsg(VxVmCommon.resource.getText("CreateDiskGroupWizard_WELCOME"));
        setWaterMark(VxVmImages.NEW_DG_BANNER);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
    }

    public void actOnHelp() {
        // The help window is parented to the wizard rather than to this page.
        VxVmCommon.showDocument("NewDynamicGroupSelectDisksScreen", m_parentHandle);
    }
}
