/*
 * Provides the wizard page where the user picks a cache area in a combo box and moves SSDs from an
 * available list to a selected list. buildUI builds the panel once and caches it. It gathers every
 * disk reachable through the cache area's first disk, then filterExistingCAdisks narrows them to
 * usable candidates. The page listens to its own tree-to-list panel, so the Next button follows
 * whether the selected list is empty. actOnNext refuses an empty selection; otherwise it has the
 * wizard fill the summary page. getCacheArea and getSelectedSSDs read the live widgets, so buildUI
 * must have run before either is called.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.event.Tree2ListEvent;
import vrts.onegui.vm.event.Tree2ListListener;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.VxVmDiskTreeTable2ListPanel;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class GrowCacheAreaPage2 extends DefaultWizardPage 
                                            implements Tree2ListListener {
    private static final long serialVersionUID = 1L;
    private GrowCacheAreaWizard mParentHandle;
    public final static String PAGE_ID = "GrowCacheAreaPage2";
    private VPanel cp = null;
    private VxVmDiskTreeTable2ListPanel tree2list;
    private CacheArea cacheArea;
    private VoComboBox cmbCacheArea;
    
    
    /**
     * Constructor takes parent handle and the cache area for the page
     * 
     * @param parent
     *            Parent GrowCacheAreaWizard object
     * @param cacheArea
     *            Cache area to grow
     * @param previousPageId
     *            PageID of the previous page
     * @param nextPageId
     *            PageID of the next page
     */
    public GrowCacheAreaPage2(GrowCacheAreaWizard parent,CacheArea cacheArea, String previousPageId,
            String nextPageId) {
        super(parent, previousPageId, nextPageId);
        this.cacheArea = cacheArea;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("GrowCacheAreaPage2_TITLE"));
        setDescription(VxVmCommon.resource.getText("GrowCacheAreaPage2_DESCRIPTION"));
        setWaterMark(VxVmImages.ADD_DISK_BANNER);        
        mParentHandle = parent;
	}

    public VPanel buildUI() {
     // A second call returns the same panel, so the widgets and their selections survive moving
     // back and forth between pages.
     if(cp != null) {
            return cp;
        }
        cp = new VPanel();
        VLabel lblname = new VLabel(VxVmCommon.resource.getText("CacheAreaName"));
        lblname.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("CACHE_AREA_NAME_DESCR"));
        // The combo offers every cache area found through the same data handle as the cache area
        // passed in.
        Vector cacheAreas = VmObjectFactory.getCacheAreas(cacheArea.getIData());
        cmbCacheArea = new VoComboBox(cacheAreas, 1);
        cmbCacheArea.setPreferredSize(new Dimension(200, 25));             
        lblname.setLabelFor(cmbCacheArea);
        // Preselects the constructor's cache area; the user can still pick another, and
        // getCacheArea returns whichever is selected at that moment.
        cmbCacheArea.setSelectedItem(cacheArea);
        
        
        Vector disks = new Vector();
                // The disk list is fetched through the first disk of the cache area, so that cache
                // area must have at least one disk here.
                Vector allDisks = VmObjectFactory.getDisks(((VmDisk)cacheArea.getDisksForCacheArea().get(0)).getIData());
                disks  = filterExistingCAdisks(allDisks);
               	tree2list = new VxVmDiskTreeTable2ListPanel(disks, true, false, false, true);
		tree2list.setLeftPaneName(VxVmCommon.resource.getText("AVAILABLE_SSD_LIST"));
		tree2list.setLeftPaneDescription(VxVmCommon.resource.getText("AVAILABLE_SSD_LIST_DESCR"));
		tree2list.setRightPaneName(VxVmCommon.resource.getText("SELECTED_SSD_LIST"));
		tree2list.setRightPaneDescription(VxVmCommon.resource.getText("SELECTED_SSD_LIST_DESCR"));
		// Registering the page as listener is what lets listChanged switch the Next button as
		// disks are moved between the panes.
		tree2list.addTree2ListListener(this); 
	
	VPanel topPanel = new VPanel();
	topPanel.setLayout(new GridBagLayout());
	GridBagConstraints topgbc = new GridBagConstraints();
        topgbc.gridx = 0;
        topgbc.gridy = 0;
        topgbc.gridwidth = 1;
        topgbc.gridheight = 1;
        topgbc.weightx = 1.0;
        topgbc.weighty = 1.0;
        topgbc.insets = new java.awt.Insets(15, 10, 0, 0);
        topgbc.anchor = java.awt.GridBagConstraints.WEST;
	lblname.setPreferredSize(new Dimension(100, 25));
	topPanel.add(lblname,topgbc);
	topgbc.gridx = 1;
        topgbc.insets = new java.awt.Insets(15, 0, 0, 260);
    	topPanel.add(cmbCacheArea,topgbc);

	VPanel displayPanel = new VPanel();
	displayPanel.setLayout(new GridBagLayout());
       		/** text for showdescription */
                VLabel lblDescription = new VLabel(VxVmCommon.resource.getText("SELECT_SSD_LABEL"));
       		GridBagConstraints gridBagConstraints = new GridBagConstraints();
        	gridBagConstraints.gridx = 0;
        	gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(10, 13, 0, 0);
		displayPanel.add(lblDescription,gridBagConstraints);
                gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(2, 10, 0, 10);
		tree2list.setPreferredSize(new Dimension(560,250));	
		displayPanel.add(tree2list,gridBagConstraints);

	
	GridBagConstraints gbcCp = new GridBagConstraints();
	gbcCp.gridx = 0;
	gbcCp.gridy = 0;
	gbcCp.gridwidth = 1;
	gbcCp.gridheight = 1;
	gbcCp.weightx = 1.0;
	gbcCp.weighty = 1.0;
	gbcCp.insets = new java.awt.Insets(5,10,0,10);
	gbcCp.anchor = java.awt.GridBagConstraints.WEST;
	cp.add(topPanel,gbcCp);		
	gbcCp.gridy = 1;
	cp.add(displayPanel,gbcCp);
	// Uses the same flag value that listChanged sets for an empty list, so Next starts out as it
	// would with nothing chosen.
	setNextButtonFlags(2); 
	return cp;           
        
    
        }

  /**
     * process user Next request.
     */
    public String actOnNext() {

	// Rechecks the selection here as well, so an empty list is caught even if the button state
	// lags behind it.
	Vector assignedDisks = getSelectedSSDs();
        if(assignedDisks.size() <= 0) {
                String dlgMessage = VxVmCommon.resource.getUMIMessage("GrowCacheAreaWizard_NoSSD_MESSAGE_ERROR", 2);
                VOptionPane.showErrorDialog(this, VxVmCommon.resource.getText("PRODUCT_NAME"), dlgMessage);
                // Returning this page's own ID keeps the wizard on this page after the error
                // dialog.
                return PAGE_ID;
         }
        // The summary text has to be built before the wizard moves on, because the summary page
        // only displays what it is given.
        mParentHandle.setSpecification();
        return m_nextPage;

    }
    

    /**
     * Implementation of abstract method in the parent is provided.
     * 
     */
    public void actOnHelp() {
        VxVmCommon.showDocument("GrowCacheAreaWizard", mParentHandle);
    }

    /**
     * Enables/Disables Next button
     */
    public void listChanged(Tree2ListEvent event) {
        // LIST_EMPTY sets flag 2; any other event type, whatever it signals, sets flag 0.
        if (event.getType() == Tree2ListEvent.LIST_EMPTY) {
            setNextButtonFlags(2);
        } else {
            setNextButtonFlags(0);
        }
    }
    
    /**
     * It return the CacheArea selected
     * @return CacheArea is returned
     */    
    public CacheArea getCacheArea() {
        // Returns the current combo selection, which may differ from the cache area the page was
        // built with.
        return (CacheArea)cmbCacheArea.getSelectedItem();
    }

    public Vector getSelectedSSDs() {
        // These are the disks the user has moved into the selected pane; the wizard and the
        // summary page read them through this method.
        return (tree2list.getAllListObjects());
    }
    //filtering the accessible disks
        private Vector filterExistingCAdisks(Vector existingDiskObjs) {
        // A disk is kept only if it passes every check in turn. It must be of the basic type
        // (compared case-insensitively), empty, not an MSCS resource, have a signature, have a
        // state other than 1, and not be missing. For example, an empty basic disk whose state is
        // 1 is dropped at the state check. A disk whose type is null is skipped, because
        // equalsIgnoreCase returns false for null.
        Vector existingDisks = new Vector(); //Final List.
        String basicDiskType = VxVmLibCommon.resource.getText("DISK_BASIC_ID");
        for(int i = 0; i < existingDiskObjs.size(); i++) {
            VmDisk disk = (VmDisk)existingDiskObjs.get(i);
            if(!basicDiskType.equalsIgnoreCase(disk.getDiskType())) //skips non-basic disks
                continue;
            if(!disk.isDiskEmpty()) //skips non-empty disks
                continue;
            if(disk.isMSCSResource()) //skips MSCS disks
                continue;
            if(disk.isDiskNoSignature()) //skips signatureless disks
                continue;
            if(disk.getVxvmstate() == 1) // Skips offline and online Invalid disks
                continue;
            if(disk.isMissing()) //Skips missing disks
                continue;            
            existingDisks.add(disk);
        }       
        return existingDisks;
    }

}
