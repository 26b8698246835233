package vrts.vxvm.ce.gui.wizards;

import java.util.Vector;

import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.actions.IAction;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmDiskGroupVolcreate;

/**
 * Three-page wizard that creates a volume in a disk group: the volume page, the drive letter page
 * and the summary page, which builds the create request from the getters here and has the action
 * run it. Settings no page asks for answer their defaults.
 */
public class CreateVolumeWizard extends Wizard {
	private static final long serialVersionUID = 1L;
	private CreateVolumePage1 createVolumePage1;
	private CreateVolumePage3 createVolumePage3;

	private IAction action;
	private VmDiskGroup diskGroup;
	private int assignOption;
	private String driveLetter;
	private String mountPoint;
	private String commands = "";
	private VmDiskGroupVolcreate createVolumeOp;

	public CreateVolumeWizard(IAction action, VmDiskGroup diskGroup) {
		super(VxVmCommon.getLocalizedDialogTitle("CreateVolumeWizard_TITLE", diskGroup.getIData()), true);
		this.action = action;
		this.diskGroup = diskGroup;

		// The summary page reads the disk group while it is built, so that is set first.
		createVolumePage1 = new CreateVolumePage1(this, ChangeDriveLetterPathPage.PAGE_ID);
		ChangeDriveLetterPathPage driveLetterPage = new ChangeDriveLetterPathPage(this, CreateVolumePage1.PAGE_ID,
				CreateVolumePage3.PAGE_ID, diskGroup.getIData());
		createVolumePage3 = new CreateVolumePage3(this, ChangeDriveLetterPathPage.PAGE_ID);

		addWizardPage(createVolumePage1, CreateVolumePage1.PAGE_ID);
		addWizardPage(driveLetterPage, ChangeDriveLetterPathPage.PAGE_ID);
		addWizardPage(createVolumePage3, CreateVolumePage3.PAGE_ID);
	}

	/** Shows the volume page's choices on the summary page. */
	public void setSpecification() {
		Vector spec = new Vector();
		spec.add(VxVmCommon.resource.getText("VolumePropertyPanel_VOLUME_NAME") + " " + getVolumeName());
		spec.add(VxVmCommon.resource.getText("VolumePropertyPanel_LENGTH") + " " + createVolumePage1.getVolumeSizeText());
		spec.add(VxVmCommon.resource.getText("VolumePropertyPanel_TYPE") + " " + createVolumePage1.getVolumeLayoutText());
		StringBuffer disks = new StringBuffer(VxVmCommon.resource.getText("DISKS_ID"));
		for (int i = 0; i < getDisks().size(); i++) {
			disks.append(i == 0 ? " " : ", ").append(getDisks().elementAt(i));
		}
		spec.add(disks.toString());
		createVolumePage3.setSpecifications(spec);
	}

	public IAction getAction() {
		return action;
	}

	public VmDiskGroup getDiskGroup() {
		return diskGroup;
	}

	public void setCreateVolumeOp(VmDiskGroupVolcreate op) {
		createVolumeOp = op;
	}

	public VmDiskGroupVolcreate getCreateVolumeOp() {
		return createVolumeOp;
	}

	public String getCommands() {
		return commands;
	}

	public void setCommands(String commands) {
		this.commands = commands;
	}

	/** 1 for a drive letter, 2 for a mount path, other values for neither. */
	public void setAssignOption(int option) {
		assignOption = option;
	}

	public int getAssignOption() {
		return assignOption;
	}

	public void setDriveLetter(String letter) {
		driveLetter = letter;
	}

	public String getDriveLetter() {
		return driveLetter;
	}

	public void setMountPoint(String path) {
		mountPoint = path;
	}

	public String getMountPoint() {
		return mountPoint;
	}

	public String getVolumeName() {
		return createVolumePage1.getVolumeName();
	}

	/** The size in sectors, as "2097152s". */
	public String getVolumeSizeString() {
		return createVolumePage1.getVolumeSizeString();
	}

	public int getVolumeLayout() {
		return createVolumePage1.getVolumeLayout();
	}

	/** The chosen disks (VmDisk); empty leaves the choice to the server. */
	public Vector getDisks() {
		return createVolumePage1.getDisks();
	}

	public String getVolumeComment() {
		return "";
	}

	public boolean getLog() {
		return false;
	}

	public boolean getInitializeZero() {
		return false;
	}

	public boolean getNoLayeredVolume() {
		return false;
	}

	public boolean getMirrored() {
		return false;
	}

	public boolean getOverride() {
		return false;
	}

	public boolean isDisableCaching() {
		return false;
	}

	public boolean getIgnoreTrackAlignment() {
		return false;
	}

	public boolean getTP() {
		return false;
	}

	public int getMirrorAcross() {
		return 0;
	}

	public int getStripeAcross() {
		return 0;
	}

	/** One plex: the volume is not mirrored. */
	public int getNumberMirrors() {
		return 1;
	}

	/** 0 leaves the number of columns to the server. */
	public int getNumberColumns() {
		return 0;
	}

	/** 0 leaves the stripe unit to the server. */
	public int getStripeUnitSize() {
		return 0;
	}

	public int getVolumeType() {
		return 0;
	}
}
