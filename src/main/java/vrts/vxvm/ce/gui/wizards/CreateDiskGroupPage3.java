package vrts.vxvm.ce.gui.wizards;

import java.awt.Color;
import java.util.Vector;

import javax.swing.UIManager;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VDSDiskadd;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmMisc;
import vrts.vxvm.util.objects2.VmMiscDiskadd;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Summary page of the disk group wizard. Finish builds the disk-add operation from the wizard's
 * choices, stores it in the wizard and has the wizard's action send it.
 */
public class CreateDiskGroupPage3 extends DefaultSFWizardPage {

    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "CreateDiskGroupPage3";

    private CreateDiskGroupWizard m_parentHandle;
    private SummaryPanel summary = new SummaryPanel();

    public CreateDiskGroupPage3(CreateDiskGroupWizard parentHandle, String prevId) {
        super(parentHandle, prevId, 2);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setWelcomeMsg(VxVmCommon.resource.getText("CreateDiskGroupWizard_SUMMARY"));
        setDescription(VxVmCommon.resource.getText("CreateDiskGroupWizard_SUMMARY_DESCRIPTION"));
        setWaterMark(VxVmImages.NEW_DG_BANNER);
        summary.scrollPane.getViewport().setBackground((Color) UIManager.getDefaults().get("Table.background"));
        setUIPanel(summary);
    }

    /** Each element is a String and becomes one line of the summary. */
    public void setSpecifications(Vector v) {
        summary.setSpecifications(v);
    }

    /** After page 2 jumped here (a VDS group), Back returns to page 2. */
    public String actOnPrevious() {
        String prev = m_parentHandle.getPrevPage();
        m_parentHandle.savePrevPage(null);
        return prev != null ? prev : super.actOnPrevious();
    }

    /**
     * With EMC running, page 2's Next has created the group already. Otherwise the group is
     * created now; the wizard closes once that succeeded.
     */
    public void actOnFinish() {
        IData node = ((VmDisk) m_parentHandle.getDisks().elementAt(0)).getIData();
        if (VxVmCommon.isEMCRunning(node)
                || performOperation(false, (VBaseFrame) Environment.getParentFrame()) == 0) {
            actOnCancel();
        }
    }

    /**
     * Builds VDSDiskadd for a VDS group, else VmMiscDiskadd, on the misc object of the first disk,
     * stores it in the wizard and has the wizard's action run it. Answers 0 on success; a failure
     * has been shown to the user by the operation.
     */
    public int performOperation(boolean isEMCRunning, VBaseFrame parent) {
        Vector disks = m_parentHandle.getDisks();
        VmMisc misc = VmObjectFactory.getMiscObject(((VmDisk) disks.elementAt(0)).getIData());
        try {
            if (m_parentHandle.getVDSType()) {
                VDSDiskadd op = new VDSDiskadd(misc);
                op.setCreatedg(true);
                op.setDisks(disks);
                m_parentHandle.setVDSCreateDiskGroupOp(op);
            } else {
                VmMiscDiskadd op = new VmMiscDiskadd(misc);
                op.setDgname(m_parentHandle.getDGName());
                op.setDisks(disks);
                op.setCreatedg(true);
                op.setShared(m_parentHandle.getShared());
                op.setPrivate(m_parentHandle.getPrivate());
                op.setCreateldm(m_parentHandle.getLDMType());
                op.setClustershared(m_parentHandle.isCVMType());
                String comment = m_parentHandle.getComment();
                if (comment != null && comment.trim().length() > 0) {
                    op.setComment(comment.trim());
                }
                if (m_parentHandle.getDisksName().size() > 0) {
                    op.setDisknames(m_parentHandle.getDisksName());
                }
                if (m_parentHandle.getSeedNameEnable()) {
                    op.setSeedname(m_parentHandle.getSeedName());
                }
                if (m_parentHandle.getActivationMode() != null) {
                    op.setActivationmode(m_parentHandle.getActivationMode());
                }
                m_parentHandle.setCreateDiskGroupOp(op);
            }
            m_parentHandle.getAction().doOperation();
        } catch (XError e) {
            return -1;
        }
        return 0;
    }

    public void actOnHelp() {
        VxVmCommon.showDocument("NewDynamicGroupSelectDisksScreen", m_parentHandle);
    }
}
