package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.VxVmLibCommon;

/**
 * A disk ("vrts_vxvm_disk"). Lengths are in blocks unless a getter says otherwise.
 */
public class VmDisk extends VmObject {

	/** Bus type codes of "bustype", as the texts below list them. */
	private static final String[] BUS_KEYS = { "UNKNOWN_BUS", "SCSI_BUS", "ATAPI_BUS", "IDE_BUS", "FIREWIRE_BUS",
			"SSA_BUS", "FIBRE_BUS", "USB_BUS", "RAID_BUS", "ISCSI_BUS", "SAS_BUS", "SATA_BUS" };

	private boolean dmNameAsDefaultName;

	public VmDisk(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_disk")) {
			throw new InvalidTypeException();
		}
	}

	/** With setDmNameAsDefaultName(true), the disk media name where the disk has one. */
	public String getName() {
		String dmname = getDmname();
		return dmNameAsDefaultName && dmname.length() > 0 ? dmname : super.getName();
	}

	public void setDmNameAsDefaultName(boolean dmNameAsDefaultName) {
		this.dmNameAsDefaultName = dmNameAsDefaultName;
	}

	public String getDaname() {
		return getString("daname");
	}

	public String getDmname() {
		return getString("dmname");
	}

	public String getDgid() {
		return getString("dgid");
	}

	/** Basic for a disk in no dynamic disk group on a Windows-style host, else dynamic. */
	public String getDiskType() {
		VmDiskGroup dg = getDiskGroup();
		if (VxVmLibCommon.getOSType(data) == 0 && (dg == null || dg.isBasicDiskGroup())) {
			return VxVmLibCommon.resource.getText("DISK_BASIC_ID");
		}
		return VxVmLibCommon.resource.getText("DISK_DYNAMIC_ID");
	}

	/** The text of the bus the disk hangs on ("bustype" code). */
	public String getBusType() {
		int bus = getInt("bustype");
		return VxVmLibCommon.resource.getText(BUS_KEYS[bus >= 0 && bus < BUS_KEYS.length ? bus : 0]);
	}

	public String getVxvmstateString() {
		return getString("vxvmstatestring");
	}

	public String getPTCLE() {
		return getString("ptcle");
	}

	public String getSiteName() {
		return getString("sitename");
	}

	public String getVendor() {
		return getString("vendor");
	}

	public long getPublen() {
		return getLong("publen");
	}

	public long getUnallocated() {
		return getLong("unallocated");
	}

	/** The unallocated space in bytes. */
	public long getFreeSpace() {
		return getUnallocated() * VxVmLibCommon.getBlockSize(data);
	}

	public long getMinPartitionSize() {
		return getLong("minpartitionsize");
	}

	/** 0 for MBR, 1 for GPT. */
	public long getPartitionStyle() {
		return getLong("partitionstyle");
	}

	public int getLDMDeviceType() {
		return getInt("ldmdevicetype");
	}

	/** 1 for a thin disk, 2 for a thin disk whose space can be reclaimed. */
	public int getTPType() {
		return getInt("tptype");
	}

	/** 1 offline or online-invalid, 4 in an imported group, 16 detached, and others. */
	public int getVxvmstate() {
		return getInt("vxvmstate");
	}

	/** The disk group the disk is in, or null. */
	public VmDiskGroup getDiskGroup() {
		return (VmDiskGroup) getParent("vrts_vxvm_diskgroup", VmDiskGroup.class);
	}

	public Vector getSubdisks() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_subdisk"),
				VmSubdisk.class);
	}

	public Vector getPartitions() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_partition"),
				VmWinPartition.class);
	}

	/** The extended partitions of the disk. */
	public Vector getExtPartitions() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_containervolume"),
				VmWinPartition.class);
	}

	public boolean isBelongToLDMDG() {
		VmDiskGroup dg = getDiskGroup();
		return dg != null && dg.isLDMGroup();
	}

	/** A disk holding no partitions and no subdisks. */
	public boolean isDiskEmpty() {
		return getPartitions().isEmpty() && getExtPartitions().isEmpty() && getSubdisks().isEmpty();
	}

	public boolean isDeviceSMART() {
		return getBool("devicesmart");
	}

	public boolean isDiskNoNative() {
		return getBool("disknonative");
	}

	public boolean isDiskNoSignature() {
		return getBool("disknosignature");
	}

	public boolean isDiskStateFree() {
		return getBool("diskstatefree");
	}

	public boolean isDiskUnknown() {
		return getBool("diskunknown");
	}

	/** A disk that is a resource of the Windows cluster, like a disk group ("cluster resource"). */
	public boolean isMSCSResource() {
		return getBool("cluster resource");
	}

	public boolean isMissing() {
		return getBool("missing");
	}

	public boolean isNTDisk() {
		return getBool("ntdisk");
	}

	public boolean isReclaiming() {
		return getBool("reclaiming");
	}

	public boolean isVDSOffline() {
		return getBool("vdsoffline");
	}
}
