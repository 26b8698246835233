/*
 * Hosts the grow-cache-area wizard: it creates and registers its three pages and closes itself
 * when the dialog registry shuts down. The second page holds the chosen cache area and SSDs;
 * getCacheArea and getSelectedSSDs just forward to it. setSpecification formats those two values
 * into the summary lines. vmObject holds the object the summary page operates on, and it is set
 * only when Finish is pressed.
 */
package vrts.vxvm.ce.gui.wizards;

import java.util.Vector;

import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.VmObject;

public class GrowCacheAreaWizard extends Wizard implements VShutdownListener
{
    private VDialogRegistry registry = null;
    private static final long serialVersionUID = 1L;
    protected GrowCacheAreaPage1 addSSDPage1;
    protected GrowCacheAreaPage2 addSSDPage2;
    protected GrowCacheAreaSummaryPage addSSDSummaryPage;
    private VmObject vmObject;
    private CacheArea cachearea;

    public GrowCacheAreaWizard(CacheArea obj) 
    {
         super(VxVmCommon.resource.getText("GrowCacheAreaWizard_TITLE"), true);
         registry = VDialogRegistry.getDialogRegistry();
         // Registering for shutdown lets the registry dispose of this wizard through shutdown.
         registry.addShutdownListener(this);
     
	// cachearea has to be assigned before addPages, because the second page is built from it.
	this.cachearea = obj;        
	addPages(); 
    }

    public final void addPages() {        
      	addSSDPage1 = new GrowCacheAreaPage1(this, GrowCacheAreaPage2.PAGE_ID);
       	addSSDPage2 = new GrowCacheAreaPage2(this,cachearea,"GrowCacheAreaPage1",GrowCacheAreaSummaryPage.PAGE_ID);
       	addSSDSummaryPage = new GrowCacheAreaSummaryPage(this, GrowCacheAreaSummaryPage.PAGE_ID);
        
        addWizardPage(addSSDPage1, "GrowCacheAreaPage1");
        addWizardPage(addSSDPage2, GrowCacheAreaPage2.PAGE_ID);
        addWizardPage(addSSDSummaryPage, GrowCacheAreaSummaryPage.PAGE_ID);
       
    }
    /**
     * Produces two lines: the cache area label with the area, and the SSD label with the disk
     * names. For disks d1, d2 and d3, the second line ends "d1, d2, d3", since the separator is
     * added only between items. With no disks, the line is just the label and a space.
     */
    public final void setSpecification() 
    {
	  Vector specs = new Vector();
	  StringBuffer buffer = new StringBuffer();
	  
	  buffer.append(VxVmCommon.resource.getText("CacheAreaName")).append(" ");
	  buffer.append(getCacheArea());
	  specs.addElement(buffer.toString());
	  buffer = new StringBuffer();
	  buffer.append(VxVmCommon.resource.getText("Selected_SSD")).append(" ");
	  Vector diskNames = getSelectedSSDs();
	  for (int i = 0; i < diskNames.size() ; i++)
	  {
		buffer.append(diskNames.elementAt(i).toString());
  		if ( i < (diskNames.size()-1)) 
		buffer.append(", ");
	  }
	  specs.addElement(buffer.toString());    
       // Set this vector as the specification for the summary page
        addSSDSummaryPage.setSpecifications(specs);
    }
    /**
     * Stays null until the summary page's setInputParams calls this on Finish.
     */
    public void setObject(VmObject vmObject) 
	{
	this.vmObject = vmObject;
    	}
    public VmObject getObject() 
	{
		return vmObject;
    }

   public CacheArea getCacheArea()
    {
    return addSSDPage2.getCacheArea();
    }
    public Vector getSelectedSSDs()
    {
    return addSSDPage2.getSelectedSSDs();
    }
    public void shutdown(VShutdownEvent event) {
        dispose();
}
}
