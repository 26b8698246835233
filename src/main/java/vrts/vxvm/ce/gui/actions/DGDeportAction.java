/*
 * Deports one or more disk groups from a menu action. For OS type 0, actionPerformed has the user
 * confirm the groups through QueryConfirmation and hands the confirmed ones to deportDg; for any
 * other OS type it opens VmDeportDiskGroupDialog on the first group and passes this action to it.
 * deportDg walks the groups, shows a statistics-monitoring notice, checks cluster monitoring and
 * builds a VmDiskGroupDeport task; checkOpenVolumes then decides whether to force it and schedules
 * it asynchronously. The OSType and bForce fields carry state between these calls, so
 * actionPerformed must set OSType before deportDg runs.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Vector;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.utils.task.AsynchUtility;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.dgtasks.VmDeportDiskGroupDialog;
import vrts.vxvm.ce.gui.widgets.QueryConfirmation;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupDeport;
import vrts.vxvm.util.objects2.VmDiskGroupIsVCS;
import vrts.vxvm.util.objects2.VmScheduler;
import vrts.vxvm.util.objects2.VmTaskCallback;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Starts up deport disk group wizard.
 */
public class DGDeportAction extends VmDefaultTaskAction {
	private static final long serialVersionUID = 1L;
	/**
	 * The Vector constructor replaces this list with the caller's Vector itself rather than
	 * filling this one.
	 */
	private Vector diskgroups = new Vector();
	/**
	 * Set from the first group in actionPerformed and read later by deportDg and checkOpenVolumes;
	 * it stays 0 until actionPerformed runs.
	 */
	int OSType	= 0;
	VBaseFrame frame	= (VBaseFrame) Environment.getParentFrame();
	/**
	 * Whether the current group's deport is forced; it is reset per group in deportDg and read in
	 * checkOpenVolumes.
	 */
	private boolean bForce = false;
	
	public DGDeportAction(VmDiskGroup dg) {
		super (VxVmCommon.resource.getText("DEPORT_DISK_GROUP_ID"));
		diskgroups.add(dg);
	}

	public DGDeportAction(Vector dgs) {
		super (VxVmCommon.resource.getText("DEPORT_DISK_GROUP_ID"));
		diskgroups = dgs;
	}

	public void actionPerformed(ActionEvent e) {
		// Only the first group decides the OS type and, on the dialog path, the group shown; an
		// empty list makes elementAt(0) throw ArrayIndexOutOfBoundsException.
		VmDiskGroup firstDg = (VmDiskGroup)diskgroups.elementAt(0);
		OSType = VxVmCommon.getOSType(firstDg.getIData());
		if (OSType == 0) {
			String wizardTitle = VxVmCommon.getLocalizedDialogTitle("DEPORT_DISK_GROUP_ID", ((VmDiskGroup)diskgroups.elementAt(0)).getIData());
			String singleQ = VxVmCommon.resource.getText( "DGDEPORTE_MSG_ID");
			String multiQ = VxVmCommon.resource.getText( "MULTI_DGDEPORTE_MSG_ID");
			Vector errorDgNames = new Vector();
			QueryConfirmation qConfirm =  new QueryConfirmation(wizardTitle, singleQ, multiQ, diskgroups);
			Vector confirmedDgNames = qConfirm.makeQuery();
			// A null result from makeQuery means nothing was confirmed, so no group is deported.
			if(confirmedDgNames != null) {
				deportDg(confirmedDgNames);
			}
		}
		else {
			VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
			VmDeportDiskGroupDialog dialog = new VmDeportDiskGroupDialog(parentFrame, firstDg, this);
			dialog.setVisible(true);
		}
	}
	
	
	/**
	 * For OS types other than 0 the loop only shows the monitoring notice, because the cluster
	 * check and the deport task sit inside the OSType 0 block.
	 */
	public void deportDg(Vector confirmedDgNames) {
		for ( int i=0; i < confirmedDgNames.size(); i++) {
			VmDiskGroup currDg = (VmDiskGroup)confirmedDgNames.elementAt(i);
			// Reset so that a force chosen for an earlier group does not carry over to this one.
			bForce = false;
			// A group under statistics monitoring gets an information notice naming it, and the
			// deport still goes ahead.
			if (VxVmCommon.ifDiskGroupMonitoring(currDg.getName())) {
				Object[] args = { currDg.getName()};
				String mMsg = MessageFormat.format(VxVmCommon.resource.getText("Stat_Object_Removed_INFO"), args);
				String shortmMsg = VxVmCommon.resource.getText("PRODUCT_NAME");
				VOptionPane.showInfoDialog(frame, shortmMsg , mMsg, true);
			}
			if (OSType == 0) {
				//Check whether diskgroup is monitored by cluster or not
			try {
				VmDiskGroupIsVCS dgIsVCS = new VmDiskGroupIsVCS(currDg);
				dgIsVCS.setDGname(currDg.getName());
				OperationResponse resp = dgIsVCS.doOperation();
				boolean bMonitored = false;
				if (resp != null) {
					PropertySet ps = new PropertySet();
					Property p = resp.getPropertySet().getProperty("monitored");
					if (p != null) {
						// A missing monitored property leaves bMonitored false, so the deport
						// proceeds unforced.
						bMonitored = ((Bool)p.getValue()).booleanValue();
					}
					if (bMonitored) {
						Object[] args = { currDg.getName()};
						String msg = MessageFormat.format(VxVmCommon.resource.getText("DGVCS_FORCE_OPERATION_ID"), args);
						String title = VxVmCommon.getLocalizedDialogTitle("DEPORT_DISK_GROUP_ID", currDg.getIData());
						int userOption =
							VOptionPane.showOptionDialog(frame, msg, title, VOptionPane.YES_NO_OPTION,
								VOptionPane.WARNING_MESSAGE,
								null, null, null);
						if (userOption != VOptionPane.YES_OPTION) {
							// Declining returns from the whole method, so this group and every
							// later group in the list stay in place.
							return;
						}
						bForce = true;
					}
				}
			} catch (XError e) {
				// A failed cluster query is only logged, and the deport continues unforced.
				Bug.log(e);
			}
			// Start onebutton task
			VmDiskGroupDeport deportTask = new  VmDiskGroupDeport(currDg);
			configureOperation(deportTask);
			// The task is configured first, because checkOpenVolumes may schedule it at once.
			checkOpenVolumes(currDg, deportTask);
			}
		}
	}

	/**
	 * Counts the group's opened volumes. With none, the deport is scheduled asynchronously right
	 * away, forced when the user agreed to force it in deportDg. With some, OSType 0 asks whether
	 * to force, and any other OS type only shows an in-use message without deporting.
	 */
	public void checkOpenVolumes(VmDiskGroup dg, VmDiskGroupDeport dgdeport) {

		Vector vDataVolume = dg.getVolumes();
		String operationName = "";
		int count=0;
		// Counts the opened volumes; with three volumes of which two are opened, count ends at 2
		// and the force branch is taken.
		for (int x=0; x<vDataVolume.size(); x++) {
			VmVolume currentDataVolume = (VmVolume)vDataVolume.elementAt(x);
			if (currentDataVolume.isVolumeOpened()){
				if (count == 0) {
					operationName = currentDataVolume.getName();
				}else {
					operationName = operationName + ","+currentDataVolume.getName();
				}
				count++;
			}
		}
		try {
			if (count > 0 ) {
				if (OSType == 0) {
					String msg = VxVmCommon.resource.getText(
					"DG_FORCE_OPERATION_ID");
					String title = VxVmCommon.getLocalizedDialogTitle("DEPORT_DISK_GROUP_ID", dg.getIData());
					int userOption =
					VOptionPane.showOptionDialog(frame, msg, title, VOptionPane.YES_NO_OPTION,
					VOptionPane.WARNING_MESSAGE,
						null, null, null);
					// Only YES schedules the deport, with force set and error display turned off;
					// any other answer leaves the group in place.
					if (userOption == VOptionPane.YES_OPTION) {
						bForce = true;
						dgdeport.setParameter("force" , bForce);
						dgdeport.setShowErrors(false);
						VmScheduler dgOperation = new VmScheduler(dgdeport);
						VmTaskCallback cb = new VmTaskCallback();
						AsynchUtility.scheduleAsynchronousTask(cb, dgOperation);
					}
				} else {
					// Other OS types get no force option here: only the in-use warning is shown.
					String disabledMsg = VxVmCommon.resource.getUMIMessage( "VOLUME_INUSE_ID", 1);
					VOptionPane.showMessageDialog(frame, disabledMsg, VxVmCommon.resource.getText("PRODUCT_NAME"), VOptionPane.WARNING_MESSAGE);
				}
			}
			else {
				// This bForce comes from the cluster prompt in deportDg, and the force parameter
				// is set only when it is true.
				if (bForce) {
					dgdeport.setParameter("force", bForce);
				}
				dgdeport.setShowErrors(false);
				VmScheduler op = new VmScheduler(dgdeport);
				VmTaskCallback cb = new VmTaskCallback();
				AsynchUtility.scheduleAsynchronousTask(cb, op);
			}
		}catch(XError e) {
			// An XError from setting parameters or scheduling is reported through the taskFailed
			// method of a fresh VmTaskCallback.
			new VmTaskCallback().taskFailed(e);
		}
	}
	
	//Implementing this instead of pure virtual
    public OperationResponse doOperation() throws XError
	{
		return null;
	}
}
