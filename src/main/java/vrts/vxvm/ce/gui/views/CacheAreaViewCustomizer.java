/*
 * Fills a four-column cache area table (name, size, state, default) when update is handed a view
 * that is an ObTableViewCustomizer. update reads the row objects from the view's row header, wraps
 * each in a CacheArea built by VmObjectFactory, and writes one cell per column keyed by that row
 * object. It then adds the columns to the view and gives the name column its renderer and width.
 * The column objects are fields reused across calls; only vColumns is emptied and refilled.
 * Nothing happens when the row header is null or empty.
 */
package vrts.vxvm.ce.gui.views;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.views.table.ObTableColumn;
import vrts.ob.gui.views.table.ObTableViewCustomizer;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.util.VmCompareNumberInString;
import vrts.vxvm.ce.gui.util.VmCompareSize;
import vrts.onegui.renderers.NameCellRenderer;
import vrts.vxvm.ce.gui.widgets.renderers.VmCapacityBarRenderer;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Customizes the Cache Area View for the VxVM objects.
 */
public class CacheAreaViewCustomizer implements ICustomize {

	/**
	 * Ordered list of columns handed to the view; its order sets the column order from left to
	 * right.
	 */
	Vector						vColumns			= null;

	NameCellRenderer			nameCellRenderer	= new NameCellRenderer();

	VmCapacityBarRenderer			volumeRenderer	= new VmCapacityBarRenderer();


	VmCompareNumberInString				nameComparator					= new VmCompareNumberInString();
	VmCompareSize				sizeComparator					= new VmCompareSize();

	int		 			blockSize = 512;
	ObTableColumn		cacheAreaNameCol 	= new ObTableColumn(VxVmCommon.resource.getText("CACHE_AREA_VIEW_NAME_ID"));
	ObTableColumn		cacheAreaSizeCol 	= new ObTableColumn(VxVmCommon.resource.getText("CACHE_AREA_SIZE_ID"));
	ObTableColumn 		cacheAreaStateCol 	= new ObTableColumn(VxVmCommon.resource.getText("CACHE_AREA_STATE_ID"));
	ObTableColumn		cacheAreaDefaultCol 	= new ObTableColumn(VxVmCommon.resource.getText("CACHE_AREA_DEFAULT_ID"));
	
	public void update(IData data, Object view){
		blockSize = VxVmCommon.getBlockSize(data);

		ObTableViewCustomizer tableBase = (ObTableViewCustomizer)view;
		tableBase.setViewCustomizerId(this.getClass().getName());

		Vector rowObjects = tableBase.getRowHeader();

		IData selectedObject; // The current row object.

		//
		// Initialization
		//
		if (rowObjects != null && rowObjects.size() > 0) 
		{
			selectedObject = (IData) rowObjects.elementAt(0);
	
			if (VxVmCommon.isGenericGroup(data)) 
			{
				selectedObject = selectedObject;
			}
			
			//
			// Rebuild columns
			//
	
			if (vColumns == null) {
				vColumns = new Vector();
			} else {
				vColumns.removeAllElements();
			}
			vColumns.addElement(cacheAreaNameCol);
			vColumns.addElement(cacheAreaSizeCol);
			vColumns.addElement(cacheAreaStateCol);
			vColumns.addElement(cacheAreaDefaultCol);
			
			//
			// Fill up the cells of each row
			//
	
			
			String stringForUnknown = "-";
	
			// Rows are indexed up to the table's row count, so the row header must hold at least
			// that many entries; null entries are skipped.
			for (int i = 0; i < tableBase.getRowCount(); i++) 
			{
				selectedObject = (IData) rowObjects.elementAt(i);
				
				if(selectedObject == null) continue;
				CacheArea cacheArea;
				try
				{
					cacheArea = VmObjectFactory.createCacheArea(selectedObject);
				}
				catch(InvalidTypeException ite)
				{
					// A row that is not a cache area ends update at once, before any column is
					// added to the view; cells already set for earlier rows stay in the column
					// objects.
					return;
				}
				 

				String name = cacheArea.getName();			
				name = checkForEmpty(name);			
				if (cacheAreaNameCol != null) {
					cacheAreaNameCol.setValue(selectedObject, name);
				}				
				
				// The size is shown as the plain number from getSize, e.g. 2048 becomes "2048"; a
				// number's text is never empty, so checkForEmpty leaves it unchanged.
				String size = new Long(cacheArea.getSize()).toString();
				size = checkForEmpty(size);
				if (cacheAreaSizeCol != null) {
					cacheAreaSizeCol.setValue(selectedObject, size);
				}
				
				String state = cacheArea.getState();
				state = checkForEmpty(state);
				if (cacheAreaStateCol != null) {
					cacheAreaStateCol.setValue(selectedObject, state);
				}
				
				// The default column shows the literal text "Yes" or "No".
				String isDefault = "No";
				if (cacheArea.isDefault())
				{
					isDefault = "Yes";
				}
				
				if (cacheAreaDefaultCol != null) {
					cacheAreaDefaultCol.setValue(selectedObject, isDefault);
				}
				
			}
			//
			// Add the columns and apply the name renderer
			//
			for (int i = 0; i < vColumns.size(); i++) {
				tableBase.addColumn((ObTableColumn) vColumns.elementAt(i));
			}						
	
			ObTableColumn tCol;
			int colWidth;
			int i = 0;
	
			if (cacheAreaNameCol != null)
			{
				// The renderer is found by the same resource text that titles the name column, so
				// both must come from CACHE_AREA_VIEW_NAME_ID.
				tableBase.setColumnRenderer(
					VxVmCommon.resource.getText("CACHE_AREA_VIEW_NAME_ID"), nameCellRenderer);
	
				colWidth = VxVmCommon.resource.getColumnWidth("CACHE_AREA_VIEW_NAME_ID");
				tCol = cacheAreaNameCol;
				tCol.setPreferredWidth(colWidth);
				tCol.setWidth(colWidth);
			}			
		}
	}
	
	
	/////////////////////
	/**
	 * Checks if string passed in is empty. If yes returns a "-". Otherwise returns the same string curString.
	 * @param  curString The string to be tested.
	 * @return String 
	 */	
	private String checkForEmpty(String curString)
				{
					// curString must be non-null; an empty string becomes "-", and any other value
					// is returned unchanged.
					if (curString.length() < 1)
					{
							curString = "-";
					}
					return curString;
				}
}
