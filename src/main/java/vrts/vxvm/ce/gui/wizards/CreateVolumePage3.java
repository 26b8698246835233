/*
 * Final page of the volume creation wizard: it shows a read-only summary and builds and runs the
 * volume creation task. buildUI lays out a title and a scrolling summary area, which
 * setSpecifications fills from a vector of lines. When the disk group's OS type is not 0, it also
 * adds a button and a text area for previewing commands. performOperation copies every setting
 * from the parent wizard into a VmDiskGroupVolcreate task. In preview mode it marks the task
 * read-only and stores the returned commands on the wizard; otherwise it hands the task to the
 * wizard and runs the wizard's action.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.onegui.vm.border.VThinBevelBorder;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.onegui.vm.widgets.VButton;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.onegui.vm.widgets.VoTextArea;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.util.ResponseAnalyzer;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupVolcreate;

/**
 * The final page of the volume creation wizard, showing
 * a summary of the chosen volume specification.
 */
public class CreateVolumePage3 extends DefaultSFWizardPage implements ActionListener {
    private static final long serialVersionUID = 1L;
    
    public static final String		PAGE_ID	= "CreateVolumePage3";

    private CreateVolumeWizard	m_parentHandle;
    /**
     * The command preview button; it is added to the panel and given this page as its listener
     * only in the branch for OS types other than 0.
     */
    private VButton		cmdScript = new VButton(VxVmCommon.resource.getText("CreateVolumeWizard_GET_CMD_SCRIPT"));
    /**
     * Shows the command text held by the wizard: once when the panel is built, and again after
     * each press of cmdScript.
     */
    private VoTextArea		descriptionText	= new VoTextArea();


    private VoTextArea	specText;

    /**Constructor
     */
    public CreateVolumePage3(
			     CreateVolumeWizard	p,
			     String		name) {
	super(p, name, 2);
 
	// Must be assigned before buildUI runs, because buildUI calls getDiskGroup and getCommands on
	// the wizard.
	m_parentHandle = p;

	setWelcomeMsg(VxVmCommon.resource.getText("CreateVolumeWizard_CLOSING"));
	setDescription("");
	
	setUIPanel(buildUI());
	
	setSkipButtonFlags(1);

	setSize(getPreferredSize());

        setWaterMark (VxVmImages.CREATE_VOLUME_WATERMARK);
        setWatermarkOverlayImage (VxVmImages.CREATE_VOLUME_WATERMARK_OVERLAY);
    }

    /**
     * Builds the panel with the specification summary.
     */
    public VPanel buildUI() {
	VPanel thePanel = new VPanel();
	thePanel.setLayout(new GridBagLayout());

	VLabel specTitleLabel = new VLabel(VxVmCommon.resource.getText("CreateVolumeWizard_SPECIFICATION_TITLE"));
	// Created here rather than at declaration, so setSpecifications depends on buildUI having run;
	// the constructor ensures this.
	specText = new VoTextArea("");

	VScrollPane specScrollPane = new VScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	specScrollPane.getViewport().add(specText);
        specScrollPane.getViewport().setBackground(UIManager.getColor ("Table.background"));

	specScrollPane.setPreferredSize(new Dimension(250, 300));
	specScrollPane.setBorder(new VThinBevelBorder());

        // OS type 0 gets only the summary; any other type also gets the preview button in row 2
        // and the command text in row 3.
        if (VxVmCommon.getOSType (m_parentHandle.getDiskGroup().getIData()) != 0)
        {
            thePanel.setBackground(UIManager.getColor ("Table.background"));
  
            descriptionText.setBackground(UIManager.getColor ("Table.background"));
            descriptionText.setEnabled(false);
            descriptionText.setDisabledTextColor(getForeground());
            descriptionText.setLineWrap(true);
            descriptionText.setWrapStyleWord(true);
            // At build time this is whatever the wizard already holds, which may be empty until a
            // preview has been run.
            descriptionText.setText(m_parentHandle.getCommands());

            thePanel.add(specTitleLabel, 
                         new GridBagConstraints(0, 0, 
                                                1, 1, 1.0, 1.0, 
                                                GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                                                new Insets(2, 2, 0, 2),
                                                0, 0));

            // The row weight of 10.0, against 1.0 for the label row, gives the scroll pane most of
            // the spare height: with 120 spare pixels in the OS-type-0 layout, about 11 go to the
            // label row and 109 to the summary.
            thePanel.add(specScrollPane, 
                         new GridBagConstraints(0, 1, 
                                                1, 1, 1.0, 10.0, 
                                                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                new Insets(0, 2, 2, 2),
                                                0, 0));

            
            cmdScript.addActionListener(this);
            thePanel.add(cmdScript, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
            thePanel.add(descriptionText, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0));

        }
        else
        {
            
            thePanel.setBackground(UIManager.getColor ("Table.background"));

            
	    thePanel.add(specTitleLabel, 
			 new GridBagConstraints(0, 0, 
						1, 1, 1.0, 1.0, 
						GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
						new Insets(2, 2, 0, 2),
						0, 0));

	    thePanel.add(specScrollPane, 
			 new GridBagConstraints(0, 1, 
						1, 1, 1.0, 10.0, 
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 2, 2, 2),
						0, 0));

        }

	// Ties the label to the text area, so accessibility tools read the title with the summary.
	specTitleLabel.setLabelFor(specText);
	specTitleLabel.getAccessibleContext().setAccessibleDescription(VxVmCommon.resource.getText("CreateVolumeWizard_SPECIFICATION_TITLE"));

	return thePanel;
    }


    /**
     * Shows the given specification lines in the summary text area.
     */
    public void setSpecifications(Vector spec) {
	StringBuffer	txt = new StringBuffer();

	// Each element is cast to String and followed by a newline; for example, "Name: v1" and "Size:
	// 1G" become "Name: v1\nSize: 1G\n". A non-String element throws ClassCastException, and an
	// empty vector clears the area.
	for (int i=0; i<spec.size(); i++) {
	    txt.append((String)spec.elementAt(i));
	    txt.append("\n");
	}

	specText.setText(txt.toString());
	specText.getAccessibleContext().setAccessibleName(txt.toString());
	specText.getAccessibleContext().setAccessibleDescription(txt.toString());
	specText.setEditable(false);
    }

    /**
     * Builds the volume creation task from the wizard settings. When
     * bisCmdScript is set, only the commands to be executed are collected;
     * otherwise the operation is run.
     */
    public void performOperation(boolean bisCmdScript)
	throws Exception {

	String volumeSizeString = m_parentHandle.getVolumeSizeString();
	String volumeName = m_parentHandle.getVolumeName();
	int volumeLayout = m_parentHandle.getVolumeLayout();
	// The wizard must return a non-null comment, because trim is called on it directly.
	String volumeComment = m_parentHandle.getVolumeComment().trim();
	boolean log = m_parentHandle.getLog();
	boolean init = m_parentHandle.getInitializeZero();
  	boolean nolayer = m_parentHandle.getNoLayeredVolume();
	boolean mirrored = m_parentHandle.getMirrored();
 	int mirroracross = m_parentHandle.getMirrorAcross();
	int stripeacross = m_parentHandle.getStripeAcross();
    	boolean override = m_parentHandle.getOverride();       
  	int mirrors = m_parentHandle.getNumberMirrors();
  	int columns = m_parentHandle.getNumberColumns();
  	int stripeunit = m_parentHandle.getStripeUnitSize();
  	Vector disks = m_parentHandle.getDisks();
	int voltype = m_parentHandle.getVolumeType();

  	// Either 0 or bit 9 (value 512) when caching is disabled.
  	int encachingFlag = 0;
  	if (m_parentHandle.isDisableCaching()) 
    	    encachingFlag = VXVAL_CREATE_VOLUME_DISABLE_CACHE;
  
		
	try {

	    VmDiskGroup diskgroup = m_parentHandle.getDiskGroup ();
          
            VmDiskGroupVolcreate mytask =
                new VmDiskGroupVolcreate (diskgroup);
	  
	    mytask.setEnable_logging (log);
	    mytask.setInitzero (init);
	    mytask.setNotlayered (nolayer);
	    mytask.setMirrored (mirrored);
	    mytask.setOverride (override);
	    mytask.setNcolumns (columns);
          
	    mytask.setVolumeType(voltype);
	    mytask.setEnableCachingFlag(encachingFlag);
          
                      
	    if (diskgroup.isLDMGroup () && !mirrored)
              {
                /* An unmirrored volume in a dynamic (LDM) group
                   gets a single mirror.
                */
                mirrors = 1;
              }
	    mytask.setNmirrors (mirrors);
	    mytask.setSize (volumeSizeString);
                
	    mytask.setVerify (false);
	    mytask.setLayout (volumeLayout);
	    mytask.setComment (volumeComment);
	    mytask.setVolname (volumeName);
	    mytask.setStripeunit (stripeunit);
	    mytask.setStripeAcross (stripeacross);
	    mytask.setMirrorAcross (mirroracross);
	    // Disks are set on the task only when the vector is non-null and non-empty; otherwise the
	    // task's disk selection is left unset.
	    if (disks != null && disks.size() > 0)
              {
                mytask.setDisks(disks);
              }
	  
	    if (m_parentHandle.getIgnoreTrackAlignment ())
              {
                mytask.setIgnoreTrackAlignment (true);
              }
          
	    if (m_parentHandle.getTP ())
              {
                mytask.setTPDiskOnly (true);
              }
          
	    // Preview path: the task is marked read-only, and ResponseAnalyzer.getCommands reduces the
	    // doOperation response to command lines.
	    if (bisCmdScript)
              { 
                mytask.setReadOnly (bisCmdScript);
                Vector cmdV = ResponseAnalyzer.getCommands (mytask.doOperation ());
                String cmdStr = "The command line(s) to be executed: \n";
                // With two commands, the result is the header line followed by each command on its
                // own line, each ending in a newline.
                for (int i = 0; i < cmdV.size (); i++)
                  {
                    cmdStr += cmdV.elementAt(i) + "\n";
                  }
                m_parentHandle.setCommands (cmdStr);
              }
            else
              {
        	// Real path: the finished task is stored on the wizard first, and only then is the
        	// wizard's action run.
        	m_parentHandle.setCreateVolumeOp(mytask);
		m_parentHandle.getAction().doOperation();
            }
	}catch (XError e) {}
    }

    /**
     * actionPerfromed event for cmdScript button
     * 
     * @param e
     */

    public void actionPerformed (ActionEvent e)
      {
        Object	eventSource = e.getSource();
 
        // Only the preview button is handled; events from any other source are ignored.
        if (eventSource.equals(cmdScript)) 
        {
            try 
              {
                performOperation (true);
                // An XError is caught inside performOperation, so after a failed preview the area
                // can still show the previous command text.
                descriptionText.setText (m_parentHandle.getCommands ());
              }
            catch (Exception ex) 
              {
                ex.printStackTrace();
              }
        }
      }


    /**
     * Runs the volume creation and closes the wizard.
     */
    public void actOnFinish() {
	setPreviousButtonFlags(2);
	setFinishButtonFlags(2);

	try {
	    // Any Exception is printed, and actOnCancel then closes the wizard whether the operation
	    // succeeded or not.
	    performOperation (false);
	}catch (Exception e) {e.printStackTrace();}

	actOnCancel();
    }

    public void actOnHelp()
      {
        // Opens the help topic keyed "NewVolumeSpecScreen", with the wizard as its owner.
        VxVmCommon.showDocument ("NewVolumeSpecScreen", m_parentHandle);
      }

    /**
     * Bit 9 (value 512), passed to setEnableCachingFlag when the wizard reports caching disabled.
     */
    public static int	VXVAL_CREATE_VOLUME_DISABLE_CACHE=(1 << 9);
}
