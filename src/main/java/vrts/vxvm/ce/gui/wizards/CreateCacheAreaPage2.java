/*
 * Second page of the cache area creation wizard, where the user names the cache area, picks
 * eligible basic disks in a tree-to-list chooser, and may ask for a default cache. The first page
 * calls buildUI before this page is shown. buildUI filters the disks of the given IData, registers
 * this page as listener on the name field and the chooser, and caches the panel. listChanged
 * switches the Next button flags according to whether the chosen list is empty. actOnNext
 * validates the name and the selection and then tells the parent wizard to set its specification;
 * the public getters expose the user's choices.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.event.Tree2ListEvent;
import vrts.onegui.vm.event.Tree2ListListener;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.VxVmDiskTreeTable2ListPanel;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class CreateCacheAreaPage2
extends DefaultWizardPage
implements DocumentListener, Tree2ListListener
{
    private static final long serialVersionUID = 1L;
    private CreateCacheAreaWizard mParentHandle;
    public static final String PAGE_ID = "CreateCacheAreaPage2";
    /**
     * Null until buildUI first runs. After that, buildUI returns this same panel instead of
     * building another one.
     */
    private VPanel cp = null;
    private VoTextField nameTextField = new VoTextField();
    /**
     * Created only in buildUI, so getSelectedSSDs needs buildUI to have run first.
     */
    private VxVmDiskTreeTable2ListPanel tree2list;
    /**
     * Created only in buildUI, so isDefaultCache needs buildUI to have run first.
     */
    private VoCheckBox chkDefaultCache;
    private IData obj;
    /**
     * Fixed at 1 here, so isValidCacheAreaName takes the branch with the existence and name
     * checks.
     */
    private int OSType = 1;

    public CreateCacheAreaPage2(
            CreateCacheAreaWizard parentHandle,
            IData iobj,
            String title,
            String description)
    {

        super(parentHandle, title, description);
        this.obj = iobj;       
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("CreateCacheAreaPage2_TITLE"));
        setDescription(
                VxVmCommon.resource.getText("CreateCacheAreaPage2_DESCRIPTION"));
        setWaterMark(VxVmImages.ADD_DISK_BANNER);
        this.mParentHandle = parentHandle;
    }


    /**
     * buildUI - build the entire UI for the panel
     */
    public VPanel buildUI()
    {
        if (cp != null)
            return cp;
        cp = new VPanel();

        VLabel nameLabel = new VLabel(VxVmCommon.resource.getText("CACHE_AREA_NAME_ID"));
        nameLabel.getAccessibleContext().setAccessibleDescription(
                VxVmCommon.resource.getText(
                "CACHE_AREA_NAME_DESCR"));
        nameLabel.setLabelFor(nameTextField);
        nameTextField.getDocument().addDocumentListener(this);
        // Next starts with flag 2, the same value listChanged sets when the chosen list is empty.
        setNextButtonFlags(2);
        // Create the Disk Object list ...

        // get all the disks
        Vector eligibleDisks = new Vector();
        
        eligibleDisks = filterDisks (VmObjectFactory.getDisks(obj));
       
        tree2list = new VxVmDiskTreeTable2ListPanel(eligibleDisks, true,
                false, false, true);

        tree2list.setLeftPaneName(VxVmCommon.resource.getText(
                "AVAILABLE_SSD_LIST"));
        tree2list.setLeftPaneDescription(VxVmCommon.resource.getText(
                "AVAILABLE_SSD_LIST_DESCR"));
        tree2list.setRightPaneName(VxVmCommon.resource.getText(
                "SELECTED_SSD_LIST"));
        tree2list.setRightPaneDescription(VxVmCommon.resource.getText(
                "SELECTED_SSD_LIST_DESCR"));
        
        tree2list.addTree2ListListener(this);
        
        // create the checkbox
        
        chkDefaultCache = new VoCheckBox(VxVmCommon.resource.getText(
        		"CHECK_ENABLE_DEFAULT_CACHING"));

        // Create the Upper Panel and add the label and TextFiels to it
        VPanel upperPanel = new VPanel();
        upperPanel.setLayout(new GridBagLayout());

        // One constraints object is reused for both inner panels. Each change to gridx, gridy or
        // insets carries over to every later add, and the WEST anchor and weights of 1 stay set
        // throughout.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 1;
        c.insets = new Insets(15, 10, 0, 0);
        c.anchor = GridBagConstraints.WEST;
        nameLabel.setPreferredSize(new Dimension(100, 25));
        upperPanel.add(nameLabel, c);
        c.gridx = 1;
        c.insets = new Insets(15, 0, 0, 310);
        nameTextField.setPreferredSize(new Dimension(150, 25));
        upperPanel.add(nameTextField, c);

        VPanel lowerPanel = new VPanel();
        lowerPanel.setLayout(new GridBagLayout());

        VLabel selectSSDLabel = new VLabel(VxVmCommon.resource.getText("SELECT_SSD_LABEL"));

        // The lower panel resets to column 0, row 0, because gridx is still 1 from the name field.
        // It then stacks the label, the chooser and the check box in rows 0 to 2.
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(10, 13, 0, 0);
        lowerPanel.add(selectSSDLabel, c);
        c.gridy = 1;
        c.insets = new Insets(2, 10, 0, 10);
        tree2list.setPreferredSize(new Dimension(560, 250));
        lowerPanel.add(tree2list, c);
        c.gridy = 2;
        c.insets = new Insets(2, 10, 0, 10);
        lowerPanel.add(chkDefaultCache, c);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("CHECK_ENABLE_DEFAULT_CACHING"), chkDefaultCache);
        chkDefaultCache.getAccessibleContext().setAccessibleDescription(
                VxVmCommon.resource.getText(
        		"CHECK_ENABLE_DEFAULT_CACHING"));
        // The box starts enabled and cleared. If any existing cache area is already the default,
        // it is also disabled, so the user cannot ask for another default from this page.
        chkDefaultCache.setEnabled(true);
        chkDefaultCache.setSelected(false);
        if ( isDefaultCachePresent() ) {
        	chkDefaultCache.setSelected(false);
        	chkDefaultCache.setEnabled(false);
        }
        
        // add the two panels ie. upperPanel and lowerPanel to Content pane
        GridBagConstraints c1 = new GridBagConstraints();
        c1.gridx = 0;
        c1.gridy = 0;
        c1.gridwidth = 1;
        c1.gridheight = 1;
        c1.weightx = 1;
        c1.weighty = 1;
        c1.insets = new Insets(5, 10, 0, 10);
        c1.anchor = GridBagConstraints.WEST;
        cp.add(upperPanel, c1);
        c1.gridy = 1;
        cp.add(lowerPanel, c1);

        return cp;
    }
    
    /**
     * Walks all cache areas of the IData and returns true at the first one marked default. An
     * empty list gives false.
     */
    private boolean isDefaultCachePresent () {
    	Vector allAreas = VmObjectFactory.getCacheAreas(obj);
    	for(int i = 0; i < allAreas.size(); i++)
    	{
    		CacheArea ca = (CacheArea) allAreas.elementAt(i);
    		if ( ca.isDefault() )
    			return true;
    	}
    	return false;
    }
    
    /**
     * Keeps a disk only if all of these hold: its type equals the basic-disk resource text
     * (ignoring case), it is empty, it is not an MSCS resource, it has a signature, its vxvm state
     * is not 1, and it is not missing.
     */
    private Vector filterDisks (Vector disksVect) {
    	// filter all disks and return only the basic disks that can be used
    	// for a cache area
    	Vector retVector = new Vector();
    	for(int i = 0; i < disksVect.size(); i++) {
    		VmDisk dsk = (VmDisk) disksVect.get(i);
    		// Example: an empty basic disk without a signature fails the combined test below and
    		// is skipped, even though it passes the type check.
    		if (VxVmLibCommon.resource.getText("DISK_BASIC_ID").equalsIgnoreCase(dsk.getDiskType())) {
    		// check if this disk is Empty, Not A MSCS Disk, And has a signature
    		if (!( dsk.isDiskEmpty() && ( !dsk.isMSCSResource() ) && ( !dsk.isDiskNoSignature()))) {
    			continue;
    		}
    		// check the disk state and that the disk is not missing
    		if ((dsk.getVxvmstate() == 1) || dsk.isMissing()) {
    			continue;
    		}
    		retVector.add(dsk);
    		}
    	}
    	return retVector;
    }
    
    /**
     * Reports the check box state. It is false whenever a default cache already existed when the
     * page was built, because the box was then cleared and disabled.
     */
    public boolean isDefaultCache() {
    	if (chkDefaultCache.isSelected()) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * actOnNext - Validates the cache area name and the selected SSDs and
     * passes the specification to the wizard when the Next button is pressed.
     * 
     * @return String value which corresponds to the next page to display;
     *         this page's id if validation fails.
     * 
     */
    public String actOnNext()
    {
    	// Any error dialog comes from isValidCacheAreaName, so this line only keeps the page.
    	if (!isValidCacheAreaName()) {
    		return PAGE_ID;
    	}

    	// The selection is checked again here, whatever the Next flags are. An empty list shows
    	// the no-SSD error and keeps the page.
    	if (getSelectedSSDs().size() <= 0) {
    		String errmsg = VxVmCommon.resource.getUMIMessage(
    				"CreateCacheAreaWizard_NoSSD_MESSAGE_ERROR", 2);
    		VOptionPane.showErrorDialog(this,
    				VxVmCommon.resource.getText("PRODUCT_NAME"),
    				errmsg);
    		return PAGE_ID;
    	}

    	// Reached only after both checks pass, so the wizard sets its specification with a
    	// validated name and at least one disk chosen.
    	mParentHandle.setSpecification();
    	return m_nextPage;
    }
    
    /**
     * With a non-zero OSType, the checks run in this order. An existing name gives the exists
     * error. A new non-empty name must pass isCacheAreaNameValid and then validateObjectName, and
     * a false result from either rejects the name without a dialog from this method. An empty name
     * gives the no-cache-area error. With OSType 0, only validateObjectName runs.
     */
    private boolean isValidCacheAreaName() {
    	String areaName = getCacheAreaName();
    	if (OSType != 0) {
                // The existence check runs before the length test, so it is also called with an
                // empty name. An empty name still never enters this branch.
                if (VxVmCommon.cacheAreaExists(obj, areaName)
                                && (areaName.length() > 0))
                {
                    // For a name cache1, pName is cache1 followed by the exists-error text, and
                    // that whole string fills the message argument.
                    String pName = areaName;
                    pName += VxVmCommon.resource.getText(
                    		"CreateCacheAreaWizard_EXISTS_MESSAGE_ERROR");
                    String errmsg = VxVmCommon.resource.getUMIMessage(
                    		"CreateCacheAreaWizard_EXISTS_MESSAGE_ERROR", pName,
                            2);
                    VOptionPane.showErrorDialog(this,
                    		VxVmCommon.resource.getText("PRODUCT_NAME"),
                            errmsg);
                    return false;
                }
                else if (areaName.length() > 0)
                {
                    if (VxVmCommon.isCacheAreaNameValid(
                    		VxVmCommon.resource.getText(
                            "CreateCacheAreaWizard_TITLE_ERROR"), //$NON-NLS-1$
                    		areaName, obj))
                    {
                        if (!VxVmCommon.validateObjectName(VxVmCommon.resource.getText(
                        		"VxGuiUtil_CACHEAREA"), areaName, obj))
                        {
                            return false;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    String errmsg = VxVmCommon.resource.getUMIMessage(
                    		"CreateCacheAreaWizard_NoCacheArea_MESSAGE_ERROR",
                            2);
                    VOptionPane.showErrorDialog(this,
                    		VxVmCommon.resource.getText("PRODUCT_NAME"),
                    		errmsg);
                    return false;
                }
            } else {
                if (!VxVmCommon.validateObjectName(VxVmCommon.resource.getText(
                		"VxGuiUtil_CACHEAREA"), areaName, obj))
                {
                    return false;
                }
            }
            return true;
    	
    }

    /**
     * actOnHelp - Shows the help document for this wizard when the Help
     * button is pressed.
     * 
     */
    public void actOnHelp()
    {
        VxVmCommon.showDocument("CreateCacheAreaWizard", mParentHandle);
    }

    /**
     * The document callbacks are empty, so typing in the name field does not change the button
     * flags. The name is checked only in actOnNext.
     */
    public void changedUpdate(DocumentEvent e)
    {}

    public void insertUpdate(DocumentEvent e)
    {}

    public void removeUpdate(DocumentEvent e)
    {}

    /**
     * LIST_EMPTY sets Next flag 2, the value buildUI starts with. Any other event type sets 0.
     */
    public void listChanged(
            Tree2ListEvent e)
    {
        if (e.getType() == Tree2ListEvent.LIST_EMPTY) {
            setNextButtonFlags(2);
        } else {
            setNextButtonFlags(0);
        }
    }
    
    /**
     * Returns the field text as typed, without trimming, so surrounding spaces reach the
     * validators.
     */
    public String getCacheAreaName() {
    	return nameTextField.getText();
    }
    
    /**
     * Returns every object in the chooser's chosen list. Calling this before buildUI throws a
     * NullPointerException, because tree2list is still null.
     */
    public Vector getSelectedSSDs() {
    	return tree2list.getAllListObjects();
    }
}
