package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import vrts.common.ui.VLabel;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.DiskCheckImplementer;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmMiscDiskencap;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Lists the checked disks and whether each is initialized or encapsulated (OS types other than 0).
 * A disk whose check flags force encapsulation keeps it; one that may be encapsulated (flag 1 only)
 * leaves the choice to the user. Next hands the choices to the wizard.
 */
public class DiskAddCheckPage extends DefaultWizardPage {

    private static final long serialVersionUID = 1L;
    private DiskCheckImplementer m_parentHandle;
    private Vector disks = new Vector();
    private Vector choosable = new Vector();
    private boolean reboot;
    private VLabel rebootLabel = new VLabel(VxVmCommon.resource.getText("DiskAddCheckPage_REBOOT"));
    private DefaultTableModel model = new DefaultTableModel(new Object[] {
            VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
            VxVmCommon.resource.getText("DiskAddCheckPage_ENCAP") }, 0) {
        private static final long serialVersionUID = 1L;

        public Class getColumnClass(int column) {
            return column == 1 ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int row, int column) {
            return column == 1 && choosable.contains(disks.elementAt(row));
        }
    };

    public DiskAddCheckPage(CreateDiskGroupWizard parentHandle, String prevId, String nextId) {
        super(parentHandle, prevId, nextId);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("DiskAddCheckPage_TITLE"));
        setDescription(VxVmCommon.resource.getText("DiskAddCheckPage_DESCRIPTION"));
        setWaterMark(VxVmImages.ADD_DISK_BANNER);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        panel.add(rebootLabel, BorderLayout.SOUTH);
        setUIPanel(panel);
    }

    /**
     * Fills the page from the check: flags holds one Int32 per disk. encap says whether
     * encapsulation is offered at all; cluster that a disk must be encapsulated, which needs a
     * reboot.
     */
    public void updateInfo(Vector disks, Vector flags, boolean encap, boolean cluster) {
        this.disks = new Vector(disks);
        choosable.removeAllElements();
        reboot = encap && cluster;
        rebootLabel.setVisible(reboot);
        model.setRowCount(0);
        for (int i = 0; i < disks.size(); i++) {
            VmDisk disk = (VmDisk) disks.elementAt(i);
            int flag = ((Int32) flags.elementAt(i)).intValue();
            boolean encapsulate = encap && (flag & 7) != 0 && (flag & 0x200) == 0 && !disk.isDiskStateFree();
            if (encapsulate && (flag & 6) == 0) {
                choosable.add(disk);
            }
            model.addRow(new Object[] { disk.getName(), Boolean.valueOf(encapsulate) });
        }
    }

    /** Initializes the disks not marked and encapsulates the marked ones into the new group. */
    public String actOnNext() {
        Vector encapDisks = new Vector();
        for (int i = 0; i < disks.size(); i++) {
            if (((Boolean) model.getValueAt(i, 1)).booleanValue()) {
                encapDisks.add(disks.elementAt(i));
            }
        }
        m_parentHandle.setInit(encapDisks.size() < disks.size());
        m_parentHandle.setEncap(encapDisks.size() > 0);
        m_parentHandle.setEncapReboot(reboot);
        VmMiscDiskencap op = null;
        if (encapDisks.size() > 0) {
            op = new VmMiscDiskencap(VmObjectFactory.getMiscObject(((VmDisk) encapDisks.elementAt(0)).getIData()));
            try {
                op.setDgname(m_parentHandle.getDGName());
                op.setDisks(encapDisks);
            } catch (XError e) {
                return "DiskAddCheckPage";
            }
        }
        m_parentHandle.setDiskEncapOp(op);
        return m_nextPage;
    }

    public void actOnHelp() {
        VxVmCommon.showDocument("NewDynamicGroupSelectDisksScreen", (CreateDiskGroupWizard) m_parentHandle);
    }
}
