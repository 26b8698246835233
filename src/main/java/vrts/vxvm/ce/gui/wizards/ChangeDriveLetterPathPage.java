/*
 * Wizard page of the volume creation wizard where the user gives the new volume a drive letter or
 * a mount path. The constructor wraps a ChangeDriveLetterPathPanel built on the given IData in a
 * page panel. When Next is pressed, actOnNext copies the panel's assign option, and the drive
 * letter or mount point it selects, into the parent CreateVolumeWizard, which keeps these choices.
 * An empty mount path keeps the user on this page.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;

import vrts.common.ui.VPanel;
import vrts.fs.ce.gui.widgets.ChangeDriveLetterPathPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

public class ChangeDriveLetterPathPage extends DefaultWizardPage {
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "ChangeDriveLetterPathPage";
    private CreateVolumeWizard m_parentHandle;
    public ChangeDriveLetterPathPanel panelAssignDriveLetterPath;
    private IData object;

    public ChangeDriveLetterPathPage(CreateVolumeWizard parentHandle, String title, String description, IData object) {
        super(parentHandle, title, description);
        this.object = object;
        m_parentHandle = parentHandle;
        
        panelAssignDriveLetterPath = new ChangeDriveLetterPathPanel(m_parentHandle, this.object, 1);

        // These resource texts are set after the super call, so they take the place of the title
        // and description arguments.
        setTitle(VxVmCommon.resource.getText("CreateVolumeWizard_PATH"));
        setDescription(VxVmCommon.resource.getText("CreateVolumeWizard_DESC"));
        setUIPanel(layoutUIPanel());
        
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setWaterMark(VxVmImages.CREATE_VOLUME_BANNER);
    }

    public VPanel layoutUIPanel() {
        VPanel wizardPanel = new VPanel(new BorderLayout());
        wizardPanel.add(panelAssignDriveLetterPath, BorderLayout.WEST);
        return wizardPanel;
    }

    /**
     * actOnNext - Stores the chosen drive letter or mount point in the wizard
     * when the Next button is pressed.
     * 
     * @return String value which corresponds to the next page to display;
     *         this page's id if the mount point is empty.
     * 
     */
    public String actOnNext() {
        
        // The option is stored before it is checked, so the wizard holds it even when the mount
        // path is rejected below.
        int assignOption = panelAssignDriveLetterPath.getAssignOption();
        m_parentHandle.setAssignOption(assignOption);
        // Option 1 stores the drive letter and option 2 the mount point. Any other value stores
        // only the option.
        if (assignOption == 1) {
            m_parentHandle.setDriveLetter(panelAssignDriveLetterPath.getDriveLetter());
        } else if (assignOption == 2) {
            m_parentHandle.setMountPoint(panelAssignDriveLetterPath.getMountPoint());
            // The check reads back the value the wizard stored. A null or empty path shows an
            // error and returns this page's id, so the wizard stays on this page, with the empty
            // path still stored.
            if (m_parentHandle.getMountPoint() == null || m_parentHandle.getMountPoint().length() == 0) {
                VOptionPane.showMessageDialog(ChangeDriveLetterPathPage.this,
                                        VxVmCommon.resource.getText("CreateVolumeWizard_EmptyMountPath"), VxVmCommon.resource.getText("PRODUCT_NAME"),
                                        JOptionPane.ERROR_MESSAGE);
                return PAGE_ID;
            }
        }
        
        return m_nextPage;
    }

    /**
     * actOnHelp - Shows the help document for this page when the Help button
     * is pressed.
     * 
     */
    public void actOnHelp() {
        VxVmCommon.showDocument("NewVolumeAddDriveLetterScreen", m_parentHandle);
    }
}
