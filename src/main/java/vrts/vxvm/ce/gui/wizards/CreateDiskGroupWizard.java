package vrts.vxvm.ce.gui.wizards;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.ce.gui.widgets.DiskCheckImplementer;
import vrts.vxvm.util.objects2.VDSDiskadd;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmMisc;
import vrts.vxvm.util.objects2.VmMiscDiskadd;
import vrts.vxvm.util.objects2.VmMiscDiskencap;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * The Main Diskgroup Creation Wizard
 */
public class CreateDiskGroupWizard 
	extends Wizard
	implements DiskCheckImplementer, VShutdownListener {
  
    private static final long serialVersionUID = 1L;
    private VDialogRegistry		registry		= null;
    private Vector	disks;

    /**
     * The pages store the user's choices here through the setters below. setSpecification and the
     * pages read them back.
     */
    private String			dgName;
    private boolean			shared;
    private boolean			bLDMType;
    private boolean		        bPrivate;
    private boolean                     bVDSType;
    private boolean                     bCVMType;
    private IAction			action;
    private boolean                     bEmptyDisk;
    private int                         nEncapInfoFlag;
    private int                         tblSize;
    private VmMiscDiskadd               createDiskGroupOp;
    private VDSDiskadd                  createVDSDiskGroupOp;
    private VmMiscDiskencap             diskEncapOp;
    private boolean                     encap;
    private boolean                     encapReboot;
    private boolean                     init;
    private String			activationMode		= null;

    private Vector			allDisksName		= new Vector();

    private String			theComment 		= null;

    private Object		newDGObjectID	= null;

    private String	prevPage;

    boolean			bPreSelect	        = true;

    private boolean		bSeed;
    private String			sSeedName;

    private CreateDiskGroupPage1	fp;
    private CreateDiskGroupPage2	sp;
    private CreateDiskGroupInfoPage	ip;
    public CreateDiskGroupPage3		tp;
    public DiskAddCheckPage             dcp;
    private int                         OSType;
    // Windows Server 2008 Org
    private boolean                     bW2K8 = false;

   
    /**
     * disks must hold at least one element, and the first must be a VmDisk. Its IData supplies the
     * title here and, in addPages, the OS type that picks the page sequence. An empty Vector
     * throws ArrayIndexOutOfBoundsException before the wizard is built.
     */
    public CreateDiskGroupWizard(Vector disks, IAction action, boolean bPreSelection) {

	super(
	      VxVmCommon.getLocalizedDialogTitle(
						 "CreateDiskGroupWizard_TITLE", 
						 ((VmDisk) disks.
						  elementAt(0)).getIData()),
	      true);

        // This listener is paired with removeShutdownListener in dispose, so the registry stops
        // calling this wizard once it is gone.
        registry = VDialogRegistry.getDialogRegistry();
	registry.addShutdownListener(this);

	this.disks = disks;
	this.action = action;
	bPreSelect = bPreSelection;

	setSize(600, 500);
	setResizable(false); 	

	// This runs last because the pages are handed disks and bPreSelect, which must already be set.
	addPages();
    }

    
    /**
     * Method getSelectionOption.
     * @return boolean
     */
    public boolean getSelectionOption() {
	return bPreSelect;
    }


    protected String getWizardContext() {
	return "";
    }

    
    /**
     * Method setDisks.
     * @param disks The disks to set
     */
    public void setDisks(Vector disks) {
	this.disks = disks;
    }


    /**
     * Method getDisks.
     * @return Vector
     */
    public Vector getDisks() {
	return disks;
    }

    
    /**
     * Method setDGName.
     * @param dgName The dgName to set
     */
    public void setDGName(String dgName) {
	this.dgName = dgName;
    }


    /**
     * Method getDGName.
     * @return String
     */
    public String getDGName() {
	return dgName;
    }


    /**
     * Method setShared.
     * @param shared The shared to set
     */
    public void setShared(boolean shared) {
	this.shared = shared;
    }


    /**
     * Method getShared.
     * @return boolean
     */
    public boolean getShared() {
	return shared;
    }

  
    /**
     * Method setLDMType.
     * @param bLDMType The bLDMType to set
     */
    public void setLDMType(boolean bLDMType) {
	this.bLDMType = bLDMType;
    }


    /**
     * Method getLDMType.
     * @return boolean
     */
    public boolean getLDMType() {
	return bLDMType;
    }

  
    /**
     * Method setVDSType.
     * @param bVDSType
     */
    public void setVDSType(boolean bVDSType) {
	this.bVDSType = bVDSType;
    }

  
    /**
     * Method getVDSType.
     * @return boolean
     */
    public boolean getVDSType() {
	return bVDSType;
    }
    
    /**
     * Method setPrivate.
     * @param bPrivate The bPrivate to set
     */
    public void setPrivate(boolean bPrivate) {
	this.bPrivate = bPrivate;
    }


    /**
     * Method getPrivate.
     * @return boolean
     */
    public boolean getPrivate() {
	return bPrivate;
    }


    /**
     * Method isCVMType.
     * @return boolean
     */
    public boolean isCVMType() {
	return bCVMType;
    }

    /**
     * Method setCVMType.
     * @param bCVMType The bCVMType to set
     */
    public void setCVMType(boolean bCVMType) {
	this.bCVMType = bCVMType;
    }

    /**
     * Method setEmptyDiskFlag.
     * @param bEmptyDisk The bEmptyDisk to set
     */
    public void setEmptyDiskFlag(boolean bEmptyDisk) {
	this.bEmptyDisk = bEmptyDisk;
    }


    /**
     * Method getEmptyDiskFlag.
     * @return boolean
     */
    public boolean getEmptyDiskFlag() {
	return bEmptyDisk;
    }

  
    /**
     * Method setEncapInfoFlag.
     * @param nEncapInfoFlag The nEncapInfoFlag to set
     */
    public void setEncapInfoFlag(int nEncapInfoFlag) {
	this.nEncapInfoFlag = nEncapInfoFlag;
    }


    /**
     * Method getEncapInfoFlag.
     * @return int
     */
    public int getEncapInfoFlag() {
	return nEncapInfoFlag;
    }

  
    /**
     * Method setCreateDiskGroupOp.
     * @param createDiskGroupOp The createDiskGroupOp to set
     */
    public void setCreateDiskGroupOp(VmMiscDiskadd createDiskGroupOp) {
	this.createDiskGroupOp = createDiskGroupOp;
    }

  
    /**
     * Method setVDSCreateDiskGroupOp.
     * @param createVDSDiskGroupOp The createVDSDiskGroupOp to set
     */
    public void setVDSCreateDiskGroupOp(VDSDiskadd createVDSDiskGroupOp) {
	this.createVDSDiskGroupOp = createVDSDiskGroupOp;
    }


    /**
     * Method setDiskEncapOp.
     * @param diskEncapOp The diskEncapOp to set
     */
    public void setDiskEncapOp(VmMiscDiskencap diskEncapOp) {
	this.diskEncapOp = diskEncapOp;
    }


    /**
     * Method getDiskEncapOp.
     * @return VmMiscDiskencap
     */
    public VmMiscDiskencap getDiskEncapOp() {
	return diskEncapOp;
    }

  
    /**
     * Method setEncap.
     * @param encap The encap to set
     */
    public void setEncap(boolean encap) {
	this.encap = encap;
    }


    /**
     * Method getEncap.
     * @return boolean
     */
    public boolean getEncap() {
	return encap;
    }


    /**
     * Refreshes the disk information on the info page.
     */
    public boolean fillInfoTable() {
	// ip exists only when addPages found OS type 0 for the first disk. On the other path the info
	// page is never created.
	return ip.updateDiskInfo();
    }

  
    /**
     * Method getCreateDiskGroupOp.
     * @return VmMiscDiskadd
     */
    public VmMiscDiskadd getCreateDiskGroupOp() {
	return createDiskGroupOp;
    }

  
    /**
     * Method getVDSCreateDiskGroupOp.
     * @return VDSDiskadd
     */
    public VDSDiskadd getVDSCreateDiskGroupOp() {
	return createVDSDiskGroupOp;
    }


    /**
     * Method getAction.
     * @return IAction
     */
    public IAction getAction() {
	return action;
    }

  
    /**
     * Method getTableSize.
     * @return int
     */
    public int getTableSize() {
	return tblSize;
    }

  
    /**
     * Method setTableSize.
     * @param tblSize The tblSize to set
     */
    public void setTableSize(int tblSize) {
	this.tblSize = tblSize;
    }


    /**
     * Method setEncapReboot.
     * @param encapReboot The encapReboot to set
     */
    public void setEncapReboot(boolean encapReboot) {
	this.encapReboot = encapReboot;
    }


    /**
     * Method getEncapReboot.
     * @return boolean
     */
    public boolean getEncapReboot() {
	return encapReboot;
    }

  
    /**
     * Method setInit.
     * @param init The init to set
     */
    public void setInit(boolean init) {
	this.init = init;
    }


    /**
     * Method getInit.
     * @return boolean
     */
    public boolean getInit() {
	return init;
    }


    /**
     * Method setActivationMode.
     * @param activationMode
     */
    public void setActivationMode(String activationMode) {
	this.activationMode = activationMode;
    }


    /**
     * Method getActivationMode.
     * @return String
     */
    public String getActivationMode() {
	return activationMode;
    }

    
    /**
     * Save all the disks selected in this vector temporarily.
     * @param allDisksName
     */
    public void setDisksName(Vector allDisksName) {
	this.allDisksName = allDisksName;
    }


    /**
     * Get all the disks selected in this vector.
     * @return Vector
     */
    public Vector getDisksName() {
	return allDisksName;
    }


    /**
     * Method setComment.
     * @param theComment
     */
    public void setComment(String theComment) {
	this.theComment = theComment;
    }


    /**
     * Method getComment.
     * @return String
     */
    public String getComment() {
	return theComment;
    }


    /**
     * Method setSeedNameEnable.
     * @param bSeed
     */
    public void setSeedNameEnable(boolean bSeed) {
	this.bSeed = bSeed;
    }


    /**
     * Method getSeedNameEnable.
     * @return boolean
     */
    public boolean getSeedNameEnable() {
	return bSeed;
    }

    
    /**
     * Method setSeedName.
     * @param sSeedName
     */
    public void setSeedName(String sSeedName) {
	this.sSeedName = sSeedName;
    }


    /**
     * Method getSeedName.
     * @return String
     */
    public String getSeedName() {
	return sSeedName;
    }


    /**
     * Method setNewDGObjectID.
     * @param newDGObjectID
     */
    public void setNewDGObjectID(Object newDGObjectID) {
	this.newDGObjectID = newDGObjectID;
    }


    /**
     * Method getNewDGObjectID.
     * @return Object
     */
    public Object getNewDGObjectID() {
	return newDGObjectID;
    }


    /**
     * Method savePrevPage.
     * @param string
     */
    public void savePrevPage(String string) {
	prevPage = string;
    }


    /**
     * Method getPrevPage.
     * @return String
     */
    public String getPrevPage() {
	return prevPage;
    }

  
    /**
     * Builds the summary of the chosen settings shown on the last page.
     */
    public void setSpecification() {

	// The lines appear on the last page in this order: name, disks, seed, then either the Windows
	// Server 2008 block or the protect/cluster block.
	Vector specs = new Vector();

	// A VDS-type group gets no name line.
	if (!bVDSType)
        {
            StringBuilder	nameSB	= new StringBuilder();
	    String nameText =
		VxVmCommon.resource.getText(
					    "CreateDiskGroupWizard_DGNAME") 
		+ " " 
		+ getDGName();

            nameSB.append(nameText);
	    specs.addElement(nameSB.toString());
        }
	
        StringBuilder	disksSB	= new StringBuilder();
	Vector disks	= getDisks();

	String diskString = "";
	// Each element's toString is followed by a space, so two disks X and Y print as "X Y " with a
	// trailing space.
	int s = disks.size();

	// An empty selection shows the selection prompt instead of an empty disk list.
	if (s == 0)
        {
	    disksSB.append(VxVmCommon.resource.getText("VM_DISK_SELECT"));
        }
	else
        {
	    for (int i=0; i<s; i++)
            {
		diskString = diskString + (disks.elementAt(i)) + " ";
            }

            disksSB.append(VxVmCommon.resource.getText("DISKS_ID"))
                  .append(" ")
                  .append(diskString);
        }

	
	specs.addElement(disksSB.toString());

	if (bSeed)
        {
            StringBuilder	sSeedSB	= new StringBuilder();
	    String sSeedText = VxVmCommon.resource.getText("VmAddDiskDialog_DISK_SEED") + " " 
		+ getSeedName();

            sSeedSB.append(sSeedText);
	    specs.addElement(sSeedSB.toString());
        }

	// Windows Server 2008 Org
	if (bW2K8)
	  {
	    StringBuilder	a2k8SB	= new StringBuilder();
	    a2k8SB.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_WIN2008"))
                  .append(" ")
                  .append(booleanToYesNo(bVDSType));
	    specs.addElement(a2k8SB.toString());

	    if (!bVDSType)
	      {
		

		StringBuilder	pSB	= new StringBuilder();
		
		pSB.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_PROTECT"))
                   .append(" ")
                   .append(booleanToYesNo(bPrivate));
		specs.addElement(pSB.toString());

		StringBuilder	cST	= new StringBuilder();
		cST.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_CLUSTER"))
                   .append(" ")
                   .append(booleanToYesNo (shared));
		specs.addElement(cST.toString());

		StringBuilder	csST	= new StringBuilder();
		csST.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_CLUSTER_SHARED"))
                    .append(" ")
                    .append(booleanToYesNo(bCVMType));
		specs.addElement(csST.toString());
	      }
	  }
	else
        {
            StringBuilder	pSB	= new StringBuilder();
	    pSB.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_PROTECT"))
               .append(" ")
               .append(booleanToYesNo(bPrivate));
	    specs.addElement(pSB.toString());

            StringBuilder	cST	= new StringBuilder();
	    cST.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_CLUSTER"))
               .append(" ")
               .append(booleanToYesNo (shared));
	    specs.addElement(cST.toString());

	  // Cluster Shared flag
            StringBuilder	csST	= new StringBuilder();
	    csST.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_CLUSTER_SHARED"))
                .append(" ")
                .append(booleanToYesNo(bCVMType));
	    specs.addElement(csST.toString());


	    // addPages stored OSType. The LDM yes/no line appears only for OS type 0.
	    if (OSType == 0)
            {
                StringBuilder	ldmSB	= new StringBuilder();
		ldmSB.append(VxVmCommon.resource.getText("CreateDiskGroupWizard_WIN2000"))
                     .append(" ")
                     .append(booleanToYesNo(bLDMType));
		specs.addElement(ldmSB.toString());
	    }
	}
	// tp is created on both paths of addPages, so this method needs addPages to have run first.
	tp.setSpecifications(specs);
    }


    /**
     * turn a boolean value into yes or no text
     */
  private String booleanToYesNo(boolean value)
    {
      if (value)
        {
          return VxVmCommon.resource.getText("YES_ID");
        }
      else
        {
          return VxVmCommon.resource.getText("NO_ID");
        }
    }


    // -------------------------------------------------------------------------


    /**Pages added
    */
    public void addPages() {

	// Each page is given the names of its previous and next pages. These names must match the
	// names passed to addWizardPage below.
	fp = new CreateDiskGroupPage1(this, "CreateDiskGroupPage2");
	IData iData = ((VmDisk) disks.elementAt(0)).getIData();

        // Windows Server 2008 Org
	VmMisc misc = VmObjectFactory.getMiscObject (iData);
	// Without a misc object, bW2K8 keeps its false default.
	if (misc != null)
        {
	    bW2K8 = misc.isW2K8(); 
	}

	OSType = VxVmCommon.getOSType(iData);

	// On OS type 0 the order is Page1, Page2, InfoPage, Page3. Other types replace InfoPage with
	// DiskAddCheckPage, so dcp stays null on the first path and ip on the second.
	if (VxVmCommon.getOSType(iData) == 0)
        {
	    sp = new CreateDiskGroupPage2(this, "CreateDiskGroupPage1", 
					  "CreateDiskGroupInfoPage",
					  disks, bPreSelect);
	    ip = new CreateDiskGroupInfoPage(this,
					     "CreateDiskGroupPage2", 
					     "CreateDiskGroupPage3",
					     disks);
	    tp = new CreateDiskGroupPage3(this,
					  "CreateDiskGroupInfoPage");
        }
	else
        {
	    sp = new CreateDiskGroupPage2(this, "CreateDiskGroupPage1", 
					  "DiskAddCheckPage",
					  disks, bPreSelect);
	    dcp = new DiskAddCheckPage(this, "CreateDiskGroupPage2",
				       "CreateDiskGroupPage3");

	    tp = new CreateDiskGroupPage3(this,
					  "DiskAddCheckPage");
        }

	addWizardPage(fp, "CreateDiskGroupPage1");
	addWizardPage(sp, "CreateDiskGroupPage2");
	// This must use the same test as the page construction above, so the page added is the one
	// that was created.
	if (VxVmCommon.getOSType(iData) == 0)
        {
	    addWizardPage(ip, "CreateDiskGroupInfoPage");
        }
	else
        {
	    addWizardPage(dcp, "DiskAddCheckPage");
        }

	addWizardPage(tp, "CreateDiskGroupPage3");
    }


    /**
     * Release resources from allocations done in this Object.
     */
    public void dispose() {

	// registry is cleared after removal, so a second dispose, such as shutdown after a normal
	// close, does not remove the listener again. super.dispose still runs every time.
	if (registry != null) {
	    registry.removeShutdownListener(this);
	    registry = null;
	}
	super.dispose();
    }

  //Interface for catching shutdown event
  /**
     * Method shutdown.
     * @param event The event which caused shutdown of
     * control center.
     */
    public void shutdown (VShutdownEvent event) {
	// This closes the wizard when the control center shuts down. dispose also unregisters this
	// listener.
	dispose();
    }

}
