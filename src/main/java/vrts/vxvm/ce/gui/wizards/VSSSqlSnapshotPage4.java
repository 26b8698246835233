package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.Vector;

import vrts.common.ui.VPanel;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.onegui.vm.border.VThinBevelBorder;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.onegui.vm.widgets.VoTextArea;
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
    private VoTextArea specText = new VoTextArea();

    public VSSSqlSnapshotPage4(VSSSqlSnapshotWizard parentHandle)
    {
        super(parentHandle, null, 2);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setWelcomeMsg(VxVmCommon.resource.getText("VSSSqlRestoreWizard_SUMMARY"));
        setDescription(VxVmCommon.resource.getText("VSSSqlSnapshotWizard_SUMMARY_DESCRIPTION"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.VSS_SNAPSHOT_WATERMARK_OVERLAY);
        specText.setEditable(false);
        VScrollPane sp = new VScrollPane(VScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                VScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sp.getViewport().add(specText);
        sp.setBorder(new VThinBevelBorder());
        VPanel panel = new VPanel(new BorderLayout());
        panel.add(sp, BorderLayout.CENTER);
        setUIPanel(panel);
    }

    /** Each element is one line of the summary. */
    public void setSpecifications(Vector v)
    {
        StringBuffer spec = new StringBuffer();
        for (int i = 0; i < v.size(); i++)
        {
            spec.append((String)v.elementAt(i)).append("\n");
        }
        specText.setText(spec.toString());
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
