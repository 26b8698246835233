/*
 * Renders a storage-management object as a grid of caption/value label pairs inside a GridBag
 * panel and keeps that grid current. buildUI picks a builder by the object's type, stores a
 * VmObject for it and registers the panel as its listener; change() and refresh() later call the
 * same builder again with that stored object. Each builder wraps the data through VmObjectFactory,
 * clears the panel, installs a fresh GridBagLayout and adds pairs through place(), which maps a
 * logical row and pair column to two grid cells. The shared GridBagConstraints, the blockSize from
 * the last buildUI call and the threeColumns flag are read by every builder, so change() and
 * refresh() have nothing to redraw until buildUI has stored an object.
 */
package vrts.vxvm.ce.gui.views;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.IClientExtension;
import vrts.ob.gui.extension.ICommon;
import vrts.ob.gui.utils.ExtensionUtility;
import vrts.onegui.vm.border.VThinBevelBorder;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VNumUtil;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.event.VmObjectListener;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.VmCdrom;
import vrts.vxvm.util.objects2.VmConnection;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDomain;
import vrts.vxvm.util.objects2.VmDomainSet;
import vrts.vxvm.util.objects2.VmInitiator;
import vrts.vxvm.util.objects2.VmNode;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmPortalGroup;
import vrts.vxvm.util.objects2.VmProgress;
import vrts.vxvm.util.objects2.VmSchedule;
import vrts.vxvm.util.objects2.VmSession;
import vrts.vxvm.util.objects2.VmTarget;
import vrts.vxvm.util.objects2.VmTargetPortal;
import vrts.vxvm.util.objects2.VmVolume;
import vrts.vxvm.util.objects2.VmWinPartition;
import vrts.vxvm.util.objects2.VmWriter;
import vrts.vxvm.util.objects2.VmiSNS;

/**
 * Shows one selected object as a grid of label/value pairs. For the types it knows, buildUI also
 * creates a VmObject for the data and listens to it, so that change() can rebuild the grid. For
 * objects shown by the generic panel, objectInfo is cleared.
 */
public class InfoPanel extends VPanel implements IView, VmObjectListener {
	private static final long	serialVersionUID	= 1L;
	/**
	 * Block size handed to the size formatter. It is 512 until buildUI replaces it with the value
	 * for the shown object, and change() or refresh() reuse whatever buildUI last stored.
	 */
	private int				blockSize	= 512;
	
	/**
	 * Border style codes tested in buildUI against its local BorderStyle; only the value held
	 * there decides which border is set.
	 */
	private static final int RAISED_BORDER = 1;
	private static final int RAISED_FLAT_BORDER = 2;
	private static final int ETCHED_BORDER = 3;
	/**
	 * Appearance switches read by placeLabel and placeValue on every call; with all three false
	 * the labels keep the look-and-feel font and background.
	 */
	private static boolean show_alternating_row_colors = false;
	private static boolean show_bold_labels = false;
	private static boolean show_background_white = false;
	
	/**
	 * Object for the shown item when its type has a dedicated builder, and null while the generic
	 * panel is shown. change() compares incoming events against its IData, and refresh() rebuilds
	 * from it.
	 */
	private VmObject objectInfo;

    /**
     * One-pixel left and right margin wrapped around the outer bevel in buildUI.
     */
    private EmptyBorder eborder11 = new EmptyBorder(0,1,0,1);
    /**
     * Created on the first schedule display and then reused, so every later schedule redraw
     * formats with the same instances.
     */
    private DateFormat formatter;
    private SimpleDateFormat gmtFormat;
   	/**
   	 * True only while systemGroupInfoPanel is adding its pairs; placeValue then gives every value
   	 * cell a horizontal weight of 1.0. It is reset at the end of that method, so later builders
   	 * get the normal weights.
   	 */
   	private boolean threeColumns = false;
    /**
     * One constraints object reused for every add. GridBagLayout copies the constraints on add, so
     * changing the fields afterwards does not move cells already placed, but fields set by one
     * call, such as insets, stay in effect for the next.
     */
    private GridBagConstraints pgbc = new GridBagConstraints();
    /**
     * Label padding: 50 pixels before a label in a later pair to separate it from the value on its
     * left, 5 before the first label in a row, and 1 before each value.
     */
    private EmptyBorder eborder50 = new EmptyBorder(0,50,0,0);
    private EmptyBorder eborder5  = new EmptyBorder(0,5,0,0);
    private EmptyBorder eborder1  = new EmptyBorder(0,1,0,0);

	/**
	 * Reads the block size before any builder runs, because the builders format sizes with it.
	 * objectInfo is cleared first so that an object of unknown type leaves no earlier object
	 * behind for change() and refresh(). The chain of isA tests stops at the first match, so its
	 * order decides which builder wins for an object that reports more than one type.
	 */
	public final void buildUI(IData iDataObj) {
       	blockSize = VxVmCommon.getBlockSize(iDataObj);
       	objectInfo = null;
        try {
			// For each known type the grid is built first, then a VmObject is made for the same
			// data and this panel is registered on it, which is what lets change() redraw later.
			if(iDataObj.isA("vrts_vxvm_disk")) {
                  diskInfoPanel(iDataObj);
                  objectInfo = VmObjectFactory.createDisk(iDataObj);
                  objectInfo.addObjectListener(this);
            } else if(iDataObj.isA("vrts_vxvm_cdrom")) {
                cdromInfoPanel(iDataObj);
				objectInfo = VmObjectFactory.createCdrom(iDataObj);
				objectInfo.addObjectListener(this);
            } else if(iDataObj.isA("vrts_vxvm_diskgroup")) {
                diskGroupInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createDiskGroup(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_vxvm_volume")) {
                volumeInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createVolume(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_vxvm_schedule")) {
                scheduleInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createSchedule(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_vxvm_vss_writer")) {
                writerInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createWriter(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_vxvm_containervolume")) {
                extendedPartitionInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createPartition(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_initiator")) {
                initiatorInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createInitiator(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_isns")){
                isnsInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createiSNS(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_target")){
                targetInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createTarget(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_targetportal")){
                targetportalInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createTargetPortal(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_session")){
                sessionInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createSession(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_connection")){
                connectionInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createConnection(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_portalgroup")){
                pgInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createPortalGroup(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_dds")){
                ddsInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createDDS(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_dd")){
                ddInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createDD(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_iscsi_node")){
                nodeInfoPanel(iDataObj);
                objectInfo = VmObjectFactory.createNode(iDataObj);
                objectInfo.addObjectListener(this);
            } else if (iDataObj.isA("vrts_vxvm_cachearea")) {
				cacheAreaInfoPanel(iDataObj);
				objectInfo = VmObjectFactory.createCacheArea(iDataObj);
				objectInfo.addObjectListener(this);
			} else if (iDataObj.isA("VRTS_SystemGroup")) {
				systemGroupInfoPanel(iDataObj);
				objectInfo = VmObjectFactory.getMiscObject(iDataObj);
				objectInfo.addObjectListener(this);
			} else {
                genericInfoPanel(iDataObj);
            }
		} catch (InvalidTypeException invalidTypeException) {
			genericInfoPanel(iDataObj);
			Bug.log(invalidTypeException);
		}

		// The style is fixed locally to RAISED_FLAT_BORDER, so the compound bevel branch below is
		// the one applied on every call.
		int BorderStyle = RAISED_FLAT_BORDER;

        if(BorderStyle == RAISED_FLAT_BORDER) {
            // The outer part puts one-pixel side margins around a bevel built with argument 0. The
            // inner part puts a one-pixel margin on all sides around a bevel built with argument
            // 1. Nesting the two gives the layered frame.
            CompoundBorder cb1 = new CompoundBorder(eborder11, new VThinBevelBorder(0));
			CompoundBorder cb2 = new CompoundBorder(new EmptyBorder(1, 1, 1, 1), new VThinBevelBorder(1));
            CompoundBorder cbborder = new CompoundBorder(cb1,cb2);
            setBorder(cbborder);
        } else if (BorderStyle == RAISED_BORDER ) {
		  	setBorder(new VThinBevelBorder(0));
        } else if ( BorderStyle == ETCHED_BORDER ) {
            setBorder(new EtchedBorder(0));
        }
    }

   /**
    * This method is used to add a label value pair
    * @param label
    * @param value
    * @param row
    * @param column Gridbag panel column index, the pairs always go up by 2
    */
   private void place(String label, String value, int row, int column) {
	   // Example: place(a, b, 1, 2) puts the label at gridx 4 and the value at gridx 5 of row 1;
	   // the row argument passes straight through as gridy.
	   placeLabel(label, column * 2, row);
	   placeValue(value, column * 2 + 1 , row);
   }

   private void placeLabel(String stringLabel, int column, int row) {
        // Opaque so that a background color set below is painted; a non-opaque JLabel would let
        // the panel show through.
        JLabel lLabel = new JLabel(stringLabel);
        lLabel.setOpaque(true);

        if (show_bold_labels) { 
        	// Use a bold font for the labels 
        	Font font = UIManager.getFont("Label.font");
        	lLabel.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
        }
        
        if ( show_alternating_row_colors ) {
        	// Integer division makes row / 2 * 2 equal row only for even rows. Row 2 gives 2 and
        	// turns white; row 3 also gives 2, so it keeps the default background.
        	if( (int) Math.floor(row / 2 ) * 2 == row ) lLabel.setBackground(Color.white);
        }
        	
        // Applied after the alternating rule, so when set it makes every label white whatever the
        // row.
        if ( show_background_white ) lLabel.setBackground(Color.white);
        
        pgbc.gridx = column;
        pgbc.gridy = row;
        pgbc.anchor = GridBagConstraints.WEST;
        // Labels never take extra width: weightx 0 keeps them at their preferred size, and fill
        // lets them stretch only within their own column.
        pgbc.weightx = 0.0;
        pgbc.fill = GridBagConstraints.HORIZONTAL;

        // Only a label at gridx 0 is the first in its row; every later label is pushed 50 pixels
        // to the right.
        if (column != 0)
            lLabel.setBorder(eborder50);
        else
            lLabel.setBorder(eborder5);
        
        // Added with the constraints as they stand now; the next place call overwrites gridx and
        // gridy in the same object.
        add(lLabel, pgbc);
   }

   private void placeValue(String stringValue, int column, int row) {
	   
		// Value cell, opaque for the same reason as the label, so the optional white background
		// shows.
		JLabel lValue = new JLabel(stringValue);
        lValue.setOpaque(true);
        lValue.setBorder(eborder1);
		
        if ( show_alternating_row_colors ) {
            if( (int) Math.floor(row / 2 ) * 2 == row ) lValue.setBackground(Color.white);
        }
            
        if ( show_background_white ) lValue.setBackground(Color.white);
        
        pgbc.gridx = column;
        pgbc.gridy = row;
        pgbc.anchor = GridBagConstraints.WEST;
        pgbc.fill = GridBagConstraints.HORIZONTAL;
   		// Value cells at gridx 3 or 5 (the second and third pairs) get weight 1.0 and take the
   		// spare width; the first value, at gridx 1, gets 0. Example: in a two-pair row, all extra
   		// width goes to the value at gridx 3.
   		if (column > 1 )
               pgbc.weightx = 1.0;
           else
               pgbc.weightx = 0.0;

           // During systemGroupInfoPanel this overrides the rule above, so the first value also
           // receives weight and the three pairs share the width.
           if (threeColumns) {
               pgbc.weightx = 1.0;
           }

        // Reset on each value. placeLabel does not set insets, so labels reuse whatever this call
        // left in pgbc.
        pgbc.insets = VGuiGlobals.emptyInsets;
        add(lValue, pgbc);
   }

    /**
     * Disk grid. Returns before removeAll if the data cannot be wrapped, leaving the previous grid
     * on screen. When getMiscObject reports isDMPSA, only row 0 is filled, with name and disk
     * type. Otherwise rows 0 to 3 hold name and disk group, type and status, capacity and free
     * space, and then the dm name.
     */
    public final void diskInfoPanel(IData idataobject) {
        VmDisk diskInfoObj;
        VmDiskGroup dgObject;
        String sbuffer = null;
        String dgname = "";
        boolean dmpSA_ID = false;        
        String unallocatedSize; // Free space on disk       
        
        try {
            diskInfoObj = VmObjectFactory.createDisk(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            return;
        }

        dgObject = diskInfoObj.getDiskGroup();

        // Clearing the panel and installing a new layout are needed because this method also runs
        // from change() and refresh() on a panel that already holds a grid.
        removeAll();
        setLayout(new GridBagLayout());

       if(VmObjectFactory.getMiscObject(idataobject).isDMPSA()) dmpSA_ID = true;
       
       place(VxVmCommon.resource.getText("DiskPropertyPanel_DNAME_ID"), diskInfoObj.getName(), 0, 0);
       // The disk group name falls back to empty text when the disk has no group.
       if (!dmpSA_ID) {
           dgname = "";
           if (dgObject != null)
               dgname = dgObject.getName();
           place(VxVmCommon.resource.getText("DiskPropertyPanel_DGNAME_ID"), dgname, 0, 1);
       }
       // In that case the disk type moves to row 0, column 1, taking the slot the disk group uses
       // otherwise.
       if (dmpSA_ID) {    
           place(VxVmCommon.resource.getText("DiskPropertyPanel_DTYPE_ID"), diskInfoObj.getDiskType(), 0, 1);
       }
       else
            place(VxVmCommon.resource.getText("DiskPropertyPanel_DTYPE_ID"), diskInfoObj.getDiskType(), 1, 0);
       if(!dmpSA_ID) {
           place(VxVmCommon.resource.getText("DiskPropertyPanel_DSTATUS_ID"), diskInfoObj.getVxvmstateString(), 1, 1);            
           // getPublen is formatted with the blockSize taken in buildUI; free space on the next
           // call goes through the same formatter.
           sbuffer = VNumUtil.sizeToGridDisplayUnits(diskInfoObj.getPublen(), (byte) 5,
                   VNumUtil.SHORT_DISPLAY, 2, blockSize);
           place(VxVmCommon.resource.getText("DiskPropertyPanel_DCAPACITY_ID"), sbuffer, 2, 0);           
           unallocatedSize = VNumUtil.sizeToGridDisplayUnits(diskInfoObj.getUnallocated(), (byte) 5,
                   VNumUtil.SHORT_DISPLAY, 3, blockSize);
           place(VxVmCommon.resource.getText("DiskPropertyPanel_DSPACE_ID"), unallocatedSize, 2, 1);
           sbuffer = diskInfoObj.getDmname();
           place(VxVmCommon.resource.getText("DiskPropertyPanel_DMNAME_ID"), sbuffer, 3, 0);            
       }
    }

    /**
     * Cdrom grid: name and disk group, type and state, then capacity on row 2. The panel is left
     * untouched when createCdrom rejects the data.
     */
    public final void cdromInfoPanel(IData iDataObj) {
		VmCdrom pdata;
		try {
           pdata = VmObjectFactory.createCdrom(iDataObj);
		} catch (InvalidTypeException invalidtypeexception) {
            return;
		}

        removeAll();
        setLayout(new GridBagLayout());
         
        place(VxVmCommon.resource.getText("CdromPropertyPanel_DNAME_ID"), pdata.getName(), 0, 0);
        place(VxVmCommon.resource.getText("CdromPropertyPanel_DGNAME_ID"), pdata.getDgname(), 0, 1);
        place(VxVmCommon.resource.getText("CdromPropertyPanel_DTYPE_ID"), pdata.getDiskType(), 1, 0);
        place(VxVmCommon.resource.getText("CdromPropertyPanel_DSTATUS_ID"),  pdata.getVxvmstateString(), 1, 1);
        String sbuffer;
        sbuffer = VNumUtil.sizeToGridDisplayUnits(pdata.getPublen(), (byte) 5,
                 VNumUtil.SHORT_DISPLAY, 2, blockSize);
        place(VxVmCommon.resource.getText("CdromPropertyPanel_DCAPACITY_ID"), sbuffer, 2, 0);
    }
    
    /**
     * Writer grid of two rows: name and vendor, then writer id and instance id. Nothing is redrawn
     * when createWriter rejects the data.
     */
    public final void writerInfoPanel(IData iDataObj) {
        VmWriter pdata;
        try {
            pdata = VmObjectFactory.createWriter(iDataObj);
        } catch (InvalidTypeException invalidtypeexception) {
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());
                
        place(VxVmCommon.resource.getText("WriterPropertyPanel_NAME_ID"), pdata.getName(), 0,0);
        place(VxVmCommon.resource.getText("WriterPropertyPanel_VENDOR"), pdata.getVendor(), 0, 1);
        place(VxVmCommon.resource.getText("WriterPropertyPanel_ID"), pdata.getWriterId(), 1, 0);
        place(VxVmCommon.resource.getText("WriterPropertyPanel_INSTANCE_ID"), pdata.getWriterInstanceId(), 1, 1);        
    }

    /**
     * Schedule grid: task name and operation on row 0, description on row 1, and the next run time
     * on row 2.
     */
    public final void scheduleInfoPanel(IData iDataObj) {

        String operationText;
        String nextRunText;
		
     	VmSchedule pdata;
		try {
           pdata = VmObjectFactory.createSchedule(iDataObj);
		} catch (InvalidTypeException invalidtypeexception) {
            return;
		}

        removeAll();
        setLayout(new GridBagLayout());

		// The operation text stays empty for any op code other than the four matched here.
		int OpCode = pdata.getOpCode();

		operationText = "";

		if (OpCode == VmSchedule.RESTORE) {
			operationText = VxVmCommon.resource.getText("LABEL.Restore");
		} else if (OpCode == VmSchedule.SNAPSTART) {
			operationText = VxVmCommon.resource.getText("LABEL.Snapstart");
		} else if (OpCode == VmSchedule.SNAPSHOT) {
			operationText = VxVmCommon.resource.getText("LABEL.Snapshot");
		} else if (OpCode == VmSchedule.TP_RECLAIM) {
			operationText = VxVmCommon.resource.getText("LABEL.TP_Reclaim");
		}

        place(VxVmCommon.resource.getText("SchedulePropertyPanel_TASK_NAME"), pdata.getName(), 0, 0);
        place(VxVmCommon.resource.getText("SchedulePropertyPanel_OP_CODE"), operationText, 0, 1);
        place(VxVmCommon.resource.getText("SchedulePropertyPanel_TASK_DESCRIPTION"), pdata.getTaskDesc(), 1, 0);

		// Seconds become milliseconds for Date; the long literal makes the product use long
		// arithmetic.
		long time = pdata.getNextTimeWindow() * 1000L;

		// Date with short style and time with medium style in the default locale, built once and
		// kept in the field.
		if (formatter == null)
			formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT,
				DateFormat.MEDIUM);
				
		// The pattern prints a space, the numeric zone offset and then the quoted text ' GMT'. For
		// a zone one hour ahead that is ' +0100  GMT', which is appended to the date text below.
		if (gmtFormat == null)
			gmtFormat = new SimpleDateFormat(" Z ' GMT'");

		// A next window of zero shows the expired text instead of a date.
		if (time == 0) {
			nextRunText = VxVmCommon.resource.getText("SCHEDULE_EXPIRED");
		} else {
			Date d = new Date(time);
			String dateText = formatter.format(d);
			String zoneText = gmtFormat.format(d);
			nextRunText = dateText + zoneText;
		}

        place(VxVmCommon.resource.getText("SchedulePropertyPanel_NEXT_RUN"), nextRunText, 2, 0);
    }

    /**
     * Volume grid: name and disk group on row 0, plus a state pair in column 2 for cluster-shared
     * volumes; type and status on row 1; row 2 left empty; size and file system on row 3; an
     * optional VM name and cache area on row 4.
     */
    public final void volumeInfoPanel(IData idataobject) {

		VmVolume volumeInfoObj;
		VmDiskGroup dgObject;
		String dgname = "";

		try {
			volumeInfoObj = VmObjectFactory.createVolume(idataobject);
		} catch (InvalidTypeException invalidtypeexception) {
			return;
		}

		dgObject = volumeInfoObj.getDiskGroup();

		removeAll();
		setLayout(new GridBagLayout());

		place(VxVmCommon.resource.getText("VolumePropertyPanel_VOLUME_NAME"), volumeInfoObj.getName(), 0, 0);
		dgname = "";

		if (dgObject != null)
			dgname = dgObject.getName();

		place(VxVmCommon.resource.getText("VolumePropertyPanel_DISK_GROUP"), dgname, 0, 1);

        if ( volumeInfoObj.isVolumeClusterShared() ) {
            // The online or offline text is chosen from isVolumeOnline.
            place(VxVmCommon.resource.getText("VolumePropertyPanel_State"), volumeInfoObj.isVolumeOnline()?VxVmCommon.resource.getText("VOL_STATE_ONLINE"):VxVmCommon.resource.getText("VOL_STATE_OFFLINE"), 0, 2);
        }

		place(VxVmCommon.resource.getText("VolumePropertyPanel_TYPE"), volumeInfoObj.getVolumeType(), 1, 0);
		place(VxVmCommon.resource.getText("VolumePropertyPanel_STATUS"), volumeInfoObj.getVolumeStatus(), 1, 1);

		String sizeText = VNumUtil.sizeToGridDisplayUnits(volumeInfoObj.getSize(), (byte) 5,
			VNumUtil.SHORT_DISPLAY, 2, blockSize);

		// Three trailing spaces appended to the file system text widen that value cell.
		String padding = "   ";
		place(VxVmCommon.resource.getText("VolumePropertyPanel_LENGTH"), sizeText, 3, 0);

        String fsType = volumeInfoObj.getFileSystemType();
        String fsTypeText = fsType + padding;
        place(VxVmCommon.resource.getText("VolumePropertyPanel_FSYS_TYPE"), fsTypeText, 3, 1);
        
        // Adding VM Name for OS type 0
        if(VxVmCommon.getOSType(idataobject) == 0)
        {
            String vmName = volumeInfoObj.getVMName();
            // An empty VM name is shown as '-' so that the cell is not blank.
            if(vmName.length() == 0 ) vmName = "-";
            place(VxVmCommon.resource.getText("VOL_VMNAME_ID") + ": ", vmName, 4, 0);
        }

        // Display cache details
		String cacheAreaName = "";
		// The cache pair is added only once caching has started; otherwise row 4, column 1 stays
		// empty.
		if (volumeInfoObj.isCachingStarted()) {
			cacheAreaName = volumeInfoObj.getLinkedCacheAreaName();
			place(VxVmCommon.resource.getText("VolumePropertyPanel_CACHE_AREA"), cacheAreaName, 4, 1);
		}

        }

    	/**
    	 * Container volume grid: name and capacity, then the owning disk and state. Unlike the
    	 * disk builder, a failed wrap is logged before returning.
    	 */
    	public final void extendedPartitionInfoPanel(IData pdata) {
		VmWinPartition partInfoObj;
		try {
			partInfoObj = VmObjectFactory.createPartition(pdata);
		} catch (InvalidTypeException invalidTypeException) {
			Bug.log(invalidTypeException);
			return;
		}

		removeAll();
		setLayout(new GridBagLayout());
		
		place(VxVmCommon.resource.getText("ExtPartitionPanel_Name"), partInfoObj.getName(), 0, 0);
		
        long partSize = partInfoObj.getSize();
        String sizeOfPart = "";
        sizeOfPart = VNumUtil.sizeToGridDisplayUnits(partSize, (byte) 5, VNumUtil.SHORT_DISPLAY, 2, blockSize);
        place(VxVmCommon.resource.getText("ExtPartitionPanel_Capacity"), sizeOfPart, 0, 1);
        
        String diskName = "";
        VmDisk disk = partInfoObj.getDisk();
        
        // With no disk, the disk cell is left empty rather than the method failing.
        if (disk != null) diskName = disk.getName();
        place(VxVmCommon.resource.getText("ExtPartitionPanel_Disk"), diskName, 1, 0);
        
        place(VxVmCommon.resource.getText("ExtPartitionPanel_State"), partInfoObj.getVxvmstateString(), 1, 1);
		
    }


    /**
     * Disk group grid: name and type on row 0, status on row 1. A failed wrap is logged and leaves
     * the old grid.
     */
    public final void diskGroupInfoPanel(IData idataobject) {
        VmDiskGroup diskgroupInfoObj;
        VLabel vLabel = new VLabel();
        vLabel.setText("");
        
         try {
             diskgroupInfoObj = VmObjectFactory.createDiskGroup(idataobject);
         } catch (InvalidTypeException invalidTypeException) {
             Bug.log(invalidTypeException);
             return;
         }

         removeAll();
         setLayout(new GridBagLayout());
         String dgName = diskgroupInfoObj.getName();
         // For OS types other than 0, the shown name comes from the entry point's common handler
         // instead of the group's own name.
         if(VxVmCommon.getOSType(idataobject) != 0)
         {
             dgName = VxVmCommon.entryPoint.getCommonHandler().getName(idataobject);
         }
         place(VxVmCommon.resource.getText("DISK_GROUP_ID"), dgName, 0, 0);
         place(VxVmCommon.resource.getText("DGPropertyPanel_TYPE"), diskgroupInfoObj.getDiskGroupType(), 0, 1);
         place(VxVmCommon.resource.getText("DGPropertyPanel_STATE"), diskgroupInfoObj.getDiskGroupStatus(), 1, 0);
    }

    /**
     * Initiator grid: name and alias, both in column 0, on rows 0 and 1.
     */
    public final void initiatorInfoPanel(IData idataobject) {
        VmInitiator initiatorInfoObj;
        try { 
            initiatorInfoObj = VmObjectFactory.createInitiator(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());

        place(VxVmCommon.resource.getText("INITIATOR_NAME"), initiatorInfoObj.getName(), 0, 0);
        place(VxVmCommon.resource.getText("INITIATOR_ALIAS"), initiatorInfoObj.getAlias(), 1, 0);        
    }

    /**
     * Single pair holding the object's name.
     */
    public final void isnsInfoPanel(IData idataobject){
        VmiSNS isnsInfoObj;
        try { 
            isnsInfoObj  = VmObjectFactory.createiSNS(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());
    
        String name = isnsInfoObj.getName();
        place(VxVmCommon.resource.getText("ISNS_NAME"), name, 0, 0);
    }
    
    /**
     * Target grid: name and alias, then whether CHAP is set, shown as the localized yes or no
     * text.
     */
    public final void targetInfoPanel(IData idataobject){
        VmTarget targetInfoObj;
        try { 
            targetInfoObj  = VmObjectFactory.createTarget(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());
    
        place(VxVmCommon.resource.getText("TARGET_NAME"), targetInfoObj.getName(), 0, 0);
        place(VxVmCommon.resource.getText("TARGET_ALIAS2"), targetInfoObj.getAlias(), 0, 1);
        String sChap = "";
        if(targetInfoObj.getChap())
        	sChap = VxVmCommon.resource.getText("YES_ID");
        else
        	sChap = VxVmCommon.resource.getText("NO_ID");
        place(VxVmCommon.resource.getText("TARGET_CHAP"), sChap, 1, 0);
    }

    public final void targetportalInfoPanel(IData idataobject){
        VmTargetPortal targetportalInfoObj;
        try { 
            targetportalInfoObj  = VmObjectFactory.createTargetPortal(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());

        place(VxVmCommon.resource.getText("TargetPortalPropertyPanel_NAME"), targetportalInfoObj.getName(), 0, 0);
        String sChap = "";
        // sChap first carries the IPsec yes or no text, then is cleared and reused for the CHAP
        // text.
        if(targetportalInfoObj.getIpsec())
        	sChap = VxVmCommon.resource.getText("YES_ID");
        else
        	sChap = VxVmCommon.resource.getText("NO_ID");
        place(VxVmCommon.resource.getText("TargetPortalPropertyPanel_IPSEC"), sChap, 0, 1);
        
        long chap = targetportalInfoObj.getChap();
        sChap = "";
        // CHAP mode 0 shows no, 1 shows yes and 2 shows the mutual text; any other value shows an
        // empty cell.
        if(chap == 0)
        	sChap = VxVmCommon.resource.getText("NO_ID");
        else if(chap == 1)
        	sChap = VxVmCommon.resource.getText("YES_ID");
        else if(chap == 2)
        	sChap = VxVmCommon.resource.getText("TargetPortalPropertyPanel_MUTUAL");
        place(VxVmCommon.resource.getText("TargetPortalPropertyPanel_CHAP"), sChap, 1, 0);        
    }

    
    /**
     * Session grid: name and adapter unique id, then connection count and adapter specific id.
     */
    public final void sessionInfoPanel(IData idataobject) {
        VmSession sessionInfoObj;
        try { 
            sessionInfoObj = VmObjectFactory.createSession(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());
        place(VxVmCommon.resource.getText("SessionPropertyPanel_NAME"), sessionInfoObj.getName(), 0, 0);
    	place(VxVmCommon.resource.getText("SessionPropertyPanel_UNIQUE"), sessionInfoObj.getAdapterUniqueID(), 0, 1);
        // Numeric values are turned into text through Long before they are placed.
        place(VxVmCommon.resource.getText("SessionPropertyPanel_CONNECTION_COUNT"), new Long(sessionInfoObj.getConnectionCount()).toString(), 1, 0);
        place(VxVmCommon.resource.getText("SessionPropertyPanel_SPECIFIC"), sessionInfoObj.getAdapterSpecificID(), 1, 1);        

    }

    /**
     * Connection grid over four rows: target address and socket, name and unique id, initiator
     * address and specific id, and initiator socket.
     */
    public final void connectionInfoPanel(IData idataobject) {
        VmConnection connectionInfoObj;
        try { 
            connectionInfoObj = VmObjectFactory.createConnection(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());

        place(VxVmCommon.resource.getText("ConnectionPropertyPanel_TARGET_ADDRESS"), connectionInfoObj.getTargetAddress(), 0, 0);
        place(VxVmCommon.resource.getText("ConnectionPropertyPanel_TARGET_SOCKET"), new Long(connectionInfoObj.getTargetSocket()).toString(), 0, 1);
        place(VxVmCommon.resource.getText("ConnectionPropertyPanel_NAME"), connectionInfoObj.getName(), 1, 0);
        place(VxVmCommon.resource.getText("ConnectionPropertyPanel_UNIQUE"), connectionInfoObj.getAdapterUniqueID(), 1, 1);
        place(VxVmCommon.resource.getText("ConnectionPropertyPanel_INITIATOR_ADDRESS"), connectionInfoObj.getInitatorAddress(), 2, 0);
        place(VxVmCommon.resource.getText("ConnectionPropertyPanel_SPECIFIC"), connectionInfoObj.getAdapterSpecificID(), 2, 1);        
        place(VxVmCommon.resource.getText("ConnectionPropertyPanel_INITIATOR_SOCKET"), new Long(connectionInfoObj.getInitiatorSocket()).toString(), 3, 0);
    }

    /**
     * Portal group grid: the name, then the numeric tag as text.
     */
    public final void pgInfoPanel(IData idataobject) {
        VmPortalGroup portalgroupInfoObj;
        try { 
            portalgroupInfoObj = VmObjectFactory.createPortalGroup(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());

        place(VxVmCommon.resource.getText("PG_NAME"), portalgroupInfoObj.getName(), 0, 0);
        String pgTag = new Long(portalgroupInfoObj.getTag()).toString();
        place(VxVmCommon.resource.getText("PG_TAG"), pgTag, 1, 0);               
    }
        
    /**
     * The name and numeric id, one per row.
     */
    public final void ddsInfoPanel(IData idataobject) {
        VmDomainSet ddsInfoObj;
        try { 
            ddsInfoObj = VmObjectFactory.createDDS(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());

        place(VxVmCommon.resource.getText("DDS_NAME"), ddsInfoObj.getName(), 0, 0);
        String ddsTag = new Long(ddsInfoObj.getDDSId()).toString();
        place(VxVmCommon.resource.getText("DDS_ID"), ddsTag, 1, 0);                       
    }

    /**
     * The name and numeric id, one per row.
     */
    public final void ddInfoPanel(IData idataobject) {
        VmDomain ddInfoObj;
        try { 
            ddInfoObj = VmObjectFactory.createDD(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());

        place(VxVmCommon.resource.getText("DD_NAME"), ddInfoObj.getName(), 0, 0);
        String ddTag = new Long(ddInfoObj.getDDId()).toString();
        place(VxVmCommon.resource.getText("DD_ID"), ddTag, 1, 0);                               
    }

    /**
     * Node grid: name and alias, then the type text.
     */
    public final void nodeInfoPanel(IData idataobject) {
        VmNode nodeInfoObj;
        try { 
            nodeInfoObj = VmObjectFactory.createNode(idataobject);
        } catch (InvalidTypeException invalidtypeexception) {
            Bug.log(invalidtypeexception);
            return;
        }
        
        removeAll();
        setLayout(new GridBagLayout());

        place(VxVmCommon.resource.getText("NODE_NAME"), nodeInfoObj.getName(), 0, 0);
        place(VxVmCommon.resource.getText("NODE_ALIAS"), nodeInfoObj.getAlias(), 0, 1);
        place(VxVmCommon.resource.getText("NODE_TYPE"), nodeInfoObj.getTypeStr(), 1, 0);
    }

    /**
     * Fallback grid: a single header of the form 'host - name' with a blank value, plus a blank
     * pair so the row has two pairs like the other grids. Unlike the typed builders it never
     * returns early.
     */
    public final void genericInfoPanel(IData idataobject) {
        removeAll();
        setLayout(new GridBagLayout());
        Property property;
        String header = VxVmCommon.getHostName(idataobject)+ " - ";        
        String name = null;

        Vector interfaces = idataobject.queryInterfaces();
        for(int i = 0; i < interfaces.size(); i++) {

            // The name comes from the first extension handler, in queryInterfaces order, that
            // returns a non-null name; later handlers are not asked.
            IClientExtension extension = ExtensionUtility.getClientExtension(idataobject, (GUID)interfaces.elementAt(i));
            if(extension != null) {
                ICommon icommon = extension.getCommonHandler();
                if(icommon != null) {
                    name = icommon.getName(idataobject);
                    if(name != null)
                        break;
                }
            }
        }

        if(name == null) {
            // The second choice is the entry point's common handler.
            name = VxVmCommon.entryPoint.getCommonHandler().getName(idataobject);
        }

  
        // The last choice is the raw Name property. If that is missing too, the header ends with '
        // - ' and no name.
        if(name == null) {
           property = idataobject.getProperty("Name");
           if(property != null)

            header += property.getValue().toString();
        } else {
            header += name;
        }
        place(header, " ", 0, 0);
        place(" ", " ", 0, 1);  
    }

	/**
	 * Cache area grid: name and size, then state and whether it is the default, shown as the
	 * literal Yes or No.
	 */
	public final void cacheAreaInfoPanel(IData theObject) {
        CacheArea cacheInfoObj;
        VLabel vLabel = new VLabel();
        vLabel.setText("");

        try {
            cacheInfoObj = VmObjectFactory.createCacheArea(theObject);
        } catch (InvalidTypeException invalidTypeException) {
            Bug.log(invalidTypeException);
            return;
        }
    
        removeAll();
        setLayout(new GridBagLayout());

        String cacheName;
        cacheName = cacheInfoObj.getName();

        place(VxVmCommon.resource.getText("CACHE_AREA_VIEW_NAME_ID"), cacheName, 0, 0);
        String sizeText = VNumUtil.sizeToGridDisplayUnits(cacheInfoObj.getSize(),
                (byte) 5, VNumUtil.SHORT_DISPLAY, 2, blockSize);
        place(VxVmCommon.resource.getText("CACHE_AREA_SIZE_ID"), sizeText, 0, 1);

        place(VxVmCommon.resource.getText("CACHE_AREA_STATE_ID"), cacheInfoObj.getState(), 1, 0);

        String cdefault = "No";
        if (cacheInfoObj.isDefault()) {
            cdefault = "Yes";
        }

        place(VxVmCommon.resource.getText("CACHE_AREA_DEFAULT_ID"), cdefault, 1, 1);
    } 
	
	/* For displaying the system group. */
	public final void systemGroupInfoPanel(IData idataobject) {
		// Three-pair grid for the system group: host and group name, node role, and master node.
		// Blank pairs fill empty slots so the row always has three pairs.
		removeAll();
		setLayout(new GridBagLayout());
		String groupName = "";
		String name = null;
		// Set before any place call so that every value cell in this grid gets weight 1.0; it is
		// cleared at the end.
		threeColumns = true;
		Property property = null;
		
		Vector vectorOfTypes = idataobject.queryInterfaces();
		for (int i = 0; i < vectorOfTypes.size(); i++) {
			IClientExtension extension = ExtensionUtility.getClientExtension(
				idataobject, (GUID) vectorOfTypes.elementAt(i));
			if (extension != null) {
				ICommon icommon = extension.getCommonHandler();
				if (icommon != null) {
					name = icommon.getName(idataobject);
					if (name != null) break;
				}
			}
		}
		if (name == null) {
			name = VxVmCommon.entryPoint.getCommonHandler().getName(idataobject);
		}
		// When no handler names the group, the Name property of the first VRTS_SystemGroup object
		// from getObjects is used. If none is found, groupName stays empty.
		if (name == null) {
			Vector objectsVector = VmObjectFactory.getObjects(idataobject, "VRTS_SystemGroup");
		    if (objectsVector != null && objectsVector.size() > 0) {
		    	IData iDataObj = (IData)objectsVector.elementAt(0);
		    	if (iDataObj != null) {
		    		property = iDataObj.getProperty("Name");	
		    	}
		    }
			if (property != null) {
				groupName += property.getValue().toString();
			}
		} else {
			groupName += name;
		}

		String nodeRole = null;
		String masterNode = null;
		// A master shows only the master role. A slave also looks up the master node name, which
		// fills the third pair.
		if (VxVmCommon.checkIsMaster(idataobject)) {
		    nodeRole = VxVmCommon.resource.getText("SystemGroupMaster");
        } else if (VxVmCommon.checkIsSlave(idataobject)) {
        	nodeRole = VxVmCommon.resource.getText("SystemGroupSlave");
        	masterNode = VxVmCommon.getMasterNode(idataobject);
        }
		
		place(VxVmCommon.getHostName(idataobject) + " - ", groupName, 0, 0);
		if (nodeRole == null) {
			place(" ", " ", 0, 1);
		}
		else
			place(VxVmCommon.resource.getText("SystemGroupNodeRoleLabel"), nodeRole, 0, 1);
		
		if (masterNode == null) {
		    place(" ", " ", 0, 2);
		} else {
		    place(VxVmCommon.resource.getText("SystemGroupMasterNodeLabel"), masterNode, 0, 2);
		}
		// Cleared so that later builders return to the normal weights.
		threeColumns = false;
	}

    /**
     * Fixed title and id strings for the view framework.
     */
    public final String getTitle() {
        return "InfoPanel";
    }

    public final String getID() {
        return "VxVmInfoPanel";
    }

    public final JComponent getViewComponent() {
        return this;
    }

    /**
     * Reports the view as persistent.
     */
    public final boolean isPersistent() {
        return true;
    }

    public final Image getIcon() {
        return null;
    }

    public final int getLocationPreference() {
        return 1;
    }

    /**
     * No-op: removal events leave the grid as it is.
     */
    public void remove(VISISObject object) {

    }

    /**
     * Events arrive only from objects this panel registered on; while the generic panel is shown
     * objectInfo is null and they are ignored. The test compares IData by reference. Events from
     * an object shown earlier fail it and are ignored. Only the six listed types are rebuilt.
     */
    public final void change(VISISObject object) {
		if (objectInfo != null && object.getIData() == objectInfo.getIData()) {
			// The rebuild reads objectInfo's IData, which the test above has shown to be the same
			// object as the event's.
			IData iDataObj = object.getIData();
			if (iDataObj.isA("vrts_vxvm_disk")) {
				diskInfoPanel(objectInfo.getIData());
			} else if (iDataObj.isA("vrts_vxvm_diskgroup")) {
				diskGroupInfoPanel(objectInfo.getIData());
			} else if (iDataObj.isA("vrts_vxvm_cdrom")) {
				cdromInfoPanel(objectInfo.getIData());
			} else if (iDataObj.isA("vrts_vxvm_volume")) {
				volumeInfoPanel(objectInfo.getIData());
			} else if (iDataObj.isA("vrts_vxvm_cachearea")) {
				cacheAreaInfoPanel(objectInfo.getIData()); 				
			} else if (iDataObj.isA("VRTS_SystemGroup")) {	
				systemGroupInfoPanel(objectInfo.getIData());
			}
		}
    }

    /**
     * Redraws from the stored object with the matching builder. Types without a branch here keep
     * their current grid, and a target is redrawn here even though change() does not redraw it.
     */
    public final void refresh() {
        if (objectInfo != null) {
			if (objectInfo.getIData().isA("vrts_vxvm_disk")) {
				diskInfoPanel(objectInfo.getIData());
			} else if (objectInfo.getIData().isA("vrts_vxvm_diskgroup")) {
				diskGroupInfoPanel(objectInfo.getIData());
			} else if (objectInfo.getIData().isA("vrts_vxvm_cdrom")) {
				cdromInfoPanel(objectInfo.getIData());
		   } else if (objectInfo.getIData().isA("vrts_vxvm_volume")) {
			   volumeInfoPanel(objectInfo.getIData());
		   } else if (objectInfo.getIData().isA("vrts_iscsi_target")) {
                targetInfoPanel(objectInfo.getIData());                
		   } else if (objectInfo.getIData().isA("vrts_vxvm_cachearea")) {
				cacheAreaInfoPanel(objectInfo.getIData());                
		   } else if (objectInfo.getIData().isA("vrts_vxvm_misc")) {
		   		systemGroupInfoPanel(objectInfo.getIData());
		   } 
		}
    }

    /**
     * Task events are accepted and ignored, here and in removeTask.
     */
    public void addTask(VmObject vmoObject, VmProgress vmpProgress) {

    }

    public void removeTask(VmObject vmoObject, VxObjID vxoidNode) {

    }

    /**
     * Refuses every copy by throwing.
     */
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Returns its argument unchanged.
     */
    public final Object getProperty(Object obj) {
        return obj;
    }

}
