/*
 * Decides once, at construction, whether restoration can be offered for a volume, and enables or
 * disables itself to match. actionPerformed then builds an FFRVolumeDialog for that volume under
 * the parent frame.
 */
package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.Property;
import vrts.ob.gui.core.Environment;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.voltasks.FFRVolumeDialog;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Starts up a restoration operation upon one of the volumes selected.
 */
public class VolFFRAction extends AbstractAction {

	private static final long serialVersionUID = 1L;
	private VmVolume volume;
	/**
	 * Disk groups whose version is below this value disable the action.
	 */
	public static final int  CURRENT_DG_VERSION	= 171;

	/**
	 * The checks run in order, and the first failure disables the action. The volume must be on
	 * the local host, and its disk group, when known, must be at version 171 or higher. It must
	 * also have a DRIVE LETTER property, and an empty drive letter needs at least one mount point.
	 * Finally, it must not be a snapshot itself but must have snapshots. For example, a local
	 * volume in a version-171 group with drive letter E and two snapshots ends enabled.
	 */
	public VolFFRAction(VmVolume vol) {
		super(VxVmCommon.resource.getText("FFRAction_ID"));
		volume = vol;
		if (!VxVmLibCommon.IsLocalHost((volume.getIData())))	{
			setEnabled(false);
			return;
		}

		VmDiskGroup dg = volume.getDiskGroup();
		// A null disk group skips the version check instead of disabling the action.
		if (dg != null && dg.getVersion() < CURRENT_DG_VERSION)	{
			setEnabled(false);
			return;
		}

		Property p;
		p = volume.getIData().getProperty("DRIVE LETTER");
		if (p == null)
		{
			setEnabled(false);
			return;
		}
		else if (p.getValue().toString().length() == 0)
		{
			Vector v_mount = VxVmLibCommon.getMountPoint(volume.getIData());
			if (v_mount == null || v_mount.size() == 0)
			{
				setEnabled(false);
				return;
			}
		}
		
		if (!volume.isSnap())
		{
			Vector snaps = volume.getSnapShots();
			if (snaps ==null || snaps.size() == 0)
 				setEnabled(false);
 			else	
				setEnabled(true);
		}
		else
			setEnabled(false);
	}

	/**
	 * The mnemonic comes from the same FFRAction_ID resource key as the label.
	 */
	public char getShortCut() {
		return VxVmCommon.resource.getMnemonic("FFRAction_ID");
	}

   public void actionPerformed(ActionEvent ev) {
		VBaseFrame parentFrame =
			(VBaseFrame)Environment.getParentFrame();
		FFRVolumeDialog dialog =
			new FFRVolumeDialog( parentFrame, volume);
	}
}
