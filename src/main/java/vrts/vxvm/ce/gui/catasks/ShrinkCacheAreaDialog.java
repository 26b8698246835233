/*
 * Shows a modal-less dialog for shrinking a cache area. It has a combo box of cache areas and a
 * tree-to-list picker where the user moves the area's disks into a selected list. The OK button
 * stays disabled while that list is empty. Choosing another area in the combo box replaces the
 * cachearea field and reloads the tree. On OK, the selection must leave at least one disk
 * unselected, and then a ShrinkCacheAreaOperation runs on the caller's thread for the current area
 * with the listed disks.
 */
package vrts.vxvm.ce.gui.catasks;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.event.Tree2ListEvent;
import vrts.onegui.vm.event.Tree2ListListener;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.widgets.VmTaskDialog;
import vrts.vxvm.ce.gui.widgets.VxVmDiskTreeTable2ListPanel;
import vrts.vxvm.ce.util.treetable.VxVmDiskTreeTableFilter;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.ShrinkCacheAreaOperation;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * The dialog to shrink a cache area
 * 
 */
public class ShrinkCacheAreaDialog extends VmTaskDialog implements Tree2ListListener, ActionListener {

    /**
     * Set by the constructor and replaced by actionPerformed when the combo selection changes;
     * doTask builds its operation from whatever area this holds at that moment.
     */
    private CacheArea cachearea = null;

    /** The tree2list. */
    private VxVmDiskTreeTable2ListPanel tree2list;

    private VoComboBox cmbCacheArea;

    /**
     * Passed to setCachingFlag on every shrink request.
     */
    public static int VXVAL_CREATE_CACHEVOLUME = 0x100;

    public ShrinkCacheAreaDialog(VBaseFrame pntFrame, CacheArea area) {
        super(pntFrame, false, "ShrinkCacheAreaAction_TITLE_ID", area);
        cachearea = area;
        // build reads cachearea, so it must run after the field is assigned.
        build();
    }

    /**
     * Builds the GUI
     */
    private void build() {
        VContentPanel panel = new VContentPanel();

        VPanel gridPanel = new VPanel();
        gridPanel.setLayout(new GridBagLayout());

        VPanel listPanel = new VPanel();
        listPanel.setLayout(new BorderLayout());

        // CacheArea Panel
        VLabel cacheAreaLbl = new VLabel(VxVmCommon.resource.getText("CacheAreaName"));
        cacheAreaLbl.getAccessibleContext().setAccessibleDescription(
                VxVmCommon.resource.getText("CACHE_AREA_NAME_DESCR"));

        // The combo offers every cache area that getCacheAreas returns for the IData of the area
        // the dialog was opened with.
        Vector cacheAreas = VmObjectFactory.getCacheAreas(cachearea.getIData());
        cmbCacheArea = new VoComboBox(cacheAreas, 1);
        cmbCacheArea.setPreferredSize(new Dimension(200, 25));
        cacheAreaLbl.setLabelFor(cmbCacheArea);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("CacheAreaName"), cacheAreaLbl);
        // The listener is added only after the initial selection is made, so preselecting the
        // constructor's area does not trigger a tree reload in actionPerformed.
        cmbCacheArea.setSelectedItem(cachearea);
        cmbCacheArea.addActionListener(this);

        GridBagConstraints gridbagConstraints = new GridBagConstraints();
        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 0;
        gridbagConstraints.gridwidth = 1;
        gridbagConstraints.gridheight = 1;
        gridbagConstraints.weightx = 1;
        gridbagConstraints.weighty = 1;
        gridbagConstraints.insets = new Insets(15, 10, 0, 0);
        gridbagConstraints.anchor = GridBagConstraints.WEST;

        cacheAreaLbl.setPreferredSize(new Dimension(100, 25));
        gridPanel.add(cacheAreaLbl, gridbagConstraints);

        // The same constraints object is reused, so the combo keeps the weights, span and WEST
        // anchor set for the label; only the column and insets change.
        gridbagConstraints.gridx = 1;
        gridbagConstraints.gridy = 0;
        gridbagConstraints.insets = new Insets(15, 0, 0, 260);
        gridPanel.add(cmbCacheArea, gridbagConstraints);

        // List
        listPanel.setLayout(new GridBagLayout());

        VLabel selectSSDLbl = new VLabel(VxVmCommon.resource.getText("SELECT_SSD_LABEL"));

        // The constraints object carried over from the grid panel is reused, and grid position
        // (0,0) here refers to listPanel, not gridPanel.
        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 0;
        gridbagConstraints.insets = new Insets(10, 13, 0, 0);
        listPanel.add(selectSSDLbl, gridbagConstraints);

        Vector diskList = cachearea.getDisksForCacheArea();
        // The tree starts with the disks of the area passed to the constructor, not with whatever
        // the combo holds later.
        tree2list = new VxVmDiskTreeTable2ListPanel(diskList, true, false, false, true);
        tree2list.setLeftPaneName(VxVmCommon.resource.getText("AVAILABLE_SSD_LIST"));
        tree2list.setLeftPaneDescription(VxVmCommon.resource.getText("AVAILABLE_SSD_LIST_DESCR"));
        tree2list.setRightPaneName(VxVmCommon.resource.getText("SELECTED_SSD_LIST"));
        tree2list.setRightPaneDescription(VxVmCommon.resource.getText("SELECTED_SSD_LIST_DESCR"));
        tree2list.addTree2ListListener(this);

        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 1;
        gridbagConstraints.insets = new Insets(2, 10, 0, 10);
        tree2list.setPreferredSize(new Dimension(560, 250));
        listPanel.add(tree2list, gridbagConstraints);

        // A separate constraints object places the two sub-panels in rows 0 and 1 of the content
        // panel.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(5, 10, 0, 10);
        gbc.anchor = GridBagConstraints.WEST;

        panel.add(gridPanel, gbc);

        gbc.gridy = 1;
        panel.add(listPanel, gbc);

        tree2list.setAddAll(false);
        // OK starts disabled because the selected list is empty; listChanged enables it once disks
        // are moved in.
        okEnabled(false);
        setVContentPanel(panel);
        pack();

    }// build ends

    public final void helpAction(ActionEvent e)
    {
        showHelpDocument("ShrinkCacheAreaDialog");
    }

    /**
     * Executes the shrink operation
     */
    protected final void okAction(ActionEvent e) {
        if (isValidSelection()) {
            setWaitCursor(true);
            // doTask runs synchronously, so the wait cursor covers the whole shrink; it is reset
            // on both success and failure.
            boolean result = doTask();
            if (result) {
                // The superclass OK handling runs only when the shrink returned a zero result.
                super.okAction(e);
            }
            setWaitCursor(false);
        } else {
            // Shown for an empty tree, or when every disk in the tree was moved to the selected
            // list.
            VOptionPane.showErrorDialog(this, VxVmCommon.resource.getText("PRODUCT_NAME"),
                    VxVmCommon.resource.getText("ShrinkCacheAreaNoDiskError"), true);
        }
    }

    /**
     * Shrink operation resides here
     * 
     * @return boolean
     */
    private boolean doTask() {
        try {
            ShrinkCacheAreaOperation shrinkOp = new ShrinkCacheAreaOperation(cachearea);
            // Only the disks in the right-hand selected list go to the operation.
            shrinkOp.setDiskList(tree2list.getAllListObjects());
            shrinkOp.setCachingFlag(VXVAL_CREATE_CACHEVOLUME);
            OperationResponse response = shrinkOp.doOperation();
            // Any nonzero result counts as failure, and no message is shown from here.
            if (response.getResult() != 0) {
                return false;
            }

            return true;
        } catch (XError xerr) {
            // XError is logged and treated as failure, so okAction leaves the dialog open.
            Bug.rmitchell(this, "Exception caught = " + xerr);
            Bug.log(xerr);
            return false;
        }
    }

    /******************************************************************************************
     * Callback method to enable or disable the 'OK' button
     */
    public void listChanged(Tree2ListEvent e) {
        // Only a LIST_EMPTY event disables OK; every other event type enables it.
        if (e.getType() == Tree2ListEvent.LIST_EMPTY) {
            okEnabled(false);
        } else {
            okEnabled(true);
        }
    }

    /*************************************************************************************
     * Reloads the disk tree when another cache area is chosen
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(cmbCacheArea)) {
            CacheArea selectedArea = (CacheArea) cmbCacheArea.getSelectedItem();
            // Replacing the field makes the next doTask shrink the newly chosen area rather than
            // the one the dialog opened with.
            cachearea = selectedArea;
            Vector disks = selectedArea.getDisksForCacheArea();
            // A fresh filter is filled with the selected area's disks and swapped into the
            // existing picker.
            VxVmDiskTreeTableFilter filter = new VxVmDiskTreeTableFilter(true, false, false, false, true);
            filter.addChildren(disks);
            tree2list.changeTreeTable(filter);
        }
    }

    /**
     * Checks that the disk tree is not empty and that not every disk in it was selected
     */
    private boolean isValidSelection() {
        // For example, with three disks in the tree, selecting one or two is valid, while
        // selecting all three (sizes equal) or having an empty tree returns false.
        if (tree2list.getAllTreeObjects().size() > 0
                && tree2list.getAllTreeObjects().size() != tree2list.getAllListObjects().size()) {
            return true;
        }
        return false;
    }

}// Class ends
