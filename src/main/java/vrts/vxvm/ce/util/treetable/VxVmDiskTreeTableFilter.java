/*
 * Builds the tree-table model and renderers for a disk list. Constructor flags pick which columns
 * follow the name column: type, PCTLE, size, site name or vendor. create builds a
 * VISISObjectTreeTableModel with matching headers and a root row, and addChildren then appends one
 * row per VmDisk. When the Vector constructor is used, or the first disk reports a non-zero OS
 * type, the model is rebuilt with a fixed layout. In that layout disks are grouped under a
 * disabled "Disks" parent and show unallocated space. The renderers gray out disabled nodes and
 * show no selection highlight on disabled or non-leaf rows.
 */
package vrts.vxvm.ce.util.treetable;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.treetable.VoDisabledTreeTableNode;
import vrts.onegui.vm.treetable.VoTreeTableModel;
import vrts.onegui.vm.util.VNumUtil;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.widgets.JTreeTable;
import vrts.onegui.vm.util.GraydIcon;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
@see VISISObjectTreeTableModel
@see VISISObjectTreeRenderer
*/
public class VxVmDiskTreeTableFilter implements TreeTableFilter {


    /**
     * Built by one of the create methods and filled by addChildren. It stays null when no branch
     * of create(flags) matches, for example when every flag is false.
     */
    private VISISObjectTreeTableModel treeTableModel = null;
    private boolean bShowSize = true;    
    private boolean bShowType = true;
    /**
     * When true, addChildren(Vector) rebuilds the model and lists disks under a disabled parent
     * node instead of directly under the root.
     */
    private boolean bShowDmname = false;
    private boolean bShowPCTLE = true;
    private boolean bShowSiteName = true;
    private boolean bSSDTable = false;

    /**
     * Builds an empty model with SSD mode off; disks are added later through addChildren.
     */
    public VxVmDiskTreeTableFilter( boolean bShowSize,
	    	                    boolean bShowPCTLE,
	      	                    boolean bShowType,
                                    boolean bShowSiteName) {
	this(null, bShowSize, bShowPCTLE, bShowType, bShowSiteName, false);
    }

    /**
     * Builds the model from the flags first, so the rows added from a non-null idata have a model
     * to go into.
     */
    public VxVmDiskTreeTableFilter(IData idata, boolean bShowSize, 
		    	           boolean bShowPCTLE, 
				   boolean bShowType, 
				   boolean bShowSiteName,
				   boolean bSSDTable) {
	create(bShowSize, bShowPCTLE, bShowType, bShowSiteName, bSSDTable);
	if (idata != null) {
    	    addChildren(idata);
	}
    }

    /**
     * create() sets bShowDmname, so addChildren takes the grouped path, which itself calls
     * create() again and replaces this first model.
     */
    public VxVmDiskTreeTableFilter(Vector disks) {
        create();
        addChildren(disks);
    }

    public VxVmDiskTreeTableFilter( boolean bShowSize,
				    boolean bShowPCTLE,
				    boolean bShowType,
                                    boolean bShowSiteName,
				    boolean bSSDTable) {
        this(null, bShowSize, bShowPCTLE, bShowType, bShowSiteName, bSSDTable);
    }

    /**
     * The branches are tested in order and the first match wins. For example, size, PCTLE and site
     * true with type false fails the size-and-type branch and selects the four-column Name, PCTLE,
     * Size, Site layout. The rows that addChildren builds from the same flags fill these columns.
     */
    public void create(boolean bShowSize,
  		       boolean bShowPCTLE,
		       boolean bShowType,
                       boolean bShowSiteName,
		       boolean bSSDTable) {
	this.bShowSize = bShowSize;
	this.bShowPCTLE = bShowPCTLE;
	this.bShowType = bShowType;
        this.bShowSiteName = bShowSiteName;
	this.bSSDTable = bSSDTable;
		
        String columnNamesName[] = {VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE")};

        String columnNamesType[] = {VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_TYPE")};

        String columnNamesNameSizeType[] = {VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_TYPE"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE")};

  	String columnNamesNamePctleSize[] = {VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
				VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_PCTLE"),
				VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE")};

        String columnNamesNamePctleSizeSitename[] = {
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_PCTLE"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE"),
                                VxVmCommon.resource.getText("CreateVolumeWizard_Site_Name")};
                                
        String columnNamesSSD[] = {VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_NAME"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_VENDORID")};
	
	// The first column type is VoTreeTableModel.class, which marks the tree column that holds the
	// VmDisk object itself.
	Class threeColumnTypes[] = {VoTreeTableModel.class, String.class, String.class};
	Class fourColumnTypes[] = {VoTreeTableModel.class, String.class, String.class, String.class};
	Class twoColumnTypes[] = {VoTreeTableModel.class, String.class};
	// The root row's first value is the label shown on the root; the empty strings added in each
	// branch fill its other cells.
	Vector rootData = new Vector();
        rootData.addElement(VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_DISKS"));

	// SSD mode outranks every other flag and always gives Name, Size and Vendor ID columns.
	if (bSSDTable) {
	    rootData.addElement("");
    	    treeTableModel = new VISISObjectTreeTableModel(columnNamesSSD,
                                                       threeColumnTypes,
                                                       rootData);
	} else
	   if (bShowSize && bShowType) {
    	       rootData.addElement("");
	       rootData.addElement("");
    	       treeTableModel = new VISISObjectTreeTableModel(columnNamesNameSizeType,
                                                       threeColumnTypes,
                                                       rootData);
    	   } else if (bShowPCTLE && bShowSize && bShowSiteName) {
                // Reached only when type is off but PCTLE, size and site name are all on.
                rootData.addElement("");
               treeTableModel = new VISISObjectTreeTableModel
                                                (columnNamesNamePctleSizeSitename,
                                                fourColumnTypes,
                                                rootData);
            } else if (bShowSize && !bShowPCTLE) {
	    	// Size without PCTLE gives a two-column Name/Size table.
	    	rootData.addElement("");
                treeTableModel = new VISISObjectTreeTableModel(columnNamesName, 
							   twoColumnTypes, 
							   rootData);
            } else if (bShowType) {
	   	// Reached when type is on but size is off.
	   	rootData.addElement("");
                treeTableModel = new VISISObjectTreeTableModel(columnNamesType, 
							   twoColumnTypes, 
							   rootData);
	    } else if (bShowPCTLE & bShowSize) {
	    	// Reached only when PCTLE and size are on while type and site name are off.
	    	rootData.addElement("");
		rootData.addElement("");
                treeTableModel = new VISISObjectTreeTableModel(columnNamesNamePctleSize, 
							   threeColumnTypes, 
							   rootData);
	    } 
    }

    /**
     * Fixed layout used for the grouped listing: Name, Size and Free Space headers, and a root
     * holding one empty string.
     */
    public void create() {
	bShowDmname = true;
		
        String columnNames[] = {VxVmCommon.resource.getText("VxVmStorageTreeTableFilter_Name"),
                                VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_SIZE"),
                                VxVmCommon.resource.getText("VxVmStorageTreeTableFilter_Free_Space")};

	Class columnTypes[] = {VoTreeTableModel.class, String.class,
                                String.class, String.class};
	
	Vector rootData = new Vector();
    	rootData.addElement("");
    	treeTableModel = new VISISObjectTreeTableModel(columnNames, 
						       columnTypes, 
						       rootData);	
    }

    private void addChildren(Vector objs, boolean bAddNamePctleSize) {
	
    }

    @Override
    public void addChildren(IData idata) {
        // Gets the disks from the IData through VmObjectFactory and lets the Vector overload
        // choose between flat and grouped layout.
        addChildren(VmObjectFactory.getDisks(idata));
    }

    /**
     * The row starts with the disk object, which the tree column renders. Type, PCTLE, size, site
     * name and vendor follow in that fixed order, each only when its flag is set.
     */
    public void addChildren(VmDisk disk) {
	String sizeText;		
	Vector childrenData = new Vector();	
	childrenData.addElement(disk);

	long size = disk.getPublen();
	// The public length is turned into short grid display units using the block size reported for
	// this disk's IData.
	int blocksize = VxVmCommon.getBlockSize(disk.getIData());
	sizeText = VNumUtil.sizeToGridDisplayUnits(size, (byte) 5, 
						VNumUtil.SHORT_DISPLAY, 3, blocksize);

        // Concatenating "" turns the state into a String, so a null state becomes the text "null".
        String type = disk.getVxvmstateString() + "";
        String pctle = disk.getPTCLE();
        String siteName = disk.getSiteName();
	
	if (bShowType) {
	    childrenData.addElement(type);
	}

	if (bShowPCTLE) {
	    childrenData.addElement(pctle);	
	}

	if (bShowSize) {
	    childrenData.addElement(sizeText);	
	}
        
             if (bShowSiteName) {
            childrenData.addElement(siteName);
        }

	if (bSSDTable) {
	    childrenData.addElement(disk.getVendor());
	}

    	// The row always goes directly under the root, with no grouping node.
    	treeTableModel.appendChild(childrenData, treeTableModel.getRoot());
    }

    public void addChildren(Vector disks) {            
	
	// A null or empty vector leaves the model unchanged.
	if ((disks == null) || (disks.size() == 0)) {    
     	    return;	
    	} else {
            // Disks of a non-zero OS type are listed by disk media name
            Object aVmDiskObj = disks.elementAt(0);
            // Only the first element's OS type is checked, and it decides the layout for the whole
            // vector. Every element is cast to VmDisk.
            if ((aVmDiskObj != null) 
                && 
                (VxVmCommon.getOSType(((VmDisk)aVmDiskObj).getIData()))
                !=
                0)
                bShowDmname = true;
	    
            // The flat path builds each row exactly as addChildren(VmDisk) does and appends it
            // under the root.
            if (!bShowDmname) {
	        for (int i = 0; i < disks.size(); i++) {
	    	    Vector childrenData = new Vector();
                    // The size cell uses the public length.
                    long size = ((VmDisk)disks.elementAt(i)).getPublen();
                    int blocksize = VxVmCommon.getBlockSize(((VmDisk)disks.elementAt(i)).getIData());
                    String sizeText = 
				VNumUtil.sizeToGridDisplayUnits(size, 
							(byte) 5, 
							VNumUtil.SHORT_DISPLAY, 
							3, 
							blocksize);
                    
                    // Concatenating "" turns a null state into the text "null".
                    String type = ((VmDisk)disks.elementAt(i)).getVxvmstateString() + "";
	    	    childrenData.addElement(disks.elementAt(i));
	    
	    	    if (bShowType) {
	    	        childrenData.addElement(type);
	    	    }
	    
	    	    if (bShowPCTLE) {
	    	        childrenData.addElement(((VmDisk)disks.elementAt(i)).getPTCLE());	
	    	    }
	    
	    	    if (bShowSize) {
	    	        childrenData.addElement(sizeText);	
	    	    }
                    
                     if (bShowSiteName) {
                        childrenData.addElement(((VmDisk)disks.elementAt(i)).getSiteName());
                    }
                    
	    	    if (bSSDTable) {
    		        childrenData.addElement(((VmDisk)disks.elementAt(i)).getVendor());	
		    }
                    
	    	    // Each row goes directly under the root.
	    	    treeTableModel.appendChild(childrenData, treeTableModel.getRoot());
		}
            } else {
                // Replaces the model, discarding any rows already added and the column layout
                // chosen from the flags. The rows built below ignore the show flags.
                create();
                Vector rootData = new Vector();
	        rootData.addElement(VxVmCommon.resource.getText("VxVmStorageTreeTableFilter_Disks"));
	        // The parent row is a disabled node, so the renderers never highlight it; the disk
	        // rows are appended under it.
	        DisabledVISISObjectTreeTableNode parentNode = new DisabledVISISObjectTreeTableNode(rootData);
    	    	// The cast requires the root of the model built by create() to be a
    	    	// DisabledVISISObjectTreeTableNode.
    	    	treeTableModel.appendNodeInto(parentNode,
                                              (DisabledVISISObjectTreeTableNode)treeTableModel.getRoot());
                    
                for (int i = 0; i < disks.size(); i++) {
    		    try {
    			Vector anotherChildData = new Vector();
    			// A new VmDisk is built from the element's IData, so the name setting below is
    			// made on this new wrapper rather than on the caller's element.
    			VmDisk disk = new VmDisk(((VmDisk)disks.elementAt(i)).getIData());
    			disk.setDmNameAsDefaultName(true);    			
    			String sitename = disk.getSiteName();
    			// Unallocated space is shown here instead of the public length used in the flat
    			// layout.
    			long size = disk.getUnallocated();
    			int blocksize = VxVmCommon.getBlockSize(disk.getIData());
    			String sizeText  = 
				VNumUtil.sizeToGridDisplayUnits(size, (byte) 5, 
						VNumUtil.SHORT_DISPLAY, 3, blocksize);    			
    			// The row holds the disk, its daname, the free size and the site name, in that
    			// order.
    			String daName = disk.getDaname();
    
              		anotherChildData.addElement(disk);
                    	anotherChildData.addElement(daName);
                    	anotherChildData.addElement(sizeText);

                    	anotherChildData.addElement(sitename);
    	    		treeTableModel.appendChild(anotherChildData, parentNode);
		    } catch (InvalidTypeException e) {
			Bug.fail("+++addChildren - exception = " + e);
		    }
                                  
                }
	    }

        }
    }

    @Override
    public TreeCellRenderer getTreeRenderer() {
	// A new renderer instance is returned on each call.
	return new VISISObjectTreeRenderer();
    }

    @Override
    public VoTreeTableModel getTreeTableModel() {
	// Returns null if no create branch matched the flags.
	return treeTableModel;
    }

    @Override
    public String toString() {
	return new String("DiskTreeTableFilter");
    }

    @Override
    public TableCellRenderer getTableObjectRenderer () {
        // The table renderer for the non-tree columns.
        return new DefaultTableCellRenderer () {

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus,
                    int row,int column) {
                
                // Maps the table row to its tree node. The casts below require every node to be a
                // VoDisabledTreeTableNode.
                TreePath path = ((JTreeTable)table).getTree().getPathForRow(row);
                Object lastPath = path.getLastPathComponent();

                // A row is drawn as selected only when it is a selected, enabled leaf, so the
                // disabled "Disks" parent and the root never show a highlight.
                isSelected =  isSelected 
                            && ((VoDisabledTreeTableNode)lastPath).isEnabled()
                            && ((JTreeTable)table)
                               .getTree()
                               .getModel().isLeaf(lastPath);

                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                
                // Draws the cell with the unfocused border even when the cell has focus.
                setBorder(noFocusBorder);

                return this;
            }

            private static final long serialVersionUID = 1L;
        };
    }    

    /**
     * Renders leaf rows of the tree column and passes non-leaf rows to noLeafRenderer.
     */
    public class VISISObjectTreeRenderer extends DefaultTreeCellRenderer {
	
    	VISISObjectForNoLeafRenderer noLeafRenderer = null;	
	private static final long serialVersionUID = 1L;
	public VISISObjectTreeRenderer() {	    
	    	noLeafRenderer =  new VISISObjectForNoLeafRenderer();	
    	}
       
    	@Override
    	public Component  getTreeCellRendererComponent(JTree tree,  
                                                   Object value,
                                                   boolean sel,
                                                   boolean expanded, 
                                                   boolean leaf,  
                                                   int row,  
                                                   boolean hasFocus) {
        
	    // A disabled node is passed to the superclass as unselected, so it never gets the
	    // selection background.
	    super.getTreeCellRendererComponent(tree, value, sel 
                                               && ((VoDisabledTreeTableNode)value).isEnabled(),
                                               expanded, leaf, row, hasFocus);
	
	    if (leaf) {
	        // Leaves use the tree's own background when not selected.
	        setBackgroundNonSelectionColor(tree.getBackground());

	        // Only nodes whose first value is a VISISObject get the object's icon and name; other
	        // leaves keep the text set by the superclass.
	        if (((VoDisabledTreeTableNode)value).getData(0) instanceof VISISObject) {
		    // Disabled objects get gray text and a GraydIcon that wraps the usual icon.
		    if (!((VoDisabledTreeTableNode)value).isEnabled()) { 
    		        setForeground(Color.gray);
		        setIcon(new GraydIcon(VxVmCommon.vxvmIcon.getIcon((VISISObject)((VoDisabledTreeTableNode)value).getData(0))));
		    } else {
 		        // A selected, enabled leaf takes the tree's background color as its text color;
 		        // any other enabled leaf uses the tree's normal foreground.
 		        if (sel && ((VoDisabledTreeTableNode)value).isEnabled()) {   
	        	    setForeground(tree.getBackground());
		        } else {	
	        	    setForeground(tree.getForeground());
		        }	
		    	setIcon(VxVmCommon.vxvmIcon.getIcon((VISISObject)((VoDisabledTreeTableNode)value).getData(0)));
		    } 
		    // The cell text comes from the object's getName.
		    setText(((VISISObject)((VoDisabledTreeTableNode)value).getData(0)).getName());
	
		}
    	        return this;
    	    } 
    	    // Non-leaf nodes are drawn by the shared noLeafRenderer.
    	    return noLeafRenderer.getTreeCellRendererComponent(tree, value, sel, 
                                                               expanded, leaf,
                                                               row, hasFocus);	
    	}
    }

    /* Renders non-leaf nodes as never selected, graying out disabled
     * objects.  Used by VISISObjectTreeRenderer for non-leaf nodes.
     */
    public class VISISObjectForNoLeafRenderer 
                                    extends DefaultTreeCellRenderer {	
	
	private static final long serialVersionUID = 1L;

    	@Override
    	public Component getTreeCellRendererComponent(JTree tree, 
                                                  Object value, 
                                                  boolean sel, 
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus) {
	    // The superclass always receives sel as false, so non-leaf rows never look selected.
	    super.getTreeCellRendererComponent(tree, value, false, expanded, leaf, row, hasFocus);
        
	    // Uses the tree's own background for the row.
	    setBackgroundNonSelectionColor(tree.getBackground());
    
    	    // Only VISISObject data get an icon here; disabled ones get a grayed icon and gray
    	    // text, and enabled ones get the plain icon and the tree's foreground.
    	    if (((VoDisabledTreeTableNode) value).getData(0) instanceof VISISObject) {
        	if (!((VoDisabledTreeTableNode)value).isEnabled()) {
       		    setIcon(new GraydIcon(VxVmCommon.vxvmIcon.getIcon
			    ((VISISObject)((VoDisabledTreeTableNode) value).getData(0))));
		    setForeground(Color.gray);
     		} else {	
		    setIcon(VxVmCommon.vxvmIcon.getIcon
			    ((VISISObject)((VoDisabledTreeTableNode) value).getData(0)));
		    setForeground(tree.getForeground());
		}
			            
	    }
    	    return this;
    	}
    }
}
