package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.SubdiskUsage;
import vrts.vxvm.util.VolState;
import vrts.vxvm.util.VxVmLibCommon;

/**
 * A volume ("vrts_vxvm_volume", or a "vrts_vxvm_base_volume" such as a DCO volume). Its disks,
 * plexes, snapshots and DCO volume are its children; its disk group and snapshot parents are its
 * parents. Lengths are in blocks.
 */
public class VmVolume extends VmObject {

	public VmVolume(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_volume") && !data.isA("vrts_vxvm_base_volume")) {
			throw new InvalidTypeException();
		}
	}

	public String getFileSystemType() {
		return getString("filesystemtype");
	}

	public String getVolumeType() {
		return getString("volumetype");
	}

	public String getVolumeStatus() {
		return getString("volumestatus");
	}

	/** The name of the volume inside the volume manager. */
	public String getVMName() {
		return getString("vmname");
	}

	/** The virtual machine that uses the volume; empty when none does. */
	public String getVirtualMachineName() {
		return getString("virtualmachine");
	}

	public String getLinkedCacheAreaName() {
		return getString("linkedcacheareaname");
	}

	public long getSize() {
		return getLong("size");
	}

	/** The layout code of the volume. */
	public int getType() {
		return getInt("type");
	}

	/** The volume type code the server keeps for Windows-style volumes ("LDM VOLUME TYPE"). */
	public int getVolumeTypeInt() {
		return getInt("LDM VOLUME TYPE");
	}

	public int getNummirrors() {
		return getInt("nummirrors");
	}

	public int getNumsnaps() {
		return getInt("numsnaps");
	}

	public int getAlertflags() {
		return getInt("alertflags");
	}

	/** The state bits of VolState. */
	public int getVxvmstate() {
		return getInt("vxvmstate");
	}

	public int getPlexNumber() {
		return getPlexes().size();
	}

	public int getSnapshotsNumber() {
		return getSnapShots().size();
	}

	/** The disk group of the volume, or null. */
	public VmDiskGroup getDiskGroup() {
		return (VmDiskGroup) getParent("vrts_vxvm_diskgroup", VmDiskGroup.class);
	}

	public Vector getDisksForVolume() {
		return VmObjectFactory.createDisks(VmObjectFactory.getChildren(data, "vrts_vxvm_disk"));
	}

	/** The disks holding the subdisks of the volume's plexes that are not logs. */
	public Vector getDisksForVolumeExcludeLog() {
		int logs = SubdiskUsage.drl | SubdiskUsage.raid5log | SubdiskUsage.dco | SubdiskUsage.vvr_dcm;
		Vector v = new Vector();
		for (Object p : getPlexes()) {
			for (Object s : ((VmPlex) p).getSubdisks()) {
				VmSubdisk subdisk = (VmSubdisk) s;
				VmDisk disk = subdisk.getDisk();
				if ((subdisk.getUsage() & logs) == 0 && disk != null && !v.contains(disk)) {
					v.add(disk);
				}
			}
		}
		return v;
	}

	public Vector getPlexes() {
		return VmObjectFactory.create(VmObjectFactory.getChildren(data, "vrts_vxvm_plex"), VmPlex.class);
	}

	/** The snapshot volumes (IData) taken of this volume. */
	public Vector getSnapShots() {
		return VmObjectFactory.getChildren(data, "vrts_vxvm_volume");
	}

	/** The volumes (IData) this volume is a snapshot of. */
	public Vector getSnapParents() {
		return VmObjectFactory.getParents(data, "vrts_vxvm_volume");
	}

	/** The ids (VxObjID) of the volume's DCO volume. */
	public Vector getdcoChild() {
		try {
			return data.getChildren("vrts_vxvm_base_volume");
		} catch (XError e) {
			Bug.log(this, e);
			return new Vector();
		}
	}

	/** The replicated volume of this volume, or null. */
	public IData getReplicatedVolume() {
		Vector v = VmObjectFactory.getChildren(data, "vrts_vvr_replicatedvolume");
		return v.isEmpty() ? null : (IData) v.elementAt(0);
	}

	public boolean hasdcoChild() {
		return !getdcoChild().isEmpty();
	}

	public boolean isSnap() {
		return !getSnapParents().isEmpty();
	}

	public boolean isStopped() {
		return (getVxvmstate() & VolState.stopped) != 0;
	}

	public boolean isStarted() {
		return !isStopped();
	}

	public boolean isUnusable() {
		return (getVxvmstate() & VolState.unusable) != 0;
	}

	public boolean isMissing() {
		return (getVxvmstate() & VolState.missing) != 0;
	}

	public boolean isShrinking() {
		return (getVxvmstate() & VolState.shrinking) != 0;
	}

	public boolean isOffline() {
		return !isVolumeOnline();
	}

	/** A volume whose file system is NTFS or none. */
	public boolean isNTFSRAW() {
		int fs = VxVmLibCommon.getFileSysType(data);
		return fs == VxVmLibCommon.FSYS_NT_NTFS || fs == VxVmLibCommon.FSYS_RAW;
	}

	/** A partition of a basic disk group. */
	public boolean isBasicVolume() {
		VmDiskGroup dg = getDiskGroup();
		return dg != null && dg.isBasicDiskGroup();
	}

	public boolean isBelongToLDMDG() {
		VmDiskGroup dg = getDiskGroup();
		return dg != null && dg.isLDMGroup();
	}

	public boolean isBelongToW2k3LDMDG() {
		VmDiskGroup dg = getDiskGroup();
		return dg != null && dg.isLDMDiskGroup();
	}

	public boolean isBelongToPrimaryDG() {
		VmDiskGroup dg = getDiskGroup();
		return dg != null && dg.isPrimaryGroup();
	}

	/** A volume with a thin disk. */
	public boolean isVolumeHasTPDisk() {
		for (Object o : getDisksForVolume()) {
			if (((VmDisk) o).getTPType() != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean isBoot() {
		return getBool("boot");
	}

	public boolean isBootVolume() {
		return isBoot();
	}

	public boolean isSystem() {
		return getBool("system");
	}

	public boolean isSystemVolume() {
		return isSystem();
	}

	public boolean isPageFile() {
		return getBool("pagefile");
	}

	public boolean isPageFileVolume() {
		return isPageFile();
	}

	public boolean belongsToPrimaryRVG() {
		return getBool("belongstoprimaryrvg");
	}

	public boolean getHaslog() {
		return getBool("haslog");
	}

	public boolean getHassnap() {
		return getBool("hassnap");
	}

	public boolean hasDCM() {
		return getBool("hasdcm");
	}

	public boolean hasDiffAreas() {
		return getBool("hasdiffareas");
	}

	public boolean hasdco() {
		return getBool("hasdco");
	}

	/** A DCO volume. */
	public boolean isdco() {
		return getBool("dco");
	}

	public boolean isActive() {
		return getBool("active");
	}

	public boolean isCDRom() {
		return getBool("cdrom");
	}

	public boolean isCachingStarted() {
		return getBool("cachingstarted");
	}

	public boolean isCapacityEnabled() {
		return getBool("capacityenabled");
	}

	public boolean isDegraded() {
		return getBool("degraded");
	}

	public boolean isFormatting() {
		return getBool("formatting");
	}

	public boolean isPrivateVolume() {
		return getBool("privatevolume");
	}

	public boolean isQLogDevice() {
		return getBool("qlogdevice");
	}

	public boolean isRaid5() {
		return getBool("raid5");
	}

	public boolean isReadOnly() {
		return getBool("readonly");
	}

	public boolean isReclaiming() {
		return getBool("reclaiming");
	}

	public boolean isReplicatorLog() {
		return getBool("replicatorlog");
	}

	public boolean isResourceConfigured() {
		return getBool("resourceconfigured");
	}

	public boolean isSRLVolume() {
		return getBool("srlvolume");
	}

	public boolean isShadow() {
		return getBool("shadow");
	}

	public boolean isShredding() {
		return getBool("shredding");
	}

	public boolean isSnapReady() {
		return getBool("snapready");
	}

	public boolean isVolumeClusterShared() {
		return getBool("volumeclustershared");
	}

	public boolean isVolumeOnline() {
		return getBool("volumeonline");
	}

	public boolean isVolumeOpened() {
		return getBool("volumeopened");
	}
}
