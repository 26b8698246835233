/*
 * Fills a two-column tree-table model under a single Disks root. Each given disk gets one row
 * sized by its public length, with its subdisks as child rows sized by their own size. Every row
 * is a DisabledVISISObjectTreeTableNode whose first cell is the object and whose second cell is
 * its size as display text. getTreeTableModel returns this model.
 */
package vrts.vxvm.ce.util.treetable;

import java.util.Vector;

import vrts.onegui.vm.treetable.VoDisabledTreeTableNode;
import vrts.onegui.vm.treetable.VoTreeTableModel;
import vrts.onegui.vm.util.VNumUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmSubdisk;

/**
 * Lists the given disks with their subdisks under them (Name, Size); drawn like the disk filter.
 * The server reports no spare disks, so the spare flag changes nothing.
 */
public class VxVmSubDiskTreeTableFilter extends VxVmDiskTreeTableFilter {

    /**
     * Created once in the constructor. addChildren keeps appending to it, so calling it twice
     * lists the disks twice.
     */
    private VISISObjectTreeTableModel model;

    public VxVmSubDiskTreeTableFilter() {
        this(false);
    }

    public VxVmSubDiskTreeTableFilter(boolean showSpare) {
        super(false, false, false, false);
        String names[] = {VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
                          VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE")};
        Class types[] = {VoTreeTableModel.class, String.class};
        Vector rootData = new Vector();
        rootData.addElement(VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_DISKS"));
        model = new VISISObjectTreeTableModel(names, types, rootData);
    }

    @Override
    public void addChildren(Vector disks) {
        // A null list adds nothing, and so does an empty one, through the loop.
        if (disks == null)
            return;
        for (int i = 0; i < disks.size(); i++) {
            VmDisk disk = (VmDisk) disks.elementAt(i);
            DisabledVISISObjectTreeTableNode node =
                new DisabledVISISObjectTreeTableNode(row(disk, disk.getPublen()));
            // The disk row goes under the root, and its subdisks go under that disk row.
            model.appendNodeInto(node, (VoDisabledTreeTableNode) model.getRoot());
            Vector subdisks = disk.getSubdisks();
            for (int j = 0; j < subdisks.size(); j++) {
                VmSubdisk sd = (VmSubdisk) subdisks.elementAt(j);
                model.appendChild(row(sd, sd.getSize()), node);
            }
        }
    }

    /**
     * The size is converted with the block size of the object's host, so the same count of blocks
     * can read differently on two hosts.
     */
    private Vector row(VmObject object, long size) {
        Vector data = new Vector();
        data.addElement(object);
        data.addElement(VNumUtil.sizeToGridDisplayUnits(size, (byte) 5, VNumUtil.SHORT_DISPLAY, 3,
                VxVmCommon.getBlockSize(object.getIData())));
        return data;
    }

    @Override
    public VoTreeTableModel getTreeTableModel() {
        return model;
    }
}
