package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

import vrts.common.ui.VPanel;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * The scheduler's plex page: per secondary host, the snapshot plex of each volume. As on the
 * snapshot wizard's plex page, every volume of every host needs one.
 */
public class VSSSqlSecondaryPlexSchedulerPage extends DefaultWizardPage
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "VSSSqlSecondaryPlexSchedulerPage";

    private VSSSqlSnapshotSchedulerWizard m_parentHandle;
    private VPanel uiPane;
    private VSSSecondaryVolTable table;

    public VSSSqlSecondaryPlexSchedulerPage(VSSSqlSnapshotSchedulerWizard parentWiz, String back, String next)
    {
        super(parentWiz, back, next);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setWaterMark(VxVmImages.VSS_SNAPSHOT_BANNER);
        m_parentHandle = parentWiz;
        setTitle(VxVmCommon.resource.getText("VSSSnapshotWizard_TITLE_SYNC_SNAPSHOT"));
        setDescription(VxVmCommon.resource.getText("VSSSnapshotWizard_DESCRIPTION_SELECT_SECONDARY_PLEX"));
    }

    /** Built once; the hosts and volumes are refilled from the wizard on every call. */
    protected VPanel buildUI()
    {
        if (uiPane == null)
        {
            uiPane = new VPanel(new BorderLayout());
            table = new VSSSecondaryVolTable();
            uiPane.add(table);
            table.buildUI();
        }
        table.setHostToVolPlexMap(m_parentHandle.getHostToVolPlexMap());
        return uiPane;
    }

    /** A host with a volume left without a plex keeps the page, with an error naming the hosts. */
    public String actOnNext()
    {
        Map hostToSelVolPlexMap = table.getHostToSelVolPlexMap();
        StringBuilder hosts = new StringBuilder();
        for (Iterator h = hostToSelVolPlexMap.entrySet().iterator(); h.hasNext();)
        {
            Map.Entry host = (Map.Entry)h.next();
            if (((Map)host.getValue()).containsValue(""))
            {
                hosts.append(hosts.length() > 0 ? ", " : "").append(host.getKey());
            }
        }
        if (hosts.length() > 0)
        {
            VOptionPane.showMessageDialog(this,
                    MessageFormat.format(VxVmCommon.resource.getText("VSSSqlSnapshotWizard_NO_PLEX_ON_SEC_HOST_ERROR"),
                            hosts),
                    VxVmCommon.resource.getText("PRODUCT_NAME"), JOptionPane.ERROR_MESSAGE);
            return PAGE_ID;
        }
        m_parentHandle.setHostToSelVolPlexMap(hostToSelVolPlexMap);
        m_parentHandle.setSecHostsWithPlex(new Vector(hostToSelVolPlexMap.keySet()));
        m_parentHandle.setSpecification();
        return m_nextPage;
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("VSSSqlSnapshotSchedulerWizard", m_parentHandle);
    }
}
