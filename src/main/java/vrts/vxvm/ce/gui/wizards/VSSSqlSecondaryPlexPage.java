package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.util.SyncSnapshotUtils;

/**
 * Wizard page where, per secondary host, a plex is chosen for each RVG volume before building the
 * sync snapshot command.
 */
public class VSSSqlSecondaryPlexPage
    extends DefaultWizardPage {

    private static final long serialVersionUID = 1L;
    /** Context-sensitive markup tag for this page */
    public static final String PAGE_ID = "VSSSqlSecondaryPlexPage";

    private VSSSqlSnapshotWizard m_parentHandle;
    private VPanel uiPane;
    private VSSSecondaryVolTable table;

    /**
     * Constructor for the VSSSqlSecondaryPlexPage object.
     *
     * @param parentWiz  parent wizard reference
     * @param back		 back page name
     * @param next		 next page name
     * @param object	 input object
     */
    public VSSSqlSecondaryPlexPage(
	VSSSqlSnapshotWizard parentWiz,
	String back,
	String next,
	IData object) {
	super(parentWiz, back, next);
	setSkipButtonFlags(1);
	setFinishButtonFlags(1);
	setWaterMark(VxVmImages.VSS_SNAPSHOT_BANNER);
	m_parentHandle = parentWiz;
	setTitle(VxVmCommon.resource.getText(
		    "VSSSnapshotWizard_TITLE_SYNC_SNAPSHOT"));
	setDescription(VxVmCommon.resource.getText(
		    "VSSSnapshotWizard_DESCRIPTION_SELECT_SECONDARY_PLEX"));
    }

    /**
     * Get this page's UI pane.
     *
     * @return	The UI pane
	 */
    protected VPanel buildUI() {

        	// The pane is built once and reused. The host map is reapplied on every call so
        	// changes made on earlier pages still show.
        	if(uiPane != null){
			table.setHostToVolPlexMap(m_parentHandle.getHostToVolPlexMap());
				return uiPane;
			}
			uiPane = new VPanel();
			uiPane.setLayout(new BorderLayout());
			table = new VSSSecondaryVolTable();
			uiPane.add(table);
			table.buildUI();
			table.setHostToVolPlexMap(m_parentHandle.getHostToVolPlexMap());
			return uiPane;
	}

    /**
     * Act on "Next" button.
     *
     * @return String next page name
     */
    public String actOnNext() {

        Map hostToSelVolPlexMap = table.getHostToSelVolPlexMap();
        IData rvgObj = m_parentHandle.getRvgObj();
        String dgName = SyncSnapshotUtils.getDGName(rvgObj);
        String rvgName = SyncSnapshotUtils.getRVGName(rvgObj);
        // For disk group "DG1" and RVG "RVG1" this gives "SyncSnapshot_DG1_RVG1".
        String syncSnapshotName = "SyncSnapshot_".concat(dgName + "_" +
            rvgName);
        String vxIbcCommand = null;

        // Each accepted host's snapshot command is appended after this "0;" prefix.
        StringBuffer secHostStrBuf = new StringBuffer("0;");
		Iterator hostItr = hostToSelVolPlexMap.keySet().iterator();
		
		//following variables identify to setup display a msg listing 
		//secondary hosts where no plex is selected to be part of
		//syncsnapshot creation among them
		StringBuilder msgStrBuilder = new StringBuilder();
		boolean skipSyncSnapshot = false;
		
        while(hostItr.hasNext()) {
			String hostName = (String)hostItr.next();
			Map volToSelPlexMap = (Map)hostToSelVolPlexMap.get(hostName);
			Iterator volItr = volToSelPlexMap.keySet().iterator();

			while(volItr.hasNext()) {
				String volName = (String)volItr.next();
				// This iterates the selected plexes of every volume on the host, not only
				// volName's, so one empty selection anywhere marks the whole host.
				Iterator itr = volToSelPlexMap.values().iterator();
				
				//For each secondary host, if any of the RVG volumes hosted on 
				//it has no plex selected for syncsnapshot creation i.e. user
				//has selected <None> for a volume on the secondary host 
				//then skip the creation of syncsnapshot on this secondary host
				if (itr == null || !itr.hasNext()) {
					// skipSyncSnapshot also means "list not empty", so a comma goes before every
					// host name after the first: "h1, h2".
					if(skipSyncSnapshot)
						msgStrBuilder.append(", ");				
						msgStrBuilder.append(hostName);
						skipSyncSnapshot = true;
					break;
				} else { 						
					while (itr.hasNext()) {
						String plexName = (String) itr.next();
						// A null or empty plex name means <None> was selected for that volume.
						if (plexName == null || plexName.length() == 0) {
							if (skipSyncSnapshot)
								msgStrBuilder.append(", ");
								msgStrBuilder.append(hostName);
								skipSyncSnapshot = true;							
							break;
						}
					}
					if (skipSyncSnapshot)
						break;
				}
			}
			if (skipSyncSnapshot)
				continue;
			secHostStrBuf.append(SyncSnapshotUtils.prepareSnapshotCommand(dgName, m_parentHandle.getXMLfilename(), hostName, volToSelPlexMap));
		}
        // If any host was flagged, the built command is discarded and the wizard stays on this
        // page, so every host needs a plex for every volume.
        if (skipSyncSnapshot){
			VOptionPane.showMessageDialog(
				this,
				MessageFormat.format(VxVmCommon.resource.getText
							  ("VSSSqlSnapshotWizard_NO_PLEX_ON_SEC_HOST_ERROR"),
							  msgStrBuilder),
				VxVmCommon.resource.getText("PRODUCT_NAME"),
				JOptionPane.ERROR_MESSAGE);
			return VSSSqlSecondaryPlexPage.PAGE_ID;
		}
        
        vxIbcCommand = SyncSnapshotUtils.prepareVxIbcCommand(syncSnapshotName, dgName, rvgName,
        		m_parentHandle.getRlinkList(), secHostStrBuf.toString());

        m_parentHandle.setVxIbcCommand(vxIbcCommand);
        m_parentHandle.setHostToSelVolPlexMap(hostToSelVolPlexMap);
        m_parentHandle.setSpecification();
        return m_nextPage;

    }

    /**
     * Act on "Help" button.
     */
    public void actOnHelp() {
	VxVmCommon.showDocument("VSSSnapshotWizard", m_parentHandle);
    }
}
