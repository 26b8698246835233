/*
 * Builds table rows for the cache areas under a cache group node and passes the first row to the
 * client-extension customization. The first makeRowVector call only records the object; later
 * calls return VmObjectFactory's vrts_vxvm_cachearea objects for it, or null when it is not a
 * cache group node.
 */
package vrts.vxvm.ce.gui.views;

import java.awt.Image;
import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.widgets.BaseTableView;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Displays a table view of the cache areas under a cache group node.
 */

public class CacheView extends BaseTableView 
{

	protected IData object;
	protected IData selectedObject = null;
		
	public CacheView()
	{
	}
	
	public CacheView(IData currentSelectedObject)
	{
		m_currentSelectedObject = currentSelectedObject;
	}
	
	
	public String getTitle()
	{
		return VxVmCommon.resource.getText("Tab_Cache");
	}
				
	public Image getIcon()
	{
		return VxVmImages.CACHE_GROUP_NODE_SMALL.getImage();
	}
	
	public void fillData()
	{
		makeRowVector( selectedObject);
	}
	
	
	protected Vector makeRowVector(IData data)
	{	
		// Unlike CacheAreaView, the clone swap happens before the first-call check, so a clone
		// records its original object.
		if ( getClone())
		{	
			data = getOriginalObject();
		}
		if (selectedObject == null)
		{
			selectedObject = data;
			return new Vector();
		}
		if ( VxVmCommon.getTypeOfGenericGroup( data) !=VxVmCommon.CACHE_GROUP_NODE )
		{	
			return null;
 	    }
		
		Vector v = new Vector();
		v = VmObjectFactory.getObjects( data, "vrts_vxvm_cachearea");
		if ( v == null || v.size() == 0 )
		{
			return v;
		}
		
		if ( v.size() > 0 )
		{
			object = (IData)v.elementAt( 0);
		}	
		return v;
	}
	
	protected void applyClientExtensionCustomization(IData object)
	{
		if (this.object != null)
		{
			// Host display is turned off only while the base customization runs.
			VxVmCommon.isShowHost = false;
			super.applyClientExtensionCustomization(this.object);
			VxVmCommon.isShowHost = true;
		}
	}
	
	public String getID()
	{
		return "VxVmCacheView";
	}
}
