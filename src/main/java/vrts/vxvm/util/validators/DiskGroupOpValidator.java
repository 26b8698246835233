/*
 * Decides, for disk groups selected in the user interface, whether each disk-group operation may
 * be offered. It tests the group's flags (imported, disabled, basic, LDM, CVM, primary and others)
 * and, for some operations, the type returned by VxVmLibCommon.getOSType. Most methods take the
 * selection as a Vector whose first element is a VmDiskGroup and refuse more than one group; the
 * partition and logical-drive checks take one group directly. Several methods store a reason code
 * in the static nError. Methods such as canRename never touch nError, so a value left by an
 * earlier call survives them.
 */
package vrts.vxvm.util.validators;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmMisc;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmVolume;

public final class DiskGroupOpValidator {

    /**
     * Reason code for the last false result of the methods that set it. Each method resets it to 0
     * first, so a false result with no specific reason leaves 0. The numbers mean different things
     * per method: 2 is the not-imported case in canCreateVolume but the no-free-disk case in
     * canRemoveDisk. Being a shared static, it belongs to no thread or selection.
     */
    public static int nError = 0;

    /**
     * Only static members are used, so instances are never created.
     */
    private DiskGroupOpValidator() {
    }

    /**
     * Adding a disk needs one selected group that is not basic, is enabled and imported, and, if
     * it is CVM, is handled on the master node. No reason code is set on any failure.
     */
    public static boolean canAddDisk(Vector vector) {
        // The first element is read before the size check, so an empty Vector throws
        // ArrayIndexOutOfBoundsException; the same holds in every method here that calls
        // elementAt(0) before checking the size.
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        nError = 0;
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        IData idata = vmdiskgroup.getIData();
        // The master check runs only when the group is CVM and its IData is non-null, so a CVM
        // group with null IData passes this step; the same pattern recurs below.
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        return true;
    }

    public static boolean canRemoveDisk(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        nError = 0;
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        // Disabled and not-imported both report nError 1 in this method.
        if (vmdiskgroup.getDisabled()) {
            nError = 1;
            return false;
        }
        IData idata = vmdiskgroup.getIData();
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        if (!vmdiskgroup.getImported()) {
            nError = 1;
            return false;
        }
        // A group named rootdg with fewer than two disks keeps its last disk; no other group name
        // gets this check.
        if (vmdiskgroup.getNumdisks() < 2 && vmdiskgroup.getName().equals("rootdg"))
            return false;
        // Removal is offered only if some disk has no space in use. publen minus unallocated is
        // the used amount: publen 2048 with unallocated 2048 gives 0 and returns true, while 2048
        // with 1000 gives 1048 and that disk is skipped. If no disk qualifies, including an empty
        // list, nError becomes 2.
        Vector disks = vmdiskgroup.getDisks();
        for (int i = 0; i < disks.size(); i++) {
            VmDisk vmdisk = (VmDisk) disks.elementAt(i);
            if (vmdisk.getPublen() - vmdisk.getUnallocated() == 0) {
                return true;
            }
        }

        nError = 2;
        return false;
    }

    public static boolean canCreateVolume(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        nError = 0;
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        // Unlike canRemoveDisk, disabled (1) and not imported (2) get different codes here.
        if (vmdiskgroup.getDisabled()) {
            nError = 1;
            return false;
        }
        IData idata = vmdiskgroup.getIData();
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        // This test comes after the master check, so a deported CVM group on a non-master node
        // returns false with nError still 0.
        if (!vmdiskgroup.getImported()) {
            nError = 2;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same gate as canCreateVolume, plus a refusal for LDM groups.
     */
    public static boolean canMigrateStorage(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        nError = 0;
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.getDisabled()) {
            nError = 1;
            return false;
        }
        // The imported test comes before the master check here, so a deported CVM group reports
        // nError 2 on any node.
        if (!vmdiskgroup.getImported()) {
            nError = 2;
            return false;
        }
        IData idata = vmdiskgroup.getIData();
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        return true;
    }

    /**
     * The reverse of the dynamic-group checks: the group must be basic, else nError 1. At least
     * one disk from getAllDisks must then pass DiskOpValidator.canCreatePartition. A null or empty
     * disk list and a list where no disk passes both give nError 2.
     */
    public static boolean canCreatePartition(VmDiskGroup vmdiskgroup) {
        nError = 0;
        if (!vmdiskgroup.isBasicDiskGroup()) {
            nError = 1;
            return false;
        }
        Vector disks = vmdiskgroup.getAllDisks();
        if (disks == null || disks.size() == 0) {
            nError = 2;
            return false;
        }
        // Every disk is tested even after one passes; only the count of passing disks decides the
        // result.
        Vector passingDisks = new Vector();
        for (int i = 0; i < disks.size(); i++) {
            VmDisk disk = (VmDisk) disks.elementAt(i);
            if (DiskOpValidator.canCreatePartition(disk))
                passingDisks.add(disk);
        }

        if (passingDisks.size() == 0) {
            nError = 2;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Mirrors canCreatePartition with the same codes, but asks
     * DiskOpValidator.canCreateLogicalDrive for each disk.
     */
    public static boolean canCreateLogicalDrive(VmDiskGroup vmdiskgroup) {
        nError = 0;
        if (!vmdiskgroup.isBasicDiskGroup()) {
            nError = 1;
            return false;
        }
        Vector disks = vmdiskgroup.getAllDisks();
        if (disks == null || disks.size() == 0) {
            nError = 2;
            return false;
        }
        Vector passingDisks = new Vector();
        for (int i = 0; i < disks.size(); i++) {
            VmDisk disk = (VmDisk) disks.elementAt(i);
            if (DiskOpValidator.canCreateLogicalDrive(disk))
                passingDisks.add(disk);
        }

        if (passingDisks.size() == 0) {
            nError = 2;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rename refuses LDM, basic, disabled, resource-configured, non-master CVM and deported
     * groups, and sets no reason code.
     */
    public static boolean canRename(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        if (vmdiskgroup.isResourceConfigured())
            return false;
        IData idata = vmdiskgroup.getIData();
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        // For any non-zero OS type, only a group named rootdg is refused. For type 0 the name is
        // not checked; primary, MSCS-resource and shared groups are refused instead.
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) != 0) {
            if (vmdiskgroup.getName().equals("rootdg"))
                return false;
        } else
        if (vmdiskgroup.isPrimaryGroup()
                || vmdiskgroup.isMSCSResource()
                || vmdiskgroup.getShared())
            return false;
        return true;
    }

    /**
     * True only for one enabled, imported group whose OS type is 3; every other type gives false.
     */
    public static boolean canSetactivation(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) == 3)
            return true;
        else
            return false;
    }

    public static boolean canRecover(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        // For OS type 0 the answer rests only on the group not being basic and needing recovery;
        // disabled, imported and master state are not consulted. Other types ignore the recovery
        // flag and need an enabled, imported group that passes the master check.
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) == 0) {
            if (vmdiskgroup.isBasicDiskGroup())
                return false;
            if (vmdiskgroup.getNeedRecovery())
                return true;
            else
                return false;
        }
        if (vmdiskgroup.getDisabled())
            return false;
        IData idata = vmdiskgroup.getIData();
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        else
            return true;
    }

    /**
     * Deport needs an imported group that is not resource-configured, with no disabled or master
     * check. The OS-type split follows canRename, except that type 0 refuses MSCS-resource, LDM
     * and basic groups.
     */
    public static boolean canDeport(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        if (vmdiskgroup.isResourceConfigured())
            return false;
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) != 0) {
            if (vmdiskgroup.getName().equals("rootdg"))
                return false;
        } else
        if (vmdiskgroup.isMSCSResource() || vmdiskgroup.isLDMGroup() || vmdiskgroup.isBasicDiskGroup())
            return false;
        return true;
    }

    public static boolean canDestroy(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.isResourceConfigured())
            return false;
        IData idata = vmdiskgroup.getIData();
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        // For non-zero types only rootdg is refused; for type 0, primary and MSCS-resource groups
        // are refused.
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) != 0) {
            if (vmdiskgroup.getName().equals("rootdg"))
                return false;
        } else
        if (vmdiskgroup.isPrimaryGroup() || vmdiskgroup.isMSCSResource())
            return false;
        return true;
    }

    /**
     * Reason codes: 2 for basic, LDM or unknown groups, 1 for a group already imported, and 3 for
     * an OS type 0 group needing recovery. Basic is tested first, so an imported basic group
     * reports 2, not 1.
     */
    public static boolean canImport(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        nError = 0;
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isBasicDiskGroup()) {
            nError = 2;
            return false;
        }
        if (vmdiskgroup.getImported()) {
            nError = 1;
            return false;
        }
        if (vmdiskgroup.isLDMGroup()) {
            nError = 2;
            return false;
        }
        if (vmdiskgroup.isUnknownGroup()) {
            nError = 2;
            return false;
        }
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) == 0 && vmdiskgroup.getNeedRecovery()) {
            nError = 3;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike the other checks, this one accepts many groups and returns true once any group is
     * imported and enabled. An empty Vector gives false instead of throwing, because elements are
     * read only inside the loop.
     */
    public static boolean canDiskView(Vector vector) {
        for (int i = 0; i < vector.size(); i++) {
            VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(i);
            if (vmdiskgroup.getImported() && !vmdiskgroup.getDisabled())
                return true;
        }

        return false;
    }

    public static boolean canVolDiskView(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        return !vmdiskgroup.getDisabled();
    }

    /**
     * Selecting more than one group returns true without inspecting any group; a single group must
     * be imported and enabled.
     */
    public static boolean canVolumeView(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return true;
        if (!vmdiskgroup.getImported())
            return false;
        return !vmdiskgroup.getDisabled();
    }

    public static boolean canDissociatedPlexView(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        return vmdiskgroup.getImported();
    }

    /**
     * Offered only for an enabled, imported, non-basic, non-LDM group whose getCurrent flag is
     * false.
     */
    public static boolean canUpgrade(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        return !vmdiskgroup.getCurrent();
    }

    public static boolean canConvertToSFW(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        // Any boot or system volume blocks conversion; a group with no volumes passes.
        Vector volumes = vmdiskgroup.getVolumes();
        for (int i = 0; i < volumes.size(); i++) {
            VmVolume vmvolume = (VmVolume) volumes.elementAt(i);
            if (vmvolume.isBoot() || vmvolume.isSystemVolume())
                return false;
        }

        return true;
    }

    /**
     * Reason codes: 1 when getLic_dg_sj is false, 2 not imported, 3 LDM or basic, 4 unknown,
     * primary or not DGSJ-supported, 5 fewer than two disks. A multi-group selection returns false
     * with 0.
     */
    public static boolean canSplit(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        int size = vector.size();
        nError = 0;
        if (size > 1)
            return false;
        VmMisc vmmisc = VmObjectFactory.getMiscObject(vmdiskgroup.getIData());
        if (vmmisc.getLic_dg_sj()) {
            if (!vmdiskgroup.getImported()) {
                nError = 2;
                return false;
            }
            if (vmdiskgroup.isLDMGroup()) {
                nError = 3;
                return false;
            }
            if (vmdiskgroup.isLDMDiskGroup()) {
                nError = 3;
                return false;
            }
            if (vmdiskgroup.isBasicDiskGroup()) {
                nError = 3;
                return false;
            }
            if (vmdiskgroup.isUnknownGroup()
                    || vmdiskgroup.isPrimaryGroup()
                    || !vmdiskgroup.isDGSJSupported()) {
                nError = 4;
                return false;
            }
            if (vmdiskgroup.getNumdisks() < 2) {
                nError = 5;
                return false;
            }
        } else {
            nError = 1;
            return false;
        }
        return true;
    }

    public static boolean canJoin(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        nError = 0;
        int size = vector.size();
        VmMisc vmmisc = VmObjectFactory.getMiscObject(vmdiskgroup.getIData());
        // With more than one group selected and getLic_dg_sj true, the result is true while nError
        // is set to 1.
        if (size > 1) {
            if (vmmisc.getLic_dg_sj()) {
                nError = 1;
                return true;
            }
        } else {
            // For OS type 0, groups dropped by VxVmLibCommon.removeNTBasicGroup do not count
            // toward the two groups a join needs. Example: if the list holds only this group and
            // one group that removeNTBasicGroup drops, one remains and nError becomes 2.
            Vector diskGroups = VmObjectFactory.getDiskGroups(vmdiskgroup.getIData());
            if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) == 0)
                diskGroups = VxVmLibCommon.removeNTBasicGroup(diskGroups);
            if (vmmisc.getLic_dg_sj()) {
                // Disabled and imported state are tested only for non-zero OS types, and failures
                // there set no code.
                if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) != 0) {
                    if (vmdiskgroup.getDisabled())
                        return false;
                    if (!vmdiskgroup.getImported())
                        return false;
                }
                if (diskGroups.size() < 2) {
                    nError = 2;
                    return false;
                }
                if (vmdiskgroup.isUnknownGroup()
                        || vmdiskgroup.isLDMDiskGroup()
                        || vmdiskgroup.isPrimaryGroup()
                        || vmdiskgroup.isMSCSResource()
                        || !vmdiskgroup.isDGSJSupported()) {
                    nError = 3;
                    return false;
                }
                if (vmdiskgroup.isLDMDiskGroup()) {
                    nError = 3;
                    return false;
                }
                if (vmdiskgroup.isBasicDiskGroup()) {
                    nError = 3;
                    return false;
                }
                // A resource-configured group is refused with nError left at 0.
                if (vmdiskgroup.isResourceConfigured())
                    return false;
                // For OS type 0, version below 30 gives nError 4 (version 20 fails, 30 passes),
                // and needing recovery gives 5.
                if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) == 0) {
                    if (vmdiskgroup.getVersion() < 30) {
                        nError = 4;
                        return false;
                    }
                    if (vmdiskgroup.getNeedRecovery()) {
                        nError = 5;
                        return false;
                    }
                }
            } else {
                nError = 1;
                return false;
            }
        }
        return true;
    }

    /**
     * Move needs getLic_dg_sj, an imported group of at least two disks that passes the same
     * exclusions as canJoin, and at least two groups in the whole list. No reason codes are set.
     */
    public static boolean canMove(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        VmMisc vmmisc = VmObjectFactory.getMiscObject(vmdiskgroup.getIData());
        Vector diskGroups = VmObjectFactory.getDiskGroups(vmdiskgroup.getIData());
        if (vmmisc.getLic_dg_sj()) {
            if (!vmdiskgroup.getImported())
                return false;
            if (vmdiskgroup.isLDMGroup())
                return false;
            if (vmdiskgroup.isUnknownGroup()
                    || vmdiskgroup.isLDMDiskGroup()
                    || vmdiskgroup.isPrimaryGroup()
                    || vmdiskgroup.isMSCSResource()
                    || !vmdiskgroup.isDGSJSupported())
                return false;
            if (vmdiskgroup.getNumdisks() < 2)
                return false;
            if (diskGroups.size() < 2)
                return false;
            // Counts groups that can take part in a move as source or target. Example: three
            // groups, one of them primary, give movable 2 and pass; two groups with one MSCS
            // resource give 1 and fail.
            int movable = 0;
            for (int j = 0; j < diskGroups.size(); j++) {
                VmDiskGroup group = (VmDiskGroup) diskGroups.elementAt(j);
                if (!group.isPrimaryGroup()
                        && !group.isLDMDiskGroup()
                        && !group.isUnknownGroup()
                        && !group.isMSCSResource())
                    movable++;
            }

            if (movable < 2)
                return false;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Unlike canClearRelocationInfo, this check does not require the group to be imported.
     */
    public static boolean canUnrelocate(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        return vmdiskgroup.getRelocated();
    }

    public static boolean canClearRelocationInfo(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        return vmdiskgroup.getRelocated();
    }

    /**
     * The OS type is tested before the size, so on any non-zero type even a multi-group selection
     * just returns false. Adding protection needs a non-private, non-shared, non-CVM imported
     * group.
     */
    public static boolean canAddProtection(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) != 0)
            return false;
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.isPrimaryGroup())
            return false;
        if (vmdiskgroup.getPrivate())
            return false;
        if (vmdiskgroup.getShared())
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        return !vmdiskgroup.getCVM();
    }

    /**
     * Complements canAddProtection on the private flag: the group must already be private and
     * imported, and must not be CVM.
     */
    public static boolean canRemoveProtection(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (VxVmLibCommon.getOSType(vmdiskgroup.getIData()) != 0)
            return false;
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.getCVM())
            return false;
        if (vmdiskgroup.isPrimaryGroup())
            return false;
        return vmdiskgroup.getPrivate() && vmdiskgroup.getImported();
    }

    /**
     * Needs checkCVMSupport to be true for the group's IData and the group not to be shared; as in
     * canUpgrade, only a group whose getCurrent flag is false qualifies.
     */
    public static boolean canUpgradeType(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (!VxVmCommon.checkCVMSupport(vmdiskgroup.getIData()))
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.getShared())
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        return !vmdiskgroup.getCurrent();
    }

    /**
     * Backup uses the same gate as canAddDisk, plus a refusal for LDM groups.
     */
    public static boolean canBackup(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        if (vmdiskgroup.getDisabled())
            return false;
        IData idata = vmdiskgroup.getIData();
        if (vmdiskgroup.getCVM()
                && idata != null
                && !VxVmCommon.checkIsMaster(idata))
            return false;
        if (!vmdiskgroup.getImported())
            return false;
        else
            return true;
    }

    /**
     * Only LDM and basic groups are refused; imported and disabled state are not checked.
     */
    public static boolean canAddComment(Vector vector) {
        VmDiskGroup vmdiskgroup = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        if (vmdiskgroup.isLDMGroup())
            return false;
        if (vmdiskgroup.isBasicDiskGroup())
            return false;
        else
            return true;
    }

    /**
     * A null Vector gives false, but an empty one still throws at elementAt(0). Abort is offered
     * only while a reclaim runs.
     */
    public static boolean canReclaimAbort(Vector vector) {
        if (vector == null)
            return false;
        VmDiskGroup vmdg = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        return vmdg.isReclaiming();
    }

    /**
     * The complement of canReclaimAbort: a reclaim is offered only when none is running.
     */
    public static boolean canReclaim(Vector vector) {
        if (vector == null)
            return false;
        VmDiskGroup vmdg = (VmDiskGroup) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        return !vmdg.isReclaiming();
    }
}
