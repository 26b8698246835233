/*
 * Holds the shared state of a four-page restore wizard built around a writer object made from the
 * input data item. The pages read and write the restore settings through the protected getters and
 * setters. The constructor registers the wizard as a shutdown listener and wraps the input object
 * as a VmWriter before building the pages, so the writer is already set when they are created.
 * setSpecification gathers the backup set name, writer name, optional parents line, component and
 * deduplicated volume names into text lines and hands them to the last page. dispose removes the
 * listener registration, and a shutdown event also ends in dispose.
 */
package vrts.vxvm.ce.gui.wizards;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.util.objects2.VSSSqlRestore;
import vrts.vxvm.util.objects2.VmVolume;
import vrts.vxvm.util.objects2.VmWriter;

public class VSSSqlRestoreWizard extends Wizard implements VShutdownListener
{
	private static final long serialVersionUID = 1L;
	private VDialogRegistry registry = null;
	private VmWriter mWriter;
	private String sWriterName;
	private String mComponentName;
	private int mType;
	private int snapshotType = 0;
	private String mFilename;
	private String mDir;
	/**
	 * Starts empty, so setSpecification lists no volume names until setVolumes is called;
	 * setVolumes keeps the caller's vector itself rather than a copy.
	 */
	private Vector mVolumes = new Vector();
	private Vector mLogFileNames = new Vector();
	private IData object;
	private IAction action;
    	private VSSSqlRestore vssOp;
	private boolean mForceFlag;
	private boolean mParentsFlag = false;
	protected VSSSqlRestorePage1 page1;
	protected VSSSqlRestorePage2 page2;
	protected VSSSqlRestorePage3 page3;
	protected VSSSqlRestorePage5 page4;

	public VSSSqlRestoreWizard(IAction action, IData object)
	{
		super(VxVmCommon.resource.getText("VSSSqlRestoreWizard_TITLE"), true);
		registry = VDialogRegistry.getDialogRegistry();
		registry.addShutdownListener(this);

		this.action = action;
        this.object = object;
		try
		{
			// If the object cannot be wrapped as a writer, the exception is only logged and
			// mWriter stays null.
			mWriter = new VmWriter(object);
		}
		catch (InvalidTypeException e)
		{
			Bug.log(e);
		}
		setSize(600, 500);
		setResizable(false);
		addPages();
	}

	protected final VmWriter getWriter()
	{
		return mWriter;
	}

	protected final String getWizardContext()
	{
		return "";
	}

    public final VSSSqlRestore getVSSOp() {
    	return vssOp;
    }

	protected final void setVSSOp(VSSSqlRestore vssOp)
	{
		this.vssOp = vssOp;
	}

	protected final IAction getAction()
	{
		return action;
	}
    
	private void addPages()
	{
		page1 = new VSSSqlRestorePage1(this, "VSSSqlRestorePage2");
		page2 = new VSSSqlRestorePage2(this, "VSSSqlRestorePage1", "VSSSqlRestorePage3", object);
		page3 = new VSSSqlRestorePage3(this, "VSSSqlRestorePage2", "VSSSqlRestorePage4", object);
		// The last page is a VSSSqlRestorePage5 but is registered below as "VSSSqlRestorePage4",
		// the name page3 receives as its next page, so the names passed to the page constructors
		// must match the names given to addWizardPage.
		page4 = new VSSSqlRestorePage5(this, "VSSSqlRestorePage3");

		addWizardPage(page1, "VSSSqlRestorePage1");
		addWizardPage(page2, "VSSSqlRestorePage2");
		addWizardPage(page3, "VSSSqlRestorePage3");
		addWizardPage(page4, "VSSSqlRestorePage4");
	}

	public final void dispose()
	{
		// Clearing registry means a second dispose, such as one from shutdown after a normal
		// close, does not remove the listener again.
		if(registry != null)
		{
			registry.removeShutdownListener(this);
			registry = null;
		}
		super.dispose();
	}	

	protected final String getWriterName()
	{
		return sWriterName;
	}

	protected final void setWriterName(String sWriterName)
	{
		this.sWriterName = sWriterName;
	}

	protected final String getComponentName()
	{
		return mComponentName;
	}

	protected final void setComponentName(String mComponentName)
	{
		this.mComponentName = mComponentName;
	}

	protected final void setVolumes(Vector mVolumes)
	{
		this.mVolumes = mVolumes;
	}

	protected final Vector getVolumes()
	{
		return mVolumes;
	}

	protected final void setLogFileNames(Vector mLogFileNames)
	{
		this.mLogFileNames = mLogFileNames;
	}

	protected final Vector getLogFileNames()
	{
		return mLogFileNames;
	}

	protected final int getRestoreType()
	{
		return mType;
	}

	protected final void setRestoreType(int mType)
	{
		this.mType = mType;
	}

	protected final int getSnapshotType()
	{
		return snapshotType;
	}

	protected final void setSnapshotType(int snapshotType)
	{
		this.snapshotType = snapshotType;
	}

	protected final boolean getForceFlag()
	{
		return mForceFlag;
	}

	protected final void setForceFlag(boolean mForceFlag)
	{
		this.mForceFlag = mForceFlag;
	}

	protected final boolean getParentsFlag()
	{
		return mParentsFlag;
	}

	protected final void setParentsFlag(boolean mParentsFlag)
	{
		this.mParentsFlag = mParentsFlag;
	}

	protected final String getXMLfilename()
	{
		return mFilename;
	}

	protected final void setXMLfilename(String mFilename)
	{
		this.mFilename = mFilename;
	}

	protected final String getXMLDirectory()
	{
		return mDir;
	}

	protected final void setXMLDirectory(String mDir)
	{
		this.mDir = mDir;
	}

    // Removing duplicates from the volumes Vector
    private Vector removeDuplicateVols(Vector vols) {
		Vector newvec;
		int i, j;
		boolean duplicate;

		// check for null and empty/1 sized vector
		if (vols == null || vols.size() < 2) {
		    // Null, empty or single-element input is returned as is, not copied.
		    return vols;
		} else {
		    newvec = new Vector();
		}

		// copy first value
		if (newvec != null) {
		    // The first element is always kept because no earlier element can match it.
		    newvec.add(vols.elementAt(0));
		} else {
		    return vols;
		}
		// we compare with each earlier value in the old vector and if we
		// have a match continue to the next value in the old vector
		for (i = 1; i < vols.size(); i++) {
		    duplicate = false;
		    // Each volume's name is compared with every earlier element of the input, and only
		    // first occurrences are kept in order; for names A, B, A, C the result is A, B, C.
		    // Every element must be a VmVolume, or the cast throws ClassCastException.
		    String key = ((VmVolume)(vols.elementAt(i))).getName();
		    for (j = 0; j < i; j++) {
			String currentKey = ((VmVolume)(vols.elementAt(j))).getName();
			if (key.equals(currentKey)) {
			    duplicate = true;
			    break;
			}
		    }
		    if (!duplicate) {
			newvec.add(vols.elementAt(i));
		    }
		}
		return newvec;
    }

	protected final void setSpecification()
	{
		Vector specification = new Vector();
		specification.addElement(VxVmCommon.resource.getText("VSSSqlRestoreWizard_BACKUP_SET") + " " + mFilename);
		String name = mWriter.getName();
		specification.addElement(VxVmCommon.resource.getText("VSSSqlRestoreWizard_WRITER_NAME") + " " + name);
		if (getParentsFlag())
			specification.addElement(VxVmCommon.resource.getText("VSSSqlRestoreWizard_PARENTS"));
		// A null component name leaves just the label followed by a space.
		String componentName = VxVmCommon.resource.getText("VSSSqlRestoreWizard_COMPONENT")
			.concat(" ").concat(mComponentName != null ? mComponentName : "");
		specification.addElement(componentName);
		specification.addElement(VxVmCommon.resource.getText("VSSSqlRestoreWizard_VOLUMES"));
        // Duplicates are removed only for the summary text; mVolumes itself is not changed.
        Vector vols = removeDuplicateVols(mVolumes);
        for(int i = 0; i < vols.size(); i++)
        {
        	VmVolume vol = (VmVolume)vols.elementAt(i);
	        specification.addElement("  " + vol.getName());
        }
		// page4 is created in addPages during construction, so it is set by the time this runs.
		page4.setSpecifications(specification);
	}

	public final void shutdown(VShutdownEvent event)
	{
		// A shutdown goes through the same dispose path as closing the wizard, which also removes
		// this listener.
		dispose();
	}
    
}
