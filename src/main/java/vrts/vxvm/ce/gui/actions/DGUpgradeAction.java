/*
 * Upgrades a disk group after the user confirms. actionPerformed asks about the first group in the
 * list, then scans that group's volumes. If a logged, non-RAID-5 volume without DCM is found, it
 * asks a second time. The upgrade then runs synchronously through VmDiskGroupUpgrade.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupUpgrade;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Starts up upgrade disk group wizard.
 */

public class DGUpgradeAction extends AbstractAction  {

	private static final long serialVersionUID = 1L;
	private Vector diskgroups = new Vector();

	public DGUpgradeAction(VmDiskGroup dg) {
		super (VxVmCommon.resource.getText("UPGRADE_DISK_GROUP_ID"));
		diskgroups.add(dg);
	}

	/**
	 * The Vector is kept as given, but actionPerformed only ever uses its first element.
	 */
	public DGUpgradeAction(Vector dgs) {
		super (VxVmCommon.resource.getText("UPGRADE_DISK_GROUP_ID"));
		diskgroups = dgs;
	}

	public void actionPerformed(ActionEvent e) {

		boolean doUpgrade = false;
		boolean drlOn = false;
		VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
		String wizardTitle = VxVmCommon.getLocalizedDialogTitle("UPGRADE_DISK_GROUP_ID", ((VmDiskGroup)diskgroups.elementAt(0)).getIData());
		int doitAnswer;
		String doitQ = VxVmCommon.resource.getText(
		"UpgradeDiskGroup_Message");
		VmObject firstDg = (VmDiskGroup)diskgroups.elementAt(0);
		Object[] doitArgs = { firstDg.getName() };
		String doitMessage  = MessageFormat.format( doitQ, doitArgs);
		doitAnswer = VOptionPane.showConfirmationDialog(parentFrame, wizardTitle ,
				doitMessage,
				false, false);
		if( doitAnswer == VOptionPane.YES) {
			VmDiskGroup dg = (VmDiskGroup)firstDg;
			Vector vDataVolume = dg.getVolumes();
			// The first volume that has a log, is not RAID-5 and has no DCM sets drlOn, shows the
			// DRL prompt and ends the scan; logged RAID-5 volumes are skipped. For example, a
			// logged RAID-5 volume followed by a logged mirror without DCM gives one prompt, for
			// the mirror.
			for (int x=0; x<vDataVolume.size(); x++) {
				VmVolume currentDataVolume = (VmVolume)vDataVolume.elementAt(x);
				if (currentDataVolume.getHaslog()){
					if (currentDataVolume.isRaid5()) {
						continue;
					}
					else
					if (!currentDataVolume.hasDCM()) {
					  drlOn = true;
					  String msg = VxVmCommon.resource.getText(
					  "DiskGroupUpgradeWizard_DRL_MSG");
					  doitAnswer = VOptionPane.showConfirmationDialog(parentFrame,
					  wizardTitle, msg,false, false);
					  break;
					}
				}
			}
			// Without such a volume the first YES is enough; otherwise the DRL prompt's answer,
			// held in doitAnswer, decides.
			if( !drlOn) {
				doUpgrade = true;
			} else {
				if( doitAnswer == VOptionPane.YES) {
					doUpgrade = true;
				}
			}
			if ( doUpgrade ) {
				try {
					VmDiskGroup thisDg = (VmDiskGroup)diskgroups.elementAt(0);
					VmDiskGroupUpgrade dgOp = new VmDiskGroupUpgrade(thisDg);
					// Runs on the calling thread; an XError is only passed to Bug.warn, and no
					// message reaches the user.
					dgOp.doOperation();
				} catch( XError err ) {
					Bug.warn(err);
				}
			}
		}
	}
}
