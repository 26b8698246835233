/*
 * Scheduler-wizard page for choosing secondary replication hosts for a synchronized snapshot. It
 * keeps host names in a plain vector and composes no command; it stores only the chosen hosts and,
 * when plex selection is checked, a per-host volume-to-plex map in the parent.
 * checkSynchronizedSnapshot must run first. It finds the single primary RVG and refills the
 * available list, dropping any earlier selection. actOnNext stays here on error, goes to the plex
 * page, or builds scheduler page 4 and jumps to it.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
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

public class VSSSqlSyncSnapshotSchedulerPage extends DefaultWizardPage
{
	private static final long serialVersionUID = 1L;
	
	public static final String PAGE_ID = "VSSSqlSyncSnapshotSchedulerPage";    
    
    private VSSSqlSnapshotSchedulerWizard m_parentHandle;
        
    private VPanel uiPane;

    private List2ListPanel secHostListPanel;
    
    private boolean syncSnapshot = false;
    
    /**
     * Remote hosts of attached non-bunker replica links, in link order, with no duplicate check.
     * It is null when the RVG has no links.
     */
    private Vector hostNames;
    
    private JPanel addPanel;

    private JTextField secHostTextField;
    
    private JButton   addSecHostButton;
    private JCheckBox cbSelectPlex;
    
    /**
     * Set by checkSynchronizedSnapshot whenever all volumes share one RVG, even when the RVG then
     * fails the primary or DCM test. The plex path of actOnNext reads it.
     */
    private IData rvgIData;

    public VSSSqlSyncSnapshotSchedulerPage( VSSSqlSnapshotSchedulerWizard    parent,
	  			   String   prevPageId,
	  			   String   nextPageId)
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
     * Builds once and caches. The checkbox starts disabled and follows later changes to the
     * selected-hosts model.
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
				VSSSqlSyncSnapshotSchedulerPage.this.secListModified();
				
			}
			
			@Override
			public void intervalAdded(ListDataEvent e) {
				VSSSqlSyncSnapshotSchedulerPage.this.secListModified();
				
			}
			
			@Override
			public void contentsChanged(ListDataEvent e) {
				VSSSqlSyncSnapshotSchedulerPage.this.secListModified();
				
			}
		});
	    
	    return uiPane;
    }
    
    
    
    /**
     * Enables the plex checkbox only while the selected list is non-null and non-empty.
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
     * Returns PAGE_ID to stay after an error dialog, m_nextPage for the plex page, or the
     * scheduler page-4 id. setSpecification runs after the parent's host and plex fields are
     * updated.
     */
    @Override
    public String actOnNext()
    {
    	Vector secHosts = secHostListPanel.getAllList2Objects();  
    	boolean proceed = secHosts != null && secHosts.size() > 0;
    	m_parentHandle.setSyncSnapshot(proceed);
    	if(proceed)
    	{
	    	m_parentHandle.setSecHosts(secHosts);
	    	// The hosts-with-plex list is reset here and again on every branch below, so nothing
	    	// from an earlier pass survives.
	    	m_parentHandle.setSecHostsWithPlex(null);
	    	
	    	if(cbSelectPlex.isSelected())
	    	{
	    		    		
	    		// No secondary RVG objects means no plex can be mapped, so an error is shown and
	    		// the wizard stays on this page.
	    		Vector secRVGs = SyncSnapshotUtils.getSecondaryRVGs(rvgIData);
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
		    		
		    		return VSSSqlSyncSnapshotSchedulerPage.PAGE_ID;
		    	    
		    	}
    			// Hosts with no secondary object are skipped. If none match, the user gets an
    			// error and stays here; if some match, a warning is shown and the wizard continues
    			// with those.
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
			    		return VSSSqlSyncSnapshotSchedulerPage.PAGE_ID;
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
    			m_parentHandle.setSecHostsWithPlex(null);
	    	
	    	}else
	    	{
	    		m_parentHandle.setHostToVolPlexMap(null);
    			m_parentHandle.setHostToSelVolPlexMap(null);
    			m_parentHandle.setSecHostsWithPlex(null);
	    	}
    	}else
    	{
    		// With nothing selected, the parent's host list is cleared as well as all plex data.
    		m_parentHandle.setSecHosts(null);    		
    		m_parentHandle.setHostToVolPlexMap(null);
    		m_parentHandle.setHostToSelVolPlexMap(null);
    		m_parentHandle.setSecHostsWithPlex(null);
    	}
    	m_parentHandle.setSpecification();
    	
    	// Needs the box both checked and enabled. The target page's UI is built before its id is
    	// returned, so it reflects the values just stored.
    	if(cbSelectPlex.isSelected() && cbSelectPlex.isEnabled())
    	{
    		m_parentHandle.secPlexPage.setUIPanel(m_parentHandle.secPlexPage.buildUI());
    		return m_nextPage;
    	}else
    	{
    	   m_parentHandle.page4.setUIPanel(m_parentHandle.page4.buildUI());
    	   return "VSSSqlSnapshotSchedulerPage4";
    	}
    
    }
    
    public void actOnHelp()
    {
        VxVmCommon.showDocument( "VSSSqlSnapshotSchedulerWizard", m_parentHandle );
    }
    
    /**
     * Returns true only for a primary RVG with DCM inactive that has at least one secondary host.
     */
    public final boolean checkSynchronizedSnapshot()
    {    	
    	syncSnapshot = false;
    	rvgIData = null;
    	Vector volObjects = m_parentHandle.getSelectedVolumes();
    	   	    
    	rvgIData = SyncSnapshotUtils.allVolsUnderOneRVG(volObjects);
    	if(rvgIData == null)
    		return false;
    	
    	if(SyncSnapshotUtils.isRVGPrimary(rvgIData) && (!SyncSnapshotUtils.isDCMActive(rvgIData)))
    	{
    		fillSecondariesVector();
    		if(hostNames !=  null && hostNames.size() > 0)
    		{
    			// Both lists are emptied on every call, so any earlier selection is lost and the
    			// user picks again from the refreshed hosts.
    			secHostListPanel.removeList1Objects();
    			secHostListPanel.removeList2Objects();
    			secHostListPanel.addList1Objects(hostNames);
    			    		
    			syncSnapshot = true;
    		}
    	}	    	    	
    	return syncSnapshot;
    }
    
    /**
     * Rebuilds hostNames from the RVG's replica-link children, keeping hosts of attached
     * non-bunker links with a non-null host. An XError ends the scan with no message and keeps the
     * hosts added so far.
     */
    private void fillSecondariesVector()
    {    	
    	if(hostNames != null)
    		hostNames.clear();
    	hostNames = null;
    	 Vector rlinkIds;
         try
         {
        	 rlinkIds = rvgIData.getChildren("vrts_vvr_replicalink");
        	 
        	 if(rlinkIds == null || rlinkIds.size() == 0)
        		 return;
        	 
        	 IContainer container = rvgIData.getParentContainer();
             hostNames = new Vector();
             for(int i=0; i<rlinkIds.size(); i++)
             {
            	 IData object = container.getObject((VxObjID)rlinkIds.elementAt(i));
            	 if(SyncSnapshotUtils.isRlinkAttached(object))
            	 {
            		 if(!SyncSnapshotUtils.isBunkerRlink(object))
            		 {
	            		 String secHost = SyncSnapshotUtils.getRemoteHost(object);
	            		 if(secHost != null)
	            		 {	            			 
							 hostNames.add(secHost);
	            		 }
            		 }
            	 }
             }	    		
         }catch(XError xe)
         {        	        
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
