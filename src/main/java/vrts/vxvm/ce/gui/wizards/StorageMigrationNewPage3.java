/*
 * Wizard page that shows the migration source and lets the user pick what to migrate from a
 * read-only, sortable table backed by the parent wizard's model. The source is a disk group, a
 * virtual machine or an array enclosure for migration types 1, 2 and 3; type 3 lists disks and the
 * other types list volumes. buildUI builds the panel on the first call and on later calls only
 * refreshes the label, the model and the select-all state. actOnNext copies the selected rows into
 * the wizard, validates them through the wizard, and builds the UI of the page that follows before
 * returning the next page id.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.ui.VPanel;
import vrts.ob.gui.utils.WaitCursorUtility;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmVolume;

public class StorageMigrationNewPage3 extends DefaultWizardPage
    implements ActionListener, ItemListener, MouseMotionListener
{

    /*   This panel displays and allows users to  
         select Source Volumes or Disks for Migration
    */

    private static final long serialVersionUID = 1L;

    /**
     * Parent wizard. It supplies the migration type, the source names, the table model and the
     * shared selection list, and it holds the later pages that actOnNext builds.
     */
    private StorageMigrationWizard mParentHandle = null;

    public static final String PAGE_ID = "StorageMigrationPage3";

    private JScrollPane scrollPane;
    private JTable table;
    /**
     * Root panel returned by buildUI. A non-null value means the UI already exists, so buildUI
     * takes the refresh path instead of building again.
     */
    VPanel         cp = null;

    JLabel lblSource;

    /**
     * Rebuilt by the fill methods and handed to the wizard; validations reloads it from the wizard
     * rather than trusting this copy.
     */
    private Vector SelectedVolList;
   
    private JCheckBox chkBoxVolSelectAll;

    /**
     * Default help topic, matching migration type 1; actOnHelp replaces it according to the
     * current type.
     */
    private String helpText = "StorageMigrationDynDiskGrp";
    public StorageMigrationNewPage3(StorageMigrationWizard parentHandle,
                              String prevPageId, String nextPageId,
                              VmDiskGroup dg)
    {
	super(parentHandle, prevPageId, nextPageId);	
     
       this.setSkipButtonFlags(1);
       this.setFinishButtonFlags(1);
       setTitle(VxVmCommon.resource.getText("StorageMigrationWizard_TITLE"));
       setDescription(VxVmCommon.resource.getText("StorageMigrationNewPage3_DESCRIPTION"));
       setWaterMark(VxVmImages.ADD_DISK_BANNER);

       mParentHandle   = parentHandle;

    }

   
    public VPanel buildUI()
    {
	
        // Title and description are set on every call, before the already-built check, so they
        // follow the current migration type on each visit.
        if(mParentHandle.getMigrationType()!= 3)
        {
		 setTitle(VxVmCommon.resource.getText("StorageMigrationPage3_Volume_TITLE"));
		 setDescription(VxVmCommon.resource.getText("StorageMigrationPage3_volume_description"));
	}
	else
	{
		setTitle(VxVmCommon.resource.getText("StorageMigrationPage3_Disk_TITLE"));
	        setDescription(VxVmCommon.resource.getText("StorageMigrationNewPage3_DESCRIPTION"));
	}

	//check if we already built the page
	//then we don't do that again
	if (cp!=null)
	{
	    // Refresh path: the label text is recomputed for the current type. A type other than 1, 2
	    // or 3 keeps the previous text.
	    if(mParentHandle.getMigrationType()==1)
	    {
		
		lblSource.setText(VxVmCommon.resource.getText("StorageMigrationPage3_SourceDiskGroup")+
				 mParentHandle.getDiskGroup());

		lblSource.setToolTipText(mParentHandle.getDiskGroup().toString());

	    }
	    else if(mParentHandle.getMigrationType()==2)
	    {
		
		lblSource.setText(VxVmCommon.resource.getText("StorageMigrationPage3_SourceHyper-V")+
				 mParentHandle.getVirtualMachineName());

		lblSource.setToolTipText(mParentHandle.getVirtualMachineName().toString());

           }
	   else if(mParentHandle.getMigrationType()==3)
	    {
		
		lblSource.setText(VxVmCommon.resource.getText("StorageMigrationPage3_SourceArray")+
				 mParentHandle.getSouceEnclosure());

		lblSource.setToolTipText(mParentHandle.getSouceEnclosure().toString());

           }

	    // The model is reattached so the rows match the wizard's current model. If the box is
	    // already checked, setSelected(true) causes no state change and the listener stays silent,
	    // so selectAllAction is called directly to select the new rows. If the box is unchecked,
	    // setSelected(true) makes the listener do the selecting.
	    table.setModel(mParentHandle.getModel());
		if(chkBoxVolSelectAll.isSelected())
		{
			selectAllAction();
		}
		chkBoxVolSelectAll.setSelected(true);
	    return cp;
	}

	//main UI
	cp = new VPanel();
	    
        GridBagConstraints c = new GridBagConstraints();
	
	c.gridx = 0;
	c.gridy = 0;
	c.gridwidth = 1;
	c.gridheight = 1;
	c.weightx = 1.0;
	c.weighty = 1.0;
	c.anchor = GridBagConstraints.WEST;
	
	lblSource = new JLabel("");
	if(mParentHandle.getMigrationType()==1)
	{
	    lblSource.setText(VxVmCommon.resource.getText("StorageMigrationPage3_SourceDiskGroup")+
	    		 mParentHandle.getDiskGroup());

	    lblSource.setToolTipText(mParentHandle.getDiskGroup().toString());

	}
	else if(mParentHandle.getMigrationType()==2)
	{
	    lblSource.setText(VxVmCommon.resource.getText("StorageMigrationPage3_SourceHyper-V")+
	    		 mParentHandle.getVirtualMachineName());

	    lblSource.setToolTipText(mParentHandle.getVirtualMachineName().toString());

       }
       else if(mParentHandle.getMigrationType()==3)
	{
	    lblSource.setText(VxVmCommon.resource.getText("StorageMigrationPage3_SourceArray")+
	    		 mParentHandle.getSouceEnclosure());


	    lblSource.setToolTipText(mParentHandle.getSouceEnclosure().toString());

       }
	lblSource.setAlignmentY(2.0F);
	
        // Every cell is read-only, so the table serves only for row selection.
        table = new JTable(mParentHandle.getModel())
        	{
        		public boolean isCellEditable(int rowIndex, int colIndex) 
        		{
        			return false; //Disallow the editing of any cell
        		}
        	};
	
	scrollPane = new JScrollPane(table, 
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	

	table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
	// Type 3 gets a shorter viewport, 242 instead of 265 pixels high; it is also the only type
	// that adds an extra label row above the table.
	if(mParentHandle.getMigrationType() != 3)
		table.setPreferredScrollableViewportSize(new Dimension(558, 265));
	else
	{
		table.setPreferredScrollableViewportSize(new Dimension(558, 242));
	}

	//for tooltip
        table.addMouseMotionListener(this);

	// sort table automatically at column header click
	table.setAutoCreateRowSorter(true);

	if(mParentHandle.getMigrationType() == 3)
	{
		chkBoxVolSelectAll = new JCheckBox(" "+VxVmCommon.resource.getText("StorageMigrationPage3_checkBoxDisk"));
		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("StorageMigrationPage3_checkBoxDisk"),
				chkBoxVolSelectAll);	
	}
	else
	{
		chkBoxVolSelectAll = new JCheckBox(" "+VxVmCommon.resource.getText("StorageMigrationPage3_checkBoxVol"));
		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("StorageMigrationPage3_checkBoxVol"),
				chkBoxVolSelectAll);
	}

	// When checked, the listener selects every row and locks the table. When unchecked, it clears
	// the selection and re-enables the table for manual picking.
	chkBoxVolSelectAll.addChangeListener(new ChangeListener()
	{
		public void stateChanged(ChangeEvent ce)
		{
			if(chkBoxVolSelectAll.isSelected())
			{
				selectAllAction();
			}
			else
			{
				table.clearSelection();
				table.setEnabled(true);
			}
		}
	});
	
	// Checking the box at build time fires the listener, so all rows of the initial model start
	// selected.
	chkBoxVolSelectAll.setSelected(true);
	
	//main panel
	VPanel mainPanel = new VPanel();

	mainPanel.setLayout(new GridBagLayout());
	
        JLabel lblResourceHdr = null;
	// Grid rows run in this order: source label 0, header 1, checkbox 2, an array label 3 only for
	// type 3, then the scroll pane in the following row.
	c.gridy = 0;
	c.anchor = GridBagConstraints.WEST;
	c.insets = new Insets(0, 0, 0, 0);
	mainPanel.add(lblSource, c);
	    

	c.gridy++;
	
	if(mParentHandle.getMigrationType() == 3)
	{
		lblResourceHdr = 
			new JLabel(VxVmCommon.resource.getText("StorageMigrationPage3_selectVolumes"));
	}
	else
	{
		lblResourceHdr = 
		    new JLabel(VxVmCommon.resource.getText("StorageMigrationPage2_selectVolumes"));
	}
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(5, 0, 0, 0);
        mainPanel.add(lblResourceHdr, c);

	c.gridy++;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
	c.gridwidth = GridBagConstraints.RELATIVE;
	chkBoxVolSelectAll.setPreferredSize(new Dimension(560, 20));
        mainPanel.add(chkBoxVolSelectAll, c);
	
	if(mParentHandle.getMigrationType() == 3)
	{
	    c.gridy++;
	    c.anchor = GridBagConstraints.WEST;
	    c.insets = new Insets(5, 0, 5, 0);
	    mainPanel.add(new JLabel(VxVmCommon.resource.getText("StorageMigrationWizard_page3_arrayLabel")), c);
	}
	c.insets = new Insets(5, 0, 2, 0);

	c.gridy++;
	
        mainPanel.add(scrollPane, c);
	
	c.gridy = 3;
        c.ipadx = 0 ;
	c.insets = new Insets(0,0,0,0);
   
	c.gridy = 4;
        c.insets = new Insets(0, 0, 2, 0);
	
	cp.add(mainPanel, c);	
	return cp;
    }

	/**
	 * Selects view rows 0 through rowCount-1; for example, 5 rows give the interval 0..4. On an
	 * empty table endIdx is -1 and the interval call is skipped. The table is disabled in every
	 * case, so the selection cannot be changed while select-all is on.
	 */
	private void selectAllAction()
	{
		int begIdx, endIdx;
		begIdx = 0;
		endIdx = table.getRowCount() - 1;
            
		if(endIdx >= 0)
		{
			table.setRowSelectionInterval(begIdx, endIdx);
		}
		table.setEnabled(false);
	}
    /**
     * The selection must be copied into the wizard before validations, because validations reads
     * it from there. On failure the page returns its own PAGE_ID to stay put. Otherwise it builds
     * pageNew4 for volumes or pageNew6 for disks under a wait cursor.
     */
    public String actOnNext()
    {
	// Going ahead. Before that, validate.
        int migType = mParentHandle.getMigrationType();
	if(migType != 3)
	{
	    fill_source_vol_info();
	    if(!validations())
	    {
		return PAGE_ID;
	    }
	    WaitCursorUtility.showWaitCursor(this);
	    mParentHandle.pageNew4.setUIPanel(mParentHandle.pageNew4.buildUI());
	    WaitCursorUtility.hideWaitCursor(this);
	    return m_nextPage;
	}
	else
	{
	    fillSourceDiskInfo();
	    if(!validations())
	    {
		return PAGE_ID;
	    }
	    
	    WaitCursorUtility.showWaitCursor(this);
	    Vector selectedDisks = mParentHandle.getSelectedObjectsForMigration();
	    // drop source disks that are no longer selected
	    Iterator keys = mParentHandle.sourceAndTargetDisks.keySet().iterator();
	    while(keys.hasNext())
	    {
	    	VmDisk disk = (VmDisk)keys.next();
	    	if(!selectedDisks.contains(disk))
	    	{
             keys.remove();
             continue;
	    	}
	    
	    }
	    mParentHandle.pageNew6.setUIPanel(mParentHandle.pageNew6.buildUI());	
	    WaitCursorUtility.hideWaitCursor(this);
	    return m_nextPage;
	}
     
    }


    /**
     * Chooses the help topic for migration type 1, 2 or 3; any other type keeps the previous
     * topic.
     */
    public void actOnHelp()
    {
       
	if(mParentHandle.getMigrationType()== 1)
        {
         	helpText = "StorageMigrationDynDiskGrp";
	}
	else if(mParentHandle.getMigrationType()== 2)
        {
         	helpText = "StorageMigrationHypV";
	}
	else if(mParentHandle.getMigrationType()== 3)
        {
         	helpText = "StorageMigrationDynDiskEncl";
	}

	VxVmCommon.showDocument(helpText, mParentHandle);
    }


    public void actionPerformed(ActionEvent evt)
    {
    }

    /**
     * Collects the column 0 value of each selected view row, cast to VmVolume so a non-volume row
     * fails here. The result is a fresh Vector that replaces the wizard's selection.
     */
    public void fill_source_vol_info()
    {
	int    rows[] = table.getSelectedRows();

	SelectedVolList = new Vector();
      
        for(int i=0; i< rows.length;i++)  
          {
            VmVolume SelVol = (VmVolume) table.getValueAt(rows[i] ,0);
            
            SelectedVolList.addElement(table.getValueAt(rows[i] ,0));
           
	  }
        mParentHandle.setSelectedVolumesForMigration(SelectedVolList);
	  
    }

    /**
     * Disk counterpart of fill_source_vol_info for type 3. Column 0 values are cast to VmDisk and
     * the result replaces the wizard's selection in the same way.
     */
    private void fillSourceDiskInfo()
    {
        int rows[] = table.getSelectedRows();
        
        SelectedVolList = new Vector();
        
        for(int i=0; i< rows.length;i++)  
        {

        	VmDisk SelDisk = (VmDisk) (table.getValueAt(rows[i],0));
            SelectedVolList.addElement(table.getValueAt(rows[i],0));

        }
        mParentHandle.setSelectedVolumesForMigration(SelectedVolList);
    }

    /**
     * Shows an error dialog and returns false on the first failed check. An empty selection fails
     * for every type, while type 3 passes with any non-empty selection. Volumes fail if any of
     * them is basic, offline or RAID-5, or if their disk group names differ. For example, volumes
     * in dg1, dg1 and dg2 stop at index 2.
     */
    public boolean validations()
    {

	VmVolume volume = null;
	VmVolume nextVolume = null;
	VmDiskGroup diskGroup=null;
	int invalidVolumeFlag    = 0;
        int diskGroupMismatchFlag= 0;

	//Check if volumes are selected or not

	if(mParentHandle.getSelectedObjectsForMigration().size()< 1)
        {
        
	    if(mParentHandle.getMigrationType() == 3)
	    {
		VOptionPane.showMessageDialog(this, 
		    VxVmCommon.resource.getUMIMessage("StorageMigrationPage3_diskSelectionError", 2),
		    VxVmCommon.resource.getText("PRODUCT_NAME"), 
		    JOptionPane.ERROR_MESSAGE);
		return false;
	    }
	    else
	    {
		VOptionPane.showMessageDialog(this, 
		    VxVmCommon.resource.getUMIMessage("StorageMigrationPage3_volSelectionError", 2),
		    VxVmCommon.resource.getText("PRODUCT_NAME"), 
		    JOptionPane.ERROR_MESSAGE);
		return false;
	    }
         }

        if(mParentHandle.getMigrationType() == 3)
        {
            return true;
        }
	
	//Record for Selected Volumes
	SelectedVolList = mParentHandle.getSelectedObjectsForMigration();

	//1st check 
	//Start checking that any volume is basic, offline or RAID-5
	for(int i=0; i< SelectedVolList.size(); i++)
	{  volume= (VmVolume)SelectedVolList.elementAt(i);
	   if(volume.isBasicVolume()  || volume.isOffline() || volume.isRaid5())
	   {  invalidVolumeFlag = 1;
	      break;
	   }
	} 
	//Show message for Basic/offline/RAID-5 volume
	if(invalidVolumeFlag == 1)
	{  
	    VOptionPane.showMessageDialog(this, 
					    VxVmCommon.resource.getUMIMessage
					    ("StorageMigrationPage3_VolumeSelectionError",
					     2),
					    VxVmCommon.resource.getText("PRODUCT_NAME"), 
					    JOptionPane.ERROR_MESSAGE);

	    return false;
	}
	
	//2nd Check
	//Start checking for other conditions	
       
	//Get DiskGroup of 1st Volume	
	volume    = (VmVolume)SelectedVolList.elementAt(0);
        // The first volume's disk group is the reference for the name check. Index 0 exists
        // because an empty selection has already returned false.
        diskGroup = volume.getDiskGroup();
        

	//Loop through all selected volumes
	//Check with other volumes if disk group names are not matching
	//then set diskGroupMismatchFlag = 1
	for(int i=1;i<SelectedVolList.size();i++)
        {
	   nextVolume = (VmVolume)SelectedVolList.elementAt(i);
	   VmDiskGroup  diskGroupNext  = nextVolume.getDiskGroup();
	   // Groups are compared by name, not by object identity.
	   if(!diskGroup.getName().equals(diskGroupNext.getName()))
	   { diskGroupMismatchFlag = 1;
	     break;

	   }

	}

        //Show message for Different Disk Group
        if(diskGroupMismatchFlag == 1)
        {
            VOptionPane.showMessageDialog(this,
                       VxVmCommon.resource.getUMIMessage("StorageMigrationPage3_DifferentDiskGroup", 2),
                       VxVmCommon.resource.getText("PRODUCT_NAME"),
                       JOptionPane.ERROR_MESSAGE);

               return false;
        }

	return true;
    }

	/**
	 * Sets the table tooltip to the string form of the cell under the pointer, with "null" for a
	 * null value, and updates it on every mouse move.
	 */
	public void mouseMoved(MouseEvent evt)
	{
		Point p = evt.getPoint();
        	int r = table.rowAtPoint(p);
        	int c = table.columnAtPoint(p);
		table.setToolTipText(String.valueOf(table.getValueAt(r, c)));
	}
	public void mouseDragged(MouseEvent evt)
	{
	}

	public void itemStateChanged(ItemEvent e)
	{

	}
}
