/*
 * Builds the rows of a cache area table for a selected VxVM object and passes the first shown row
 * to the client-extension customization. The first makeRowVector call only records its argument in
 * selectedObject; later calls, including fillData, which passes that stored object, fetch the
 * object's vrts_vxvm_cachearea children and keep those whose flags lack bit 0x2. Each constructor
 * registers this view as the table's key listener.
 */
package vrts.vxvm.ce.gui.views;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.views.table.ObTable;
import vrts.onegui.vm.widgets.BaseTableView;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

public class CacheAreaView extends BaseTableView implements KeyListener{

	/**
	 * Holds the first row kept by the latest makeRowVector call that yielded rows; customization
	 * is skipped while it is null.
	 */
	private IData	object;
	private IData	selectedObject = null;
	private ObTable	mTable = null;

	public CacheAreaView() {
		mTable = getTable();
		if (mTable != null)
		{
			mTable.addKeyListener(this);
		}
	}
	
	public CacheAreaView(IData currentSelectedObject) {
		m_currentSelectedObject = currentSelectedObject;
		mTable = getTable();
		if (mTable != null)
		{
			mTable.addKeyListener(this);
		}
		
	}

	public final long getId() {
		return 0;
	}
	
	public final String getTitle() {
		return VxVmCommon.resource.getText("Tab_VOLUMES");
	}
	
	public final Image getIcon() {
		return VxVmImages.VOLUME.getImage();
	}

	public final void fillData() {
		makeRowVector(selectedObject);
	}
	
	/**
	 * The first call stores data and returns an empty Vector, so rows come only from later calls;
	 * a clone view swaps in its original object only after that check.
	 */
	protected final Vector makeRowVector(IData data) 
	{
		if (selectedObject == null) 
		{
			selectedObject = data;
			return new Vector();
		}
		if (getClone()) {
		data = getOriginalObject();
	}

	if(data == null)
		return null;

		IContainer container = data.getParentContainer();
		Vector v = new Vector();
		Vector children = new Vector();
		if (data.isA( "vrts_vxvm_cachearea")) {
			try {
				// get the cache area children
				Vector uuid = data.getChildren( "vrts_vxvm_cachearea");

				if ( uuid == null )
						return children ;

				// fetch the child objects
				children = container.getObjects(uuid);

			} catch (XError xe) {
				// The error is logged under this view's ID and children stays empty, so the method
				// returns an empty Vector.
				Bug.log(getID(), xe);
			}
		}

		String type = data.getType();

		// Data that is not a cache area leaves children empty, so no rows are shown.
		if ( children.size() == 0)
				return children;

		Vector shownAreas = new Vector();
		 
		 //keep only objects without flag 0x2 set
		for (int di=0; di<children.size();di++)
		{
			IData child = (IData)children.elementAt(di);
			if ((child.getFlags() & 2L) == 0)
			{
				shownAreas.addElement(child);

			} 
	      
		}
		if (shownAreas.size() > 0)
		{
			object = (IData) shownAreas.elementAt(0);
		}
		return shownAreas;
	}

	protected final void applyClientExtensionCustomization(IData object)
	{
		if (this.object != null)
		{
			// The host flag is cleared only while the base customization runs and is set to true
			// afterwards.
			VxVmCommon.isShowHost = false;
			super.applyClientExtensionCustomization(this.object);
			VxVmCommon.isShowHost = true;
		}
	}
	
	public final String getID() {
		return "VxVmCacheAreaView";
	}
	
	public final void keyPressed(KeyEvent ke)
	{
		if (ke.getKeyCode() == KeyEvent.VK_DELETE)
		{
		}
	}
	public void keyReleased(KeyEvent ke)
	{
	}
	
	public void keyTyped(KeyEvent ke)
	{
	}

}
