/*
 * Shows the disks chosen for a new disk group in a read-only, two-column table of name and size.
 * The constructor builds an empty table. updateDiskInfo refills it from the wizard's disks at the
 * time of the call, so the table shows the current choice only after that call.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.util.VNumUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmDisk;

/**
 * Lists the disks chosen for the new group with their sizes (OS type 0).
 */
public class CreateDiskGroupInfoPage extends DefaultWizardPage {

    private static final long serialVersionUID = 1L;
    private CreateDiskGroupWizard m_parentHandle;
    /**
     * isCellEditable always answers false, so no cell of the table can be edited.
     */
    private DefaultTableModel model = new DefaultTableModel(new Object[] {
            VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
            VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE") }, 0) {
        private static final long serialVersionUID = 1L;

        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    public CreateDiskGroupInfoPage(CreateDiskGroupWizard parentHandle, String prevId, String nextId, Vector disks) {
        super(parentHandle, prevId, nextId);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("CreateDiskGroupInfoPage_TITLE"));
        setDescription(VxVmCommon.resource.getText("CreateDiskGroupInfoPage_DESCRIPTION"));
        setWaterMark(VxVmImages.NEW_DG_BANNER);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        setUIPanel(panel);
    }

    /** Fills the table with the wizard's current disks; the wizard goes on. */
    public boolean updateDiskInfo() {
        // Emptying the table first keeps repeated calls from stacking rows.
        model.setRowCount(0);
        Vector disks = m_parentHandle.getDisks();
        for (int i = 0; i < disks.size(); i++) {
            VmDisk disk = (VmDisk) disks.elementAt(i);
            // The size text comes from the disk's public length and that disk's own block size, so
            // disks with different block sizes are each converted correctly.
            model.addRow(new Object[] { disk.getName(), VNumUtil.sizeToGridDisplayUnits(disk.getPublen(), (byte) 5,
                    VNumUtil.SHORT_DISPLAY, 2, VxVmCommon.getBlockSize(disk.getIData())) });
        }
        // The result is always true, whatever the disks are.
        return true;
    }

    public void actOnHelp() {
        VxVmCommon.showDocument("NewDynamicGroupSelectDisksScreen", m_parentHandle);
    }
}
