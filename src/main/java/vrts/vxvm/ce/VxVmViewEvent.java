/*
 * Reacts to a view being shown by reloading and redrawing what that view displays. Superclass
 * handling runs first. A shown GraphView is redrawn. A shown ContentPanel has its table view
 * recorded in the shared static VxVmCommon.mView. If that table view is one of a fixed list of
 * view types, fillData and then refresh are called on it, after which the panel's info panel is
 * refreshed and the panel is revalidated and repainted. Any other shown view gets only the
 * superclass handling.
 */
package vrts.vxvm.ce;

import vrts.ob.gui.core.IView;
import vrts.ob.gui.core.event.VIPViewAdapter;
import vrts.ob.gui.core.event.VIPViewEvent;
import vrts.vxvm.ce.gui.views.AdapterView;
import vrts.vxvm.ce.gui.views.AllCdromsView;
import vrts.vxvm.ce.gui.views.AllClusterNodesView;
import vrts.vxvm.ce.gui.views.AllControllersView;
import vrts.vxvm.ce.gui.views.AllDGsView;
import vrts.vxvm.ce.gui.views.AllDisksView;
import vrts.vxvm.ce.gui.views.AllEnclosuresView;
import vrts.vxvm.ce.gui.views.AllInitiatorsView;
import vrts.vxvm.ce.gui.views.AllScheduledTasksView;
import vrts.vxvm.ce.gui.views.AllSubsystemsView;
import vrts.vxvm.ce.gui.views.AllVolumesView;
import vrts.vxvm.ce.gui.views.AllWritersView;
import vrts.vxvm.ce.gui.views.AlliSNSView;
import vrts.vxvm.ce.gui.views.ApplicationView;
import vrts.vxvm.ce.gui.views.CacheAreaView;
import vrts.vxvm.ce.gui.views.CacheView;
import vrts.vxvm.ce.gui.views.CdromView;
import vrts.vxvm.ce.gui.views.ConnectionView;
import vrts.vxvm.ce.gui.views.ContentPanel;
import vrts.vxvm.ce.gui.views.ControllerView;
import vrts.vxvm.ce.gui.views.DCLVolumeView;
import vrts.vxvm.ce.gui.views.DDSView;
import vrts.vxvm.ce.gui.views.DDView;
import vrts.vxvm.ce.gui.views.DMPView;
import vrts.vxvm.ce.gui.views.DiskView;
import vrts.vxvm.ce.gui.views.DriveView;
import vrts.vxvm.ce.gui.views.EnclosureView;
import vrts.vxvm.ce.gui.views.EnterpriseIndexView;
import vrts.vxvm.ce.gui.views.EnterpriseSiteView;
import vrts.vxvm.ce.gui.views.EnterpriseVSGView;
import vrts.vxvm.ce.gui.views.EnterpriseVSView;
import vrts.vxvm.ce.gui.views.EnterpriseView;
import vrts.vxvm.ce.gui.views.GraphView;
import vrts.vxvm.ce.gui.views.InfoPanel;
import vrts.vxvm.ce.gui.views.LogView;
import vrts.vxvm.ce.gui.views.LunView;
import vrts.vxvm.ce.gui.views.MPIOView;
import vrts.vxvm.ce.gui.views.MirrorView;
import vrts.vxvm.ce.gui.views.NodeView;
import vrts.vxvm.ce.gui.views.PGView;
import vrts.vxvm.ce.gui.views.PathView;
import vrts.vxvm.ce.gui.views.PortalView;
import vrts.vxvm.ce.gui.views.ScheduledTaskView;
import vrts.vxvm.ce.gui.views.SessionView;
import vrts.vxvm.ce.gui.views.ShadowStorageView;
import vrts.vxvm.ce.gui.views.SharePointView;
import vrts.vxvm.ce.gui.views.SnapView;
import vrts.vxvm.ce.gui.views.SnapVolumeView;
import vrts.vxvm.ce.gui.views.SubDiskView;
import vrts.vxvm.ce.gui.views.TargetPortalView;
import vrts.vxvm.ce.gui.views.TargetView;
import vrts.vxvm.ce.gui.views.VailDGView;
import vrts.vxvm.ce.gui.views.VailDiskView;
import vrts.vxvm.ce.gui.views.VmAlertView;
import vrts.vxvm.ce.gui.views.VolumeView;
import vrts.vxvm.ce.gui.views.WriterView;
import vrts.vxvm.ce.gui.views.iSCSIPathView;

/**
 * The class can be used to receive events specific to VxVm or Common views.
 */

public class VxVmViewEvent extends VIPViewAdapter {
    /**
     * Creates the listener with the adapter's default state; it holds no fields of its own, so one
     * instance can be registered wherever view-shown events are delivered.
     */
    public VxVmViewEvent() {
        // Only delegates to the adapter constructor; no extra setup is needed because all work
        // happens in viewShown.
        super();
    }

    /**
     * Called when a view becomes visible; picks the action from the runtime type of
     * event.getView(). For example, a ContentPanel whose table view is a DiskView ends with
     * DiskView.fillData, DiskView.refresh, infoPanel.refresh, revalidate and repaint, in that
     * order.
     */
    public void viewShown(VIPViewEvent event) {
        // The adapter's own viewShown runs before any view-specific work here, so whatever it does
        // is complete before data is refilled or anything is redrawn.
        super.viewShown(event);
        // Held as Object and cast again in each branch, so the same variable serves both the
        // GraphView and the ContentPanel case.
        Object view;
        // GraphView is tested before ContentPanel, so an object matching both types would only be
        // drawn and would never reach the table refresh below.
        if(event.getView() instanceof GraphView) {
            // A graph view needs only drawViews; it has no table view or info panel to update.
            view = event.getView();
            ((GraphView)view).drawViews();
        } else if(event.getView() instanceof ContentPanel) {
            // The ContentPanel branch splits the panel into its table part and its info part and
            // updates both.
            view = event.getView();
            // The table view is the object whose concrete type decides which fillData and refresh
            // pair is called below; if it is null, no instanceof test matches and no data is
            // filled.
            IView tableView = ((ContentPanel)view).getTableView();
            // Taken before the table is filled, but refreshed only after the instanceof chain, so
            // the info panel is redrawn once the table has its new data. A null info panel would
            // make the call after the chain throw.
            InfoPanel infoPanel = ((ContentPanel)view).getInfoPanel();
            // Writes shared static state before any fillData call, so code that reads
            // VxVmCommon.mView during the fill or refresh sees the view now shown. It is set even
            // when the table view matches none of the types below, or is null.
            VxVmCommon.mView = tableView;
            // Only the first matching type in this chain is handled, so if one listed view type
            // extends another, the order of the tests decides which casted call runs; the calls
            // are the same fillData then refresh pair either way. A table view of an unlisted type
            // falls through with no data reload. To support a new view type, add a branch that
            // calls fillData before refresh. The first nine branches cover single-object views
            // such as disk groups, disks, volumes, logs, mirrors, snapshots and subdisks. Later
            // branches cover collection views, path and enclosure views, iSCSI views, scheduled
            // tasks, enterprise views and cache views.
            if(tableView instanceof AllDGsView) {
                ((AllDGsView)tableView).fillData();
                ((AllDGsView)tableView).refresh();
            } else if(tableView instanceof DiskView) {
                ((DiskView)tableView).fillData();
                ((DiskView)tableView).refresh();
            } else if(tableView instanceof VolumeView) {
                ((VolumeView)tableView).fillData();
                ((VolumeView)tableView).refresh();
            } else if(tableView instanceof CdromView) {
                ((CdromView)tableView).fillData();
                ((CdromView)tableView).refresh();
            } else if(tableView instanceof WriterView) {
                ((WriterView)tableView).fillData();
                ((WriterView)tableView).refresh();
            } else if(tableView instanceof LogView) {
                ((LogView)tableView).fillData();
                ((LogView)tableView).refresh();
            } else if(tableView instanceof MirrorView) {
                ((MirrorView)tableView).fillData();
                ((MirrorView)tableView).refresh();
            } else if(tableView instanceof SnapView) {
                ((SnapView)tableView).fillData();
                ((SnapView)tableView).refresh();
            } else if(tableView instanceof SubDiskView) {
                ((SubDiskView)tableView).fillData();
                ((SubDiskView)tableView).refresh();
            } else if(tableView instanceof DMPView) {
                ((DMPView)tableView).fillData();
                ((DMPView)tableView).refresh();
            } else if(tableView instanceof VailDGView) {
                ((VailDGView)tableView).fillData();
                ((VailDGView)tableView).refresh();
            } else if(tableView instanceof VailDiskView) {
                ((VailDiskView)tableView).fillData();
                ((VailDiskView)tableView).refresh();
            } else if(tableView instanceof AllVolumesView) {
                ((AllVolumesView)tableView).fillData();
                ((AllVolumesView)tableView).refresh();
            } else if(tableView instanceof AllDisksView) {
                ((AllDisksView)tableView).fillData();
                ((AllDisksView)tableView).refresh();
            } else if(tableView instanceof AllCdromsView) {
                ((AllCdromsView)tableView).fillData();
                ((AllCdromsView)tableView).refresh();
            } else if(tableView instanceof AllWritersView) {
                ((AllWritersView)tableView).fillData();
                ((AllWritersView)tableView).refresh();
            } else if(tableView instanceof ControllerView) {
                ((ControllerView)tableView).fillData();
                ((ControllerView)tableView).refresh();
            } else if(tableView instanceof PathView) {
                ((PathView)tableView).fillData();
                ((PathView)tableView).refresh();
            } else if(tableView instanceof EnclosureView) {
                ((EnclosureView)tableView).fillData();
                ((EnclosureView)tableView).refresh();
            } else if(tableView instanceof AllControllersView) {
                ((AllControllersView)tableView).fillData();
                ((AllControllersView)tableView).refresh();
            } else if(tableView instanceof AllClusterNodesView) {
                ((AllClusterNodesView)tableView).fillData();
                ((AllClusterNodesView)tableView).refresh();
            } else if(tableView instanceof AllEnclosuresView) {
                ((AllEnclosuresView)tableView).fillData();
                ((AllEnclosuresView)tableView).refresh();
            } else if(tableView instanceof SnapVolumeView) {
                ((SnapVolumeView)tableView).fillData();
                ((SnapVolumeView)tableView).refresh();
            } else if(tableView instanceof DCLVolumeView) {
                ((DCLVolumeView)tableView).fillData();
                ((DCLVolumeView)tableView).refresh();
            } else if(tableView instanceof VmAlertView) {
                ((VmAlertView)tableView).fillData();
                ((VmAlertView)tableView).refresh();
            } else if(tableView instanceof  AllInitiatorsView) {
                ((AllInitiatorsView)tableView).fillData();
                ((AllInitiatorsView)tableView).refresh();
            } else if(tableView instanceof  AdapterView) {
                ((AdapterView)tableView).fillData();
                ((AdapterView)tableView).refresh();
            } else if(tableView instanceof  TargetView) {
                ((TargetView)tableView).fillData();
                ((TargetView)tableView).refresh();
            } else if(tableView instanceof  TargetPortalView) {
                ((TargetPortalView)tableView).fillData();
                ((TargetPortalView)tableView).refresh();
            } else if(tableView instanceof  ConnectionView) {
                ((ConnectionView)tableView).fillData();
                ((ConnectionView)tableView).refresh();
            } else if(tableView instanceof  SessionView) {
                ((SessionView)tableView).fillData();
                ((SessionView)tableView).refresh();
            } else if(tableView instanceof  LunView) {
                ((LunView)tableView).fillData();
                ((LunView)tableView).refresh();
            } else if(tableView instanceof  PGView) {
                ((PGView)tableView).fillData();
                ((PGView)tableView).refresh();
            } else if(tableView instanceof  PortalView) {
                ((PortalView)tableView).fillData();
                ((PortalView)tableView).refresh();
            } else if(tableView instanceof  AlliSNSView) {
                ((AlliSNSView)tableView).fillData();
                ((AlliSNSView)tableView).refresh();
            } else if(tableView instanceof  DDSView) {
                ((DDSView)tableView).fillData();
                ((DDSView)tableView).refresh();
            } else if(tableView instanceof  DDView) {
                ((DDView)tableView).fillData();
                ((DDView)tableView).refresh();
            } else if(tableView instanceof  NodeView) {
                ((NodeView)tableView).fillData();
                ((NodeView)tableView).refresh();
            } else if(tableView instanceof  AllSubsystemsView) {
                ((AllSubsystemsView)tableView).fillData();
                ((AllSubsystemsView)tableView).refresh();
            } else if(tableView instanceof  DriveView) {
                ((DriveView)tableView).fillData();
                ((DriveView)tableView).refresh();
            } else if(tableView instanceof  iSCSIPathView) {
                ((iSCSIPathView)tableView).fillData();
                ((iSCSIPathView)tableView).refresh();
            } else if(tableView instanceof  MPIOView) {
                ((MPIOView)tableView).fillData();
                ((MPIOView)tableView).refresh();
            } else if(tableView instanceof  AllScheduledTasksView) {
                ((AllScheduledTasksView)tableView).fillData();
                ((AllScheduledTasksView)tableView).refresh();
            } else if(tableView instanceof  ScheduledTaskView) {
                ((ScheduledTaskView)tableView).fillData();
                ((ScheduledTaskView)tableView).refresh();
            } else if(tableView instanceof  SharePointView) {
                ((SharePointView)tableView).fillData();
                ((SharePointView)tableView).refresh();
            } else if(tableView instanceof  EnterpriseView) {
                ((EnterpriseView)tableView).fillData();
                ((EnterpriseView)tableView).refresh();
            } else if(tableView instanceof  EnterpriseSiteView) {
                ((EnterpriseSiteView)tableView).fillData();
                ((EnterpriseSiteView)tableView).refresh();
            } else if(tableView instanceof  EnterpriseVSGView) {
                ((EnterpriseVSGView)tableView).fillData();
                ((EnterpriseVSGView)tableView).refresh();
            } else if(tableView instanceof  EnterpriseVSView) {
                ((EnterpriseVSView)tableView).fillData();
                ((EnterpriseVSView)tableView).refresh();
            } else if(tableView instanceof  EnterpriseIndexView) {
                ((EnterpriseIndexView)tableView).fillData();
                ((EnterpriseIndexView)tableView).refresh();
            } else if(tableView instanceof  ApplicationView) {
                ((ApplicationView)tableView).fillData();
                ((ApplicationView)tableView).refresh();
            } else if(tableView instanceof  ShadowStorageView) {
                ((ShadowStorageView)tableView).fillData();
                ((ShadowStorageView)tableView).refresh();
            } else if(tableView instanceof  CacheView) {
                ((CacheView)tableView).fillData();
                ((CacheView)tableView).refresh();
            } else if(tableView instanceof  CacheAreaView) {
                ((CacheAreaView)tableView).fillData();
                ((CacheAreaView)tableView).refresh();
            }

            // Runs for every ContentPanel, matched or not. The info panel is refreshed after the
            // table reload, then revalidate recomputes the panel's layout and repaint schedules a
            // redraw, so size changes caused by the new data take effect before painting.
            infoPanel.refresh();
            ((ContentPanel)view).revalidate();
            ((ContentPanel)view).repaint();
        }

    }
}
