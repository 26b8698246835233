/*
 * Lets the user pick secondary replication hosts for a synchronized snapshot of volumes that all
 * sit under one primary replicated volume group (RVG). checkSynchronizedSnapshot must run before
 * the page is shown. It finds that RVG, reads its attached, non-bunker replica links into a
 * host-to-link-name map and fills the available-hosts list. buildUI hooks the selected list so the
 * plex checkbox is enabled only while at least one host is chosen. actOnNext writes the choices
 * into the parent wizard, either as one composed snapshot command or as a per-host volume-to-plex
 * map. It then stays on this page, goes to the plex page or jumps to page 4.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.util.SyncSnapshotUtils;
import vrts.vxvm.ce.gui.widgets.List2ListPanel;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VmVolume;

public class VSSSqlSyncSnapshotPage extends DefaultWizardPage
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "VSSSqlSyncSnapshotPage";    
    
    private VSSSqlSnapshotWizard m_parentHandle;
    
    private VPanel uiPane;

    private List2ListPanel secHostListPanel;
    
    /**
     * Set only by checkSynchronizedSnapshot; true when a primary RVG with DCM inactive has at
     * least one usable secondary host.
     */
    private boolean syncSnapshot = false;
    
    /**
     * Remote host name to replica link name, built by fillSecondariesMap. It is null when the RVG
     * has no links or reading failed. actOnNext reads it with no null check, so it must be filled
     * before any host can be selected.
     */
    private Map hostToRlkName;
    
    /**
     * The primary RVG found by checkSynchronizedSnapshot, or null; actOnNext hands it to the
     * parent wizard and derives group names from it.
     */
    private IData rvgObj;
    
    private JCheckBox cbSelectPlex;

    public VSSSqlSyncSnapshotPage( VSSSqlSnapshotWizard    parent,
	  			   String   prevPageId,
	  			   String   nextPageId,IData dataObj)
    	{
    		super(parent, prevPageId, nextPageId );
    		
    		setSkipButtonFlags( 1 );    		
    		setFinishButtonFlags( 1 );
    		setWaterMark(VxVmImages.VSS_SNAPSHOT_BANNER);
    		
    		m_parentHandle = parent;
    		setTitle(VxVmCommon.resource.getText(
						"VSSSnapshotWizard_TITLE_SYNC_SNAPSHOT"));
    		
    		setDescription(VxVmCommon.resource.getText(
							"VSSSnapshotWizard_DESCRIPTION_SYNC_SNAPSHOT"));
    	
    		
    		secHostListPanel = new List2ListPanel();
    		secHostListPanel.setList1Title(VxVmCommon.resource.getText("VSSSnapShot_VVR_AVAILABLE_SECONDARY_HOSTS"));
    		secHostListPanel.setList2Title(VxVmCommon.resource.getText("VSSSnapShot_VVR_SELECTED_SECONDARY_HOSTS"));
    		
    		
    		cbSelectPlex = new JCheckBox(VxVmCommon.resource.getText("VSSSnapShot_VVR_SELECT_SECONDARY_PLEX"));
    		 MnemonicUtil.setMnemonicToControl(
				 VxVmCommon.resource.getMnemonic("VSSSnapShot_VVR_SELECT_SECONDARY_PLEX"), cbSelectPlex);
	    	 
    		
    	}

    /**
     * Builds the panel once and caches it. The checkbox starts disabled and is updated only when
     * the selected-hosts model later fires an add, remove or change event.
     */
    protected VPanel buildUI()
	{
	    if ( uiPane != null )
		return uiPane;
		
	    uiPane = new VPanel( );
	    uiPane.setLayout( new BorderLayout() );

	    
	    uiPane.add(secHostListPanel);
	    uiPane.add(cbSelectPlex, BorderLayout.SOUTH);
	    
	    cbSelectPlex.setEnabled(false);
	    
	    secHostListPanel.getRightPane().getModel().addListDataListener(new ListDataListener() {
			
			@Override
			public void intervalRemoved(ListDataEvent e) {
				VSSSqlSyncSnapshotPage.this.secListModified();
				
			}
			
			@Override
			public void intervalAdded(ListDataEvent e) {
				VSSSqlSyncSnapshotPage.this.secListModified();
				
			}
			
			@Override
			public void contentsChanged(ListDataEvent e) {
				VSSSqlSyncSnapshotPage.this.secListModified();
				
			}
		});
	    
	    return uiPane;
	}
    
    /**
     * Enables the plex checkbox exactly when the selected list has entries; a null list counts as
     * empty.
     */
    public void secListModified()
    {
    	 Vector secHosts = secHostListPanel.getAllList2Objects();
    	 if ( secHosts != null )
 	    {    			
    		 cbSelectPlex.setEnabled(secHosts.size() > 0);
	    	
	    }else
	    {
	    	cbSelectPlex.setEnabled(false);
	    }
    }
    /**
     * Returns the next page id. It returns PAGE_ID to stay here after an error dialog, m_nextPage
     * for the plex page, or the literal page-4 id. Every path that leaves the page calls
     * setSpecification after the parent's fields are set.
     */
    @Override
    public String actOnNext()
    {
    	Vector secHosts = secHostListPanel.getAllList2Objects();
    	// With no host selected, sync snapshot is switched off in the parent and the command and
    	// plex maps are cleared in the else branch.
    	boolean proceed = secHosts != null && secHosts.size() > 0 ;
    	m_parentHandle.setSyncSnapshot(proceed);
    	if(proceed)
    	{	    	
    		m_parentHandle.setSecHosts(secHosts);
	    	// Link names are joined in selection order with single spaces, e.g. hosts h1,h2 mapped
	    	// to r1,r2 give "r1 r2". A host without a mapped name adds nothing, but the separator
	    	// is still written: if h2 is unmapped the result is "r1 ".
	    	StringBuffer rlinksNames =  new StringBuffer();	 
	    	for(int i=0; i< secHosts.size(); i++)
	    	{
	    		String secHost = (String)secHosts.elementAt(i);
	    		Object rlinkName = hostToRlkName.get(secHost);
	    		if(rlinkName != null)
	    		{	    			
	    			rlinksNames.append(rlinkName.toString());
	    		}
	    		if(i != secHosts.size()-1)
	    		{
	    			rlinksNames.append(' ');
	    		}
	    	}    			
	    	m_parentHandle.setRlinkList(rlinksNames.toString());
	    	m_parentHandle.setRvgObj(rvgObj);
	        
	    	// Without plex selection, the full command is composed here and both plex maps are
	    	// cleared, so a later page does not reuse an earlier map.
	    	if(!cbSelectPlex.isSelected())
	    	{    	        
		        String dgName     = SyncSnapshotUtils.getDGName(rvgObj);
		        String rvgName    = SyncSnapshotUtils.getRVGName(rvgObj);
		        // For disk group dg1 and RVG rvg1 this gives "SyncSnapshot_dg1_rvg1".
		        String snapshotName = "SyncSnapshot_"+dgName+"_"+rvgName;
		            		    		    		
		        
		        // Insertion order keeps volume names in selection order. Values stay null, and a
		        // repeated name collapses into one key.
		        Map volNames = new LinkedHashMap();
		        
		        Vector vmObjects = m_parentHandle.getSelectedVolumes(); 
		        for(int i=0; i< vmObjects.size(); i++)
		        {
		        	VmVolume dataVol = (VmVolume)vmObjects.elementAt(i); 
		        	volNames.put(dataVol.getVMName(), null);
		        }    		            
		        // The command text starts with "0;" and gets one per-host snapshot command
		        // appended for each selected host, in list order.
		        StringBuffer snapCmd = new StringBuffer("0"+";");
		        for(int i=0; i< secHosts.size(); i++)
		    	{
		    		String secHost = (String)secHosts.elementAt(i);
		    		snapCmd.append(SyncSnapshotUtils.prepareSnapshotCommand(dgName, 
		    																m_parentHandle.getXMLfilename(), 
		    																secHost, volNames));
		        }
		            		        
		        String cmdAll = SyncSnapshotUtils.prepareVxIbcCommand(snapshotName, dgName, rvgName, 
		        												rlinksNames.toString(), snapCmd.toString());	
		                		        	
		    	
		    	m_parentHandle.setVxIbcCommand(cmdAll);
		    	m_parentHandle.setHostToVolPlexMap(null);
		    	m_parentHandle.setHostToSelVolPlexMap(null);
	    	}else
	    	{
	    			    		
	    		// The plex path needs the secondary RVG objects. If there are none, an error is
	    		// shown and PAGE_ID keeps the wizard on this page.
	    		Vector secRVGs = SyncSnapshotUtils.getSecondaryRVGs(rvgObj);
		    	if(secRVGs == null || secRVGs.size() == 0)
		    	{	    		
		    		String errorMsg = "";
		    		errorMsg = VxVmCommon.resource.getText(
							"VSSSnapshotWizard_NO_SEC_HOST_FOUND_ERROR"); 
		    		VOptionPane.showMessageDialog(this,
													VxVmCommon.resource.getUMIMessage(
															"VSSSnapshotWizard_NO_SEC_HOST_FOUND_ERROR", 
														errorMsg,2),
													VxVmCommon.resource.getText(
													"PRODUCT_NAME"),
									    			JOptionPane.ERROR_MESSAGE );
		    		
		    		return VSSSqlSyncSnapshotPage.PAGE_ID;
		    	    
		    	}
    			// Hosts with no matching secondary object are skipped. If none match, the user
    			// gets an error and stays here. If only some match, a warning is shown and the
    			// wizard continues with the hosts that were found.
    			boolean errorOccurred = false;
    			Map<String, Map> hosttoPlexMap = new LinkedHashMap(); 
    			for(int i=0; i< secHosts.size(); i++)
		    	{
		    		String secHost = (String)secHosts.elementAt(i);
		    		IData secObj = SyncSnapshotUtils.getSecObj(secHost,secRVGs);
		    		if(secObj == null)
		    		{
		    			errorOccurred = true;
		    		    //warn that we could not find the host name.
		    			
		    		}else
		    		{
		    			Map volToPlexMap = SyncSnapshotUtils.getVolToPlexMap(m_parentHandle.getSelectedVolumes(), secObj);
		    			hosttoPlexMap.put(secHost, volToPlexMap);
		    		}
		    	}
    			 
    			if(errorOccurred)
    			{
    				if(hosttoPlexMap.size() == 0)
    				{
    					 //warn the user that there are no secondary hosts
    					String errorMsg = "";
			    		errorMsg = VxVmCommon.resource.getText(
										"VSSSnapshotWizard_NO_SEC_HOST_FOUND_ERROR"); 
			    		VOptionPane.showMessageDialog(this,
  													VxVmCommon.resource.getUMIMessage(
  															"VSSSnapshotWizard_NO_SEC_HOST_FOUND_ERROR", 
  														errorMsg,2),
  													VxVmCommon.resource.getText(
  													"PRODUCT_NAME"),
  									    			JOptionPane.ERROR_MESSAGE );			    		
			    		return VSSSqlSyncSnapshotPage.PAGE_ID;
    				}else
    				{
    					//warn that only some of the hosts were found.
    					String errorMsg = VxVmCommon.resource.getText(
						"VSSSnapshotWizard_SEC_HOST_NOT_FOUND_ERROR");
			    		VOptionPane.showMessageDialog(this, VxVmCommon.resource.getUMIMessage(
  															"VSSSnapshotWizard_SEC_HOST_NOT_FOUND_ERROR", 
						errorMsg,1), 
  													VxVmCommon.resource.getText(
  													"PRODUCT_NAME"),
  									    			JOptionPane.WARNING_MESSAGE );
    				}    					
    			}
    			m_parentHandle.setHostToVolPlexMap(hosttoPlexMap);
    			m_parentHandle.setHostToSelVolPlexMap(null);
	    	}
	    	
    	}else
    	{
    		m_parentHandle.setVxIbcCommand("");    		
    		m_parentHandle.setHostToVolPlexMap(null);
    		m_parentHandle.setHostToSelVolPlexMap(null);
    	}
    	m_parentHandle.setSpecification();
    	
    	// The plex page is used only if the box is both checked and enabled. Its UI is rebuilt
    	// first so it reflects the map just stored. Otherwise the wizard jumps straight to page 4
    	// by id.
    	if(cbSelectPlex.isSelected() && cbSelectPlex.isEnabled())
    	{
    		m_parentHandle.secPlexPage.setUIPanel(m_parentHandle.secPlexPage.buildUI());
    		return m_nextPage;
    	}else
    	{
    		return "VSSSqlSnapshotPage4";    		
    	}
    }
    
    public void actOnHelp()
    {
        VxVmCommon.showDocument( "VSSSqlSnapshotWizard", m_parentHandle );
    }
    
    /**
     * Resets state, then returns true only if all selected volumes share one RVG, that RVG is
     * primary with DCM inactive, and at least one attached non-bunker link has both a host and a
     * name.
     */
    public final boolean checkSynchronizedSnapshot()
    {    	
    	syncSnapshot = false;
    	rvgObj = null;    	
    	Vector volObjects = m_parentHandle.getSelectedVolumes();
    	IData rvg = null;
    	rvg = SyncSnapshotUtils.allVolsUnderOneRVG(volObjects);
    	if(rvg == null)
    		return false;
    	
    	if(SyncSnapshotUtils.isRVGPrimary(rvg) && (!SyncSnapshotUtils.isDCMActive(rvg)))
    	{
    		rvgObj = rvg;
    		fillSecondariesMap(rvg);
    		if(hostToRlkName !=  null && hostToRlkName.size() > 0)
    		{
    			// Keys come from a HashMap, so the order of available hosts is not defined.
    			Vector availList = new Vector(hostToRlkName.keySet()); 
    			secHostListPanel.removeList1Objects();
    			secHostListPanel.addList1Objects(availList);
    		
    			// keep earlier selections that are still available, drop the rest
    			Vector alreadySelected = secHostListPanel.getRightPane().getAllObjects();
    			if(alreadySelected != null && alreadySelected.size() >0)
    			{
    				// toMove collects earlier selections still available; they are removed from
    				// the left list so no host shows in both lists. toRetain collects those no
    				// longer available, which are removed from the right. Example: right h1,h3 and
    				// available h1,h2 leave left h2 and right h1.
    				Vector toMove = new Vector();
    				Vector toRetain = new Vector();
    				
    				for(int i=0;i<alreadySelected.size();i++)
    				{
    					if(availList.contains(alreadySelected.elementAt(i)))
    					{
    						toMove.add(alreadySelected.elementAt(i));
    					}else
    					{
    						toRetain.add(alreadySelected.elementAt(i));
    					}
    				}
    				
    				secHostListPanel.getRightPane().removeObjects(toRetain);
    				secHostListPanel.getLeftPane().removeObjects(toMove);    				 
    			}else
    			{
    				secHostListPanel.removeList2Objects();
    			}    		
    			syncSnapshot = true;
    		}
    	}	    	    	
    	return syncSnapshot;
    }
        
    /**
     * Rebuilds hostToRlkName from the RVG's replica-link children. Detached links, bunker links
     * and links lacking a host or name are skipped, and a repeated host keeps the last link read.
     * With no children the map stays null.
     */
    private void fillSecondariesMap(IData rvg)
    {    	
    	if(hostToRlkName != null)
    	{
    		hostToRlkName.clear();
    	}
    	hostToRlkName = null;
    	 Vector rlinkIds;
         try
         {
        	 rlinkIds = rvg.getChildren("vrts_vvr_replicalink");        	 
        	 if(rlinkIds == null || rlinkIds.size() == 0)
        		 return;
        	 
        	 IContainer container = rvg.getParentContainer();
             hostToRlkName = new HashMap();
             for(int i=0; i<rlinkIds.size(); i++)
             {
            	 IData object = container.getObject((VxObjID)rlinkIds.elementAt(i));
            	 if(SyncSnapshotUtils.isRlinkAttached(object))
            	 {
            		 if(!SyncSnapshotUtils.isBunkerRlink(object))
            		 {            		 
	            		 String repHost = SyncSnapshotUtils.getRemoteHost(object);	            		
	            		 String rlinkName = SyncSnapshotUtils.getRlinkName(object);
	            		 if(repHost == null || rlinkName == null)
	            			 continue;
						 hostToRlkName.put(repHost,rlinkName);
            		 }
            	 }
             }	    		            
         }catch(XError xe)
         {  
         	 // A partly read map would drop hosts unseen, so none is offered and the user is told.
         	 hostToRlkName = null;
         	 VOptionPane.showMessageDialog(this, VxVmLibCommon.getMessageForResult(rvg, xe.getHexErrorCodeString()),
         			 VxVmCommon.resource.getText("PRODUCT_NAME"), JOptionPane.ERROR_MESSAGE);
         	 return;
         }        
    }
    
    /**
     * Result of the most recent checkSynchronizedSnapshot call.
     */
    public boolean isSyncSnapshot()
	{
		return syncSnapshot;
	}
}
