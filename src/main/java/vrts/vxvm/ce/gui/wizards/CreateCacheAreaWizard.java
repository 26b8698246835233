/*
 * Holds the three pages of the cache-area wizard and acts as the shared store between them. The
 * name, SSD list and default-cache choice are always read live from the second page, while the
 * target VmObject is set by the summary page just before the operation runs. setSpecification
 * formats the second page's values into three summary lines for the third page. The wizard
 * registers with the dialog registry, so a shutdown event disposes it.
 */
package vrts.vxvm.ce.gui.wizards;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObject;

public class CreateCacheAreaWizard extends Wizard implements
		VShutdownListener {
	private VDialogRegistry registry = null;
	private static final long serialVersionUID = 1L;
	protected CreateCacheAreaPage1 createCacheAreaPage1;
	protected CreateCacheAreaPage2 createCacheAreaPage2;
	protected CreateCacheAreaPage3 createCacheAreaPage3;

	private IData obj;
	/**
	 * Null until CreateCacheAreaPage3.setInputParams stores the first selected SSD; the IData obj
	 * is passed only to the second page.
	 */
	private VmObject vmObject;

	public CreateCacheAreaWizard(IData ob) {
		super(VxVmCommon.resource.getText("CreateCacheAreaWizard_TITLE"), true);
		registry = VDialogRegistry.getDialogRegistry();
		registry.addShutdownListener(this);

		obj = ob;

		addPages();
	}

	public final void addPages() {
		createCacheAreaPage1 = new CreateCacheAreaPage1(this, "CreateCacheAreaPage2");
		createCacheAreaPage2 = new CreateCacheAreaPage2(this, obj, "CreateCacheAreaPage1", CreateCacheAreaPage3.PAGE_ID);
		createCacheAreaPage3 = new CreateCacheAreaPage3(this, CreateCacheAreaPage3.PAGE_ID);

		addWizardPage(createCacheAreaPage1, "CreateCacheAreaPage1");
		addWizardPage(createCacheAreaPage2, "CreateCacheAreaPage2");
		addWizardPage(createCacheAreaPage3, CreateCacheAreaPage3.PAGE_ID);
	}

	/**
	 * Builds one line each for the name, the SSDs and the default-cache choice. Two SSDs d1 and d2
	 * give the label followed by d1, d2, since a comma goes only between entries. No SSDs give the
	 * label alone, and the default-cache choice is written as Yes or No.
	 */
	public final void setSpecification() {
		Vector vec = new Vector();
		StringBuffer buffer = new StringBuffer();
		buffer.append(VxVmCommon.resource.getText("CacheAreaName")).append(" ").append(createCacheAreaPage2.getCacheAreaName());
		vec.addElement(buffer.toString());
		
		buffer = new StringBuffer();
		buffer.append(VxVmCommon.resource.getText("Selected_SSD")).append(" ");
		Vector selectedSSD = createCacheAreaPage2.getSelectedSSDs();
		int l  = selectedSSD.size();
		for(int i = 0; i < l; i++) {		
		
			buffer.append(selectedSSD.elementAt(i).toString());
			
			if(i<l-1)
				buffer.append(", ");
		}
		vec.addElement(buffer.toString());	
		
		buffer = new StringBuffer();
		buffer.append(VxVmCommon.resource.getText("Default_Cache")).append(" ");
		if(createCacheAreaPage2.isDefaultCache())
			buffer.append("Yes");
		else 
			buffer.append("No");
		vec.addElement(buffer.toString());
		
		createCacheAreaPage3.setSpecifications(vec);
	}
	
	public void setObject ( VmObject ob ) {
		vmObject = ob;
	}
	  
	public VmObject getObject() {
		return vmObject;
	}
	
	public String getCacheAreaName() {
		return createCacheAreaPage2.getCacheAreaName();
	}
	
	public Vector getSelectedSSDs() {
		return createCacheAreaPage2.getSelectedSSDs();
	}
	
	public boolean getDefaultCacheFlag() {
		return createCacheAreaPage2.isDefaultCache();
	}
	/**
	 * Reached through the shutdown listener registered in the constructor.
	 */
	@Override
	public void shutdown(VShutdownEvent se) {

		dispose();
	}
}
