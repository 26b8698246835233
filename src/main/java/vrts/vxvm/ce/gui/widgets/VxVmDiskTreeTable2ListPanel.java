package vrts.vxvm.ce.gui.widgets;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.util.treetable.TreeTableFilter;
import vrts.vxvm.ce.util.treetable.VxVmDiskTreeTableFilter;
import vrts.vxvm.ce.util.treetable.VxVmSubDiskTreeTableFilter;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class VxVmDiskTreeTable2ListPanel extends TreeTable2ListPanel
{
	private static final long serialVersionUID = 1L;

    /**
     * <br>[Summary:]
     * This is to be utilized for making the disk panel have options that
     * are unique to VxVM type.
     * <br>[Parameters:] 
     * object is an IData.  If the object is a VxVM DG or VxVM Disk  
     * the panel is populated with the disks of that object.
     */
    public VxVmDiskTreeTable2ListPanel(IData object) {
        // A null object builds nothing: no filter, no create call and no pane titles.
        if (object != null) {
            VxVmDiskTreeTableFilter filter = null;
            // Same flags as the four-flag constructor with freeDisks and uninitializedDisks on and
            // showSpareDisks off.
            filter = new VxVmDiskTreeTableFilter(true, true, false, true);
            // Both type checks run independently; an object that matches neither leaves the filter
            // with no children.
            if (object.isA("vrts_vxvm_disk")) {
                VmDisk disk = null;
                try {
                    disk = VmObjectFactory.createDisk(object);
                } catch (InvalidTypeException e) {
                    Bug.warn(e);
                } //catch
                filter.addChildren(disk);
            } //if
            if (object.isA("vrts_vxvm_diskgroup")) {
                VmDiskGroup dg = null;
                try {
                    dg = VmObjectFactory.createDiskGroup(object);
                } catch (InvalidTypeException e) {
                    Bug.warn(e);
                } //catch

                filter.addChildren( dg.getDisks() );
            } // if
            create(filter);
            setLeftPaneTitle(VxVmCommon.resource.getText
                             ("AVAILABLE_DISK_LIST_BORDER_TITLE"));
            setRightPaneTitle(VxVmCommon.resource.getText
                              ("SELECTED_DISK_LIST_BORDER_TITLE"));
        } //if
    } //VxVmDiskTreeTable2ListPanel

    /**
     * <br>[Summary:]
     * Creates the panel from a filter built directly on the given disks.
     * <br>[Parameters:] vectorOfDisks is a vector of disks
     */
    public VxVmDiskTreeTable2ListPanel(Vector vectorOfDisks) {
        // The filter flags come from VxVmDiskTreeTableFilter's vector constructor, not from the
        // explicit flags the other constructors pass.
        VxVmDiskTreeTableFilter filter = new VxVmDiskTreeTableFilter(
            vectorOfDisks);
        create(filter);
        setLeftPaneTitle(VxVmCommon.resource.getText
                         ("AVAILABLE_DISK_LIST_BORDER_TITLE"));
        setRightPaneTitle(VxVmCommon.resource.getText
                          ("SELECTED_DISK_LIST_BORDER_TITLE"));
    } //end of constructor
    
    /**
     * <br>[Summary:]
     * <br>[Parameters:] 
     * vectorOfDisks is a vector of disks
     * freeDisks, uninitializedDisks, showSpareDisks - passed on to the
     * disk filter
     */
    public VxVmDiskTreeTable2ListPanel(Vector vectorOfDisks, 
                                       boolean freeDisks,
                                       boolean uninitializedDisks, 
                                       boolean showSpareDisks) 
    {
        VxVmDiskTreeTableFilter filter = 
            new VxVmDiskTreeTableFilter(freeDisks, 
                                        uninitializedDisks, 
                                        showSpareDisks, 
                                        true);
            
        filter.addChildren(vectorOfDisks);
        create(filter);
        setLeftPaneTitle(VxVmCommon.resource.getText
                         ("AVAILABLE_DISK_LIST_BORDER_TITLE"));
        setRightPaneTitle(VxVmCommon.resource.getText
                          ("SELECTED_DISK_LIST_BORDER_TITLE"));
    } //end of constructor

    /**
     * <br>[Summary:]
     * Uses a subdisk filter or a disk filter depending on nodeType.
     * <br>[Parameters:] 
     * vectorOfDisks is a vector of disks
     * freeDisks, uninitializedDisks, showSpareDisks - passed on to the
     * filter
     * nodeType - "vrts_vxvm_subdisk" or "vrts_vxvm_disk"
     */
    public VxVmDiskTreeTable2ListPanel(Vector vectorOfDisks, 
                                       boolean freeDisks,
                                       boolean uninitializedDisks, 
                                       boolean showSpareDisks,
                                       String nodeType) 
    {
        TreeTableFilter filter =null;
        // nodeType is compared case-sensitively; null or any other value matches neither branch,
        // and create then receives a null filter.
        if ( "vrts_vxvm_subdisk".equals(nodeType)) {
            // The one-argument constructor is used only when spares are shown. freeDisks and
            // uninitializedDisks are not used for subdisks.
            if(showSpareDisks) {
                filter = 
                    new VxVmSubDiskTreeTableFilter(showSpareDisks);
            } else {
                filter = new VxVmSubDiskTreeTableFilter();
            }
            ((VxVmSubDiskTreeTableFilter)filter)
                .addChildren(vectorOfDisks);
        } else if ( "vrts_vxvm_disk".equals(nodeType)) {
            filter = 
                new VxVmDiskTreeTableFilter(freeDisks, 
                                            uninitializedDisks, 
                                            showSpareDisks, 
                                            true);
                  ((VxVmDiskTreeTableFilter)filter)
                      .addChildren(vectorOfDisks);
        }    
        create(filter);

        setLeftPaneTitle(VxVmCommon.resource.getText
                         ("AVAILABLE_DISK_LIST_BORDER_TITLE"));
        setRightPaneTitle(VxVmCommon.resource.getText
                          ("SELECTED_DISK_LIST_BORDER_TITLE"));
    } //end of constructor
    
    
    /*
     * Builds the disk filter with its fourth flag off and passes
     * showTargetAsTabsForOutsideChild on to it.
     */ 

    public VxVmDiskTreeTable2ListPanel(Vector vectorOfDisks, 
                                       boolean freeDisks,
                                       boolean uninitializedDisks, 
                                       boolean showSpareDisks, 
                                       boolean showTargetAsTabsForOutsideChild) 
    {
    	// This is the only constructor that passes false as the fourth flag and the only one
    	// taking showTargetAsTabsForOutsideChild.
    	VxVmDiskTreeTableFilter filter = 
            new VxVmDiskTreeTableFilter(freeDisks, 
                                        uninitializedDisks, 
                                        showSpareDisks,
                                        false,
                                        showTargetAsTabsForOutsideChild);
        filter.addChildren(vectorOfDisks);
        create(filter);
        setLeftPaneTitle(VxVmCommon.resource.getText
                         ("AVAILABLE_DISK_LIST_BORDER_TITLE"));
        setRightPaneTitle(VxVmCommon.resource.getText
                          ("SELECTED_DISK_LIST_BORDER_TITLE"));
    }
    
    
    
    
    /**
     * <br>[Summary:]
     * <br>[Parameters:] enabled - This will enable & disable the addAll button
     */
    public void setAddAll( boolean enabled) {
        // addAllButton is inherited from TreeTable2ListPanel.
        addAllButton.setEnabled(enabled);            
    }
    
    /**
     * Builds the same filter as the four-flag constructor and passes it to the inherited
     * changeTreeTable(filter). The pane titles are not touched.
     */
    public void changeTreeTable(Vector vectorOfDisks,             
                                boolean freeDisks,
                                boolean uninitializedDisks, 
                                boolean showSpareDisks) 
    {
        VxVmDiskTreeTableFilter filter = new
            VxVmDiskTreeTableFilter(freeDisks, 
                                    uninitializedDisks, 
                                    showSpareDisks,
                                    true);
        filter.addChildren(vectorOfDisks);
        changeTreeTable(filter);
    }

}
