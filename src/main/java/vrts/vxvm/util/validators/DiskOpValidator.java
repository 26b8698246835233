/*
 * Decides whether each disk operation may be offered for a selection of disks, with one static
 * predicate per operation. Each predicate returns true or false from the selected VmDisk objects,
 * their disk groups, the numeric state code from getVxvmstate and the OS type from VxVmLibCommon.
 * Most predicates take a Vector of VmDisk and read element 0 before anything else, so an empty
 * Vector throws ArrayIndexOutOfBoundsException; the partition predicates take a single VmDisk.
 * Several predicates reset the shared static nError and then set it to a reason code that has its
 * own meaning in each method, so a caller must read it right after the call and before any other
 * predicate runs. For disks in a CVM group, many checks also require VxVmCommon.checkIsMaster to
 * pass.
 */
package vrts.vxvm.util.validators;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmWinPartition;

/**
 * The class holds no instance state and every member is static. nError is shared by all callers
 * and threads, and predicates that never assign it leave the previous value in place.
 */
public class DiskOpValidator {

    // Reason code set by the last failed check.
    public static int nError = 0;

    /**
     * Allows exactly one disk whose state code is 4 or 0. A disk in an LDM group is refused, and
     * so is a disk in a CVM group when checkIsMaster fails; a disk with no group skips these group
     * checks and is judged by state alone.
     */
    public static boolean canRename(Vector selectedDisk)                                               {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (selectedDisk.size() > 1) {
	    return false;
	}
	int state = disk.getVxvmstate();
	VmDiskGroup dg = disk.getDiskGroup();
	if (dg != null) {
	    if (dg.isLDMGroup()) {
		return false;
	    }
	    IData diskiData = disk.getIData();
	    if ((diskiData!= null) && (dg.getCVM())) {
		if (!VxVmCommon.checkIsMaster(diskiData))
		    return false;
	    }
	}

        if ((state == 4) || (state == 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Allows a single disk with OS type 0 whose group exists and is neither LDM, unknown nor
     * already imported. Unlike canRename, a disk without a group is refused.
     */
    public static boolean canImport(Vector selectedDisk)                                               {
        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (VxVmLibCommon.getOSType(disk.getIData()) != 0)
	    return false;

	if (selectedDisk.size() > 1) {
	    return false;
	}
        VmDiskGroup diskGroup = disk.getDiskGroup();
        if (diskGroup == null) {
            return false;
        }

	if (diskGroup.isLDMGroup()) {
	    return false;
	}

        if (diskGroup.isUnknownGroup() ||
            diskGroup.getImported()) {
            return false;
        }

        return true;
    }

    /**
     * Needs a nonzero OS type, a single disk and state code 0. A group is optional, but if one is
     * present it must not be LDM.
     */
    public static boolean canRecover(Vector selectedDisk)                                               {
        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (VxVmLibCommon.getOSType(disk.getIData()) ==  0) {
	    return false;
	}

	if (selectedDisk.size() > 1) {
	    return false;
	}
        VmDiskGroup diskGroup = disk.getDiskGroup();
	if (diskGroup != null) {
	    if (diskGroup.isLDMGroup())
		return false;

	}

        if (disk.getVxvmstate() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * nError stays 0 for most refusals; it becomes 1 for a disk without a signature under OS type
     * 0, and 2 for a refused state or an MSCS resource.
     */
    public static boolean canAddToDiskGroup(Vector selectedDisk)                                       {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	nError = 0;

	// The imported groups are fetched through the first disk's IData. Under OS type 0 the NT basic
	// group is removed first, so an empty remainder refuses the operation with nError still 0.
	Vector dgs = VmObjectFactory.getImportedDiskGroups(disk.getIData());
        if (VxVmLibCommon.getOSType(disk.getIData()) == 0)
	    dgs = VxVmLibCommon.removeNTBasicGroup(dgs);
        if (dgs.size() == 0) return false;

        int state;
        int size = selectedDisk.size();
        VmDiskGroup diskGroup;
        VmDisk selected;
        if (size > 1) {
            for (int i = 0; i < size; i ++) {
                selected = (VmDisk) selectedDisk.elementAt(i);
                if (selected.isDiskNoNative()) {
                    return false;
                }
                // The OS type tested here is always the first disk's, so every element of a mixed
                // list is judged by element 0's OS type.
                if ((VxVmLibCommon.getOSType(disk.getIData()) == 0) &&
                    selected.isDiskNoSignature()) {
                    nError = 1;
                    return false;
                }

                state = selected.getVxvmstate();

                // States 4, 7, 8, 1, 0 and 11, or an MSCS resource, refuse the whole list. Any
                // other state code lets the loop continue.
                if (state == 4 ||
                    state == 7 ||
                    state == 8 ||
                    state == 1 ||
                    state == 0 ||
		    state == 11 ||
                    selected.isMSCSResource()) {
		    nError = 2;
                    return false;
                }

            }
        }
        else {
            if (disk.isDiskNoNative()) {
                return false;
            }
            if ((VxVmLibCommon.getOSType(disk.getIData()) == 0) &&
                disk.isDiskNoSignature()) {
		nError = 1;
	    	return false;
            }

            state = disk.getVxvmstate();

            if (state == 4 ||
		state == 7 ||
		state == 8 ||
		state == 1 ||
                state == 0 ||
		state == 11 ||
		disk.isMSCSResource()) {
		nError = 2;
		return false;
	    }


            // Only the single-disk path looks at the disk's current group. No group passes, and an
            // unknown group is refused with nError left at 0.
            diskGroup = disk.getDiskGroup();
            if (diskGroup == null) {
                return true;
            }

            if (diskGroup.isUnknownGroup()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Repeats the per-disk checks of canAddToDiskGroup but without the lookup of imported groups.
     */
    public static boolean canCreateDiskGroup(Vector selectedDisk)                                       {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);

        int state;
        int size = selectedDisk.size();
	VmDiskGroup diskGroup;

	nError = 0;
        VmDisk selected;
        // In the multi-disk loop every refusal leaves nError at 0. The single-disk path below sets
        // 1 for a missing signature and 2 for a refused state.
        if (size > 1) {
            for (int i = 0; i < size; i ++) {
                selected = (VmDisk) selectedDisk.elementAt(i);
                if (selected.isDiskNoNative()) {
                    return false;
                }
                if ((VxVmLibCommon.getOSType(disk.getIData()) == 0) &&
                    selected.isDiskNoSignature()) {
                    return false;
                }

                state = selected.getVxvmstate();

                if (state == 4 ||
                    state == 7 ||
                    state == 8 ||
                    state == 1 ||
                    state == 0 ||
                    state == 11 ||
                    selected.isMSCSResource()) 
                    return false;

            }
        }
        else {
            if (disk.isDiskNoNative()) {
                return false;
            }
            if ((VxVmLibCommon.getOSType(disk.getIData()) == 0) &&
                disk.isDiskNoSignature()) {
		nError = 1;
	    	return false;
            }

            state = disk.getVxvmstate();

            if (state == 4 ||
		state == 7 ||
		state == 8 ||
		state == 1 ||
                state == 0 ||
		state == 11 ||
		disk.isMSCSResource()) {
		nError = 2;
		return false;
	    }


            diskGroup = disk.getDiskGroup();
            if (diskGroup == null) {
                return true;
            }

            if (diskGroup.isUnknownGroup()) {
                return false;
            }
        }

        return true;
    }

    public static boolean canOffline(Vector selectedDisk)                                               {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
        int size = selectedDisk.size();
        // With several disks, disks that are already offline are skipped. Any online disk in an
        // LDM group, or any that is an MSCS resource, refuses the whole list. Otherwise the result
        // is true only if at least one disk is online: [offline, online plain] gives true, while
        // [offline, offline] gives false.
        if (size > 1) {
            boolean anyOnline = false;
            VmDisk selected = null;
            for (int i = 0; i < size; i ++) {
                selected = (VmDisk) selectedDisk.elementAt(i);
                if (!selected.isVDSOffline()) {
		    if (selected.isBelongToLDMDG()) {
			return false;
		    }

		    if (selected.isMSCSResource()) {
			return false;
		    }

                    anyOnline = true;
                } 
            }
            return anyOnline;
        }

        // A single disk must be online, outside any LDM group and not an MSCS resource.
        if (disk.isVDSOffline()) {
            return false;
        }
	    if (disk.isBelongToLDMDG()) {
		return false;
	    }

	    if (disk.isMSCSResource()) {
		return false;
	    }


        return true;

    }

    public static boolean canOnline(Vector selectedDisk)                                             {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
        int size = selectedDisk.size();
        // Mirrors canOffline: online disks are skipped, an offline MSCS resource refuses the list,
        // and at least one offline disk is needed for true.
        if (size > 1) {
            boolean anyOffline = false;
            VmDisk selected = null;
            for (int i = 0; i < size; i ++) {
                selected = (VmDisk) selectedDisk.elementAt(i);
                if (selected.isVDSOffline()) {
		    if (selected.isMSCSResource()) {
			return false;
		    }
                    anyOffline = true;
                } 
            }
            return anyOffline;
        }

        if (!disk.isVDSOffline()) {
            return false;
        }

	    if (disk.isMSCSResource()) {
		return false;
	    }

        return true;
    }

    /**
     * Refused outright when the first disk's OS type is 0.
     */
    public static boolean canInit(Vector selectedDisk)                                               {
        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
        int state;

	if (VxVmLibCommon.getOSType(disk.getIData()) == 0 )
	    return false;

        int size = selectedDisk.size();
        // Every disk must have state 8, 2, 3, 10 or 9. One non-matching disk makes the result
        // false, although the loop keeps running to the end. This path does not check LDM groups.
        if (size > 1) {
            boolean allCanInit = true;
            VmDisk selected = null;
            for (int i = 0; i < size; i ++) {
                selected = (VmDisk) selectedDisk.elementAt(i);
                state = selected.getVxvmstate();
                if (state != 8 &&
                    state != 2 &&
                    state != 3 &&
                    state != 10&&
                    state != 9) {
                    allCanInit = false;
                } 
            }
            return allCanInit;
        }

	// Only the single-disk path refuses a disk in an LDM group before testing the same state set.
	VmDiskGroup diskGroup = disk.getDiskGroup();
	if(diskGroup != null) {
	    if (diskGroup.isLDMGroup()) {
		return false;
	    }
	}

        state = disk.getVxvmstate();
        if (state != 8 &&
            state != 2 &&
            state != 3 &&
            state != 10&&
            state != 9) {
            return false;
        }

        return true;
    }

    /**
     * Allows a single disk with OS type 0. A disk without a group passes; a disk in a group needs
     * that group to be non-LDM and imported, and under CVM the checkIsMaster test must pass.
     */
    public static boolean canActivate(Vector selectedDisk)                                          {
        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (VxVmLibCommon.getOSType(disk.getIData()) != 0)
	    return false;
	if (selectedDisk.size() > 1) 
	    return false;

	VmDiskGroup diskGroup = disk.getDiskGroup();
	if(diskGroup != null) {
	    if (diskGroup.isLDMGroup()) {
		return false;
	    }

	    if (!diskGroup.getImported()) {
		return false;
	    }
            IData diskiData = disk.getIData();
            if ((diskiData!= null) && (diskGroup.getCVM())) {
                if (!VxVmCommon.checkIsMaster(diskiData))
                    return false;
            }
	}

	return true;
    }

    public static boolean canRemoveFromDiskGroup(Vector selectedDisk) {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	nError = 0;
        int size = selectedDisk.size();
        // With several disks, each one needs a group that is imported and, under CVM, passes the
        // master check, and it must have no space in use. None of these refusals sets nError.
        if (size > 1) {
            VmDisk selected = null;
            for (int i = 0; i < size; i ++) {
                selected = (VmDisk) selectedDisk.elementAt(i);

		VmDiskGroup dg = selected.getDiskGroup();

		if (dg == null) {
		    return false;
		}

		if (!dg.getImported()) {
		    return false;
		}
                IData diskiData = selected.getIData();
                if ((diskiData!= null) && (dg.getCVM())) {
                    if (!VxVmCommon.checkIsMaster(diskiData))
			return false;
		}

                // getPublen minus getUnallocated is taken as the used space, and any positive
                // value refuses. For example, publen 1000 with unallocated 1000 gives 0 and
                // passes, while unallocated 400 gives 600 and fails.
                if ( selected.getPublen()-selected.getUnallocated() > 0) {
                    return false;
                }



            }
            return true;
        }

	int state = disk.getVxvmstate();
        VmDiskGroup diskGroup = disk.getDiskGroup();
	IData diskiData = disk.getIData();

        // A disk with no group skips the group checks below and is judged by state and used space
        // only.
        if ((diskiData!= null) && (diskGroup != null) && (diskGroup.getCVM())) {
            if (!VxVmCommon.checkIsMaster(diskiData))
		    return false;
	}
 

	// A disk whose group is not imported is refused with nError 1. The exception is OS type 0 with
	// an unknown group, which returns true before the state and space checks run.
	if (diskGroup != null && !diskGroup.getImported()) {
	    if (VxVmLibCommon.getOSType(disk.getIData()) == 0) {
		if (diskGroup.isUnknownGroup() )
		    return true;
	    }
	    nError = 1;
		return false;
	}

	// States 1, 2, 3, 6, 8, 7 and 11 refuse with nError 2.
	if (state == 1 ||
	    state == 2 ||
	    state == 3 ||
	    state == 6 ||
	    state == 8 ||
            state == 7 ||
	    state == 11) {
	    nError = 2;
	    return false;
	}
    


	// Any used space refuses with nError 3, by the same subtraction as in the multi-disk loop.
	if ( disk.getPublen()-disk.getUnallocated() > 0) {
	    nError = 3;
	    return false;
	}

        return true;
    }

    /**
     * Needs a single disk in state 4 with nonzero used space, in a non-LDM group, and under CVM
     * the node must be master.
     */
    public static boolean canEvacuate(Vector selectedDisk) {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
        if (selectedDisk.size() > 1) {
            return false;
        }

	if (disk.getVxvmstate() != 4) {
	    return false;
	}


	if ( disk.getPublen()-disk.getUnallocated() == 0) {
	    return false;
	}

	VmDiskGroup diskGroup = disk.getDiskGroup();
	if(diskGroup == null) {
	    return false;
	}

	if (diskGroup.isLDMGroup()) {
	    return false;
	}

	IData diskiData = disk.getIData();
	if ((diskiData!= null) && (diskGroup.getCVM())) {
	    if (!VxVmCommon.checkIsMaster(diskiData))
		return false;
	}


	// The group's disk list must hold more than one entry. A null list or a group with only this
	// disk refuses.
	Vector dgDisks = diskGroup.getDisks();
	if (dgDisks != null && dgDisks.size() > 1) {
		return true;
	} else {
	    return false;
	}
    }


    public static boolean canReplace(Vector selectedDisk)                                                    {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (selectedDisk.size() > 1) {
	    return false;
	}

	int state = disk.getVxvmstate();
	VmDiskGroup dg = disk.getDiskGroup();
	// With a group, the group must be imported, the disk's state must not be 4, the group must be
	// neither LDM nor basic, and under CVM the node must be master.
	if (dg != null) {
	    if (!dg.getImported()) {
		return false;
	    }

            if (state == 4) {
                return false;
            }

	    if (dg.isLDMGroup()) {
		return false;
	    }

	    if (dg.isBasicDiskGroup()) {
		return false;
	    }

	    IData diskiData = disk.getIData();
	    if ((diskiData!= null) && (dg.getCVM())) {
		if (!VxVmCommon.checkIsMaster(diskiData))
		    return false;
	    }
        } else {
	    // Without a group, the rule depends on the OS type. For OS type 0 the disk must be known,
	    // its state must not be 1, and it must have a non-empty dm name with an empty da name. For
	    // any other OS type the state must be 0.
	    if (VxVmLibCommon.getOSType(disk.getIData()) == 0) {

		String daName = disk.getDaname();
		String dmName = disk.getDmname();
		if (disk.isDiskUnknown() || state == 1) {
		    return false;
		}

		// a disk name without a device name
		if (dmName.length() > 0 && daName.length() == 0)
		    return true;
		return false;
	    }
	    else {
		if ( state != 0) {
		    return false;
		}
	    }
        }

	return true;
    }


    /**
     * Needs a single disk in state 4. Its group, if present, must be non-LDM, and under CVM the
     * node must be master.
     */
    public static boolean canChangeUsage(Vector selectedDisk)                                                    {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (selectedDisk.size() > 1) {
	    return false;
	}

	VmDiskGroup dg = disk.getDiskGroup();
	if (dg != null) {
	    if (dg.isLDMGroup()) {
		return false;
	    }
	    IData diskiData = disk.getIData();
	    if ((diskiData!= null) && (dg.getCVM())) {
		if (!VxVmCommon.checkIsMaster(diskiData))
		    return false;
	    }
        }

	if (disk.getVxvmstate() != 4) {
	    return false;
	}

	return true;
    }


    public static boolean canMerge(Vector selectedDisk) {

		VmDisk disk = (VmDisk) selectedDisk.elementAt(0);
		if (VxVmLibCommon.getOSType(disk.getIData()) != 0)
			return false;

        if (selectedDisk.size() > 1) {
            return false;
        }

		// LDM device types 4 and 5 are refused before any group checks run.
		if ((disk.getLDMDeviceType() == 4) ||
		    (disk.getLDMDeviceType() == 5) ) {
		    return false;
		}

	int state = disk.getVxvmstate();
	VmDiskGroup diskGroup = disk.getDiskGroup();

	boolean mergeable = false;
	// The list of imported groups is built before the null-group test, and the NT basic group is
	// always removed from it.
	Vector importedGroups = VmObjectFactory.getImportedDiskGroups(disk.getIData());
	importedGroups = VxVmLibCommon.removeNTBasicGroup(importedGroups);
	String dgid = disk.getDgid();
	if (diskGroup == null) return false;

	if(diskGroup.isLDMGroup()) { // can not be LDM DA
	    return false;
	}
	IData diskiData = disk.getIData();
	if ((diskiData!= null) && (diskGroup.getCVM())) {
	    if (!VxVmCommon.checkIsMaster(diskiData))
		return false;
	}

	// An unknown group becomes mergeable when some imported group has the same dgid, compared
	// ignoring case. State 8 also makes the disk mergeable, whether or not a match exists. For
	// example, an unknown group matching an imported group gives true, while a known group with
	// state 4 gives false.
	if (diskGroup.isUnknownGroup() && importedGroups != null) {
	    for (int i = 0; i < importedGroups.size(); i ++) {
		if(((VmDiskGroup) importedGroups.elementAt(i)).getDgid().equalsIgnoreCase(dgid)) {
		    mergeable = true;
		}
	    }
	}


        if (state == 8) {
            mergeable = true;
        }

        return mergeable;
    }

    public static boolean canCreateVolume(Vector selectedDisk)                             {
        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
        int size = selectedDisk.size();
        boolean canCreate = false;

	VmDiskGroup dg;
        // Every disk must be in state 4. The first disk in another state sets false and leaves the
        // loop, and any CVM disk failing checkIsMaster returns false at once.
        if (size > 1) {
	    VmDisk selected;
            for (int i = 0; i < size; i ++) {
		selected = (VmDisk)selectedDisk.elementAt(i);
                if (selected.getVxvmstate() == 4) {
		    dg = selected.getDiskGroup();
		    IData diskiData = selected.getIData();
		    if ((diskiData!= null) && (dg != null) && (dg.getCVM())) {
			if (!VxVmCommon.checkIsMaster(diskiData))
			    return false;
		    }
                    canCreate = true;
                } else {
		    canCreate = false;
		    break;
                }
            }
            return canCreate;
        } else {
            // The single-disk path uses the same rule: state 4 and, under CVM, the master check.
            if (disk.getVxvmstate() == 4) {
		dg = disk.getDiskGroup();
		IData diskiData = disk.getIData();
		if ((diskiData!= null) && (dg != null) && (dg.getCVM())) {
		    if (!VxVmCommon.checkIsMaster(diskiData)) {
			return false;
		    }
		}

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Needs a nonzero OS type, a single disk and state 4.
     */
    public static boolean canDisconnect(Vector selectedDisk)                                         {
	    VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	    if (VxVmLibCommon.getOSType(disk.getIData()) ==  0) {
		    return false;
	    }

	    if (selectedDisk.size() > 1) {
		    return false;
	    }

            if (disk.getVxvmstate() == 4) {
                return true;
            } else {
                return false;
            }
    }

    /**
     * Needs a nonzero OS type and a single disk.
     */
    public static boolean canMirror(Vector selectedDisk)                                               {
        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (VxVmLibCommon.getOSType(disk.getIData()) ==  0) {
	    return false;
	}

	if (selectedDisk.size() > 1) {
	    return false;
	}
        int state = disk.getVxvmstate();
	// States 1, 2, 3, 6, 8, 7 and 11 refuse. A disk with no used space (publen equal to
	// unallocated) is refused as well.
	if (state == 1 ||
            state == 2 ||
            state == 3 ||
            state == 6 ||
            state == 8 ||
            state == 7 ||
            state == 11) {
            return false;
        } else if (disk.getPublen() - disk.getUnallocated() == 0) {
            return false;
        }
        return true;
    }

    /**
     * The argument is never read, so any selection is accepted, even an empty or null Vector.
     */
    public static boolean canDiskView(Vector selectedDisk)     {
        return true;
    }

    /**
     * Like canDiskView, this ignores its argument and always returns true.
     */
    public static boolean canVolumeView(Vector selectedDisk)   {
        return true;
    }

    /**
     * Needs a single native disk in a group that exists and is not unknown.
     */
    public static boolean canMonitoring(Vector selectedDisk)   {

        VmDisk disk = (VmDisk) selectedDisk.elementAt(0);
        if (selectedDisk.size() > 1) {
            return false;
        }

        if (disk.isDiskNoNative()) {
            return false;
        }

        VmDiskGroup dg = disk.getDiskGroup();

        if (dg == null) {
            return false;
        }

        if (dg.isUnknownGroup()) {
            return false;
        }

        // isDeviceSMART is the only path to true. The result is false for every disk without it,
        // whether or not the group is LDM.
        if (disk.isDeviceSMART()) {
            return true;
        }

	if (dg.isLDMGroup()) {
	    return false;
	}

        return false;
    }

    /**
     * Refused when the first disk's OS type is 0. Otherwise every disk, whether one or several,
     * must have state 6.
     */
    public static boolean canUninitialize(Vector selectedDisk)                                     {

        int size = selectedDisk.size();
	VmDisk disk = (VmDisk) selectedDisk.elementAt(0);
	if (VxVmLibCommon.getOSType(disk.getIData()) == 0 )
	    return false;
        VmDisk selected;
        if (size > 1) {
            for (int i = 0; i < size; i ++) {
                selected = (VmDisk) selectedDisk.elementAt(i);
                if (selected.getVxvmstate() != 6) {
                    return false;
                }
            }

            return true;
        } 
	else {
	       if (disk.getVxvmstate() == 6) {

		return true;
	    } else {
		return false;
	    }
        }
    }

    /**
     * Needs OS type 0, a single disk that is not missing, partition style 0 and an empty disk.
     */
    public static boolean canConvertToGPT(Vector selectedDisk) {
	    VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	    if (VxVmLibCommon.getOSType(disk.getIData()) != 0 ) {
		return false;
	    }
	    int size = selectedDisk.size();
	    if (size > 1) {
		return false;
	    }

	    if (disk.isMissing()) {
		return false;
	    }

	    long partitionStyle = disk.getPartitionStyle();
	    // This is the only return of true. The CVM master check below cannot lead to true, because
	    // both its branch and the fall-through return false.
	    if (partitionStyle == 0 && disk.isDiskEmpty() ) {
		return true;
	    }

	    VmDiskGroup dg = disk.getDiskGroup();
	IData diskiData = disk.getIData();
	if ((diskiData!= null) && (dg != null) && (dg.getCVM())) {
	    if (!VxVmCommon.checkIsMaster(diskiData))
		return false;
	}

	    return false;
    }

    /**
     * The counterpart of canConvertToGPT: true only for a present, empty disk with partition style
     * 1.
     */
    public static boolean canConvertToMBR(Vector selectedDisk) {
	    VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	    if (VxVmLibCommon.getOSType(disk.getIData()) != 0 ) {
		return false;
	    }
	    int size = selectedDisk.size();
	    if (size > 1) {
		return false;
	    }

	    if (disk.isMissing()) {
		return false;
	    }
	    long partitionStyle = disk.getPartitionStyle();
	   if (partitionStyle == 1 && disk.isDiskEmpty() ) {
		return true;
	    }

	    VmDiskGroup dg = disk.getDiskGroup();
	   IData diskiData = disk.getIData();
	   if ((diskiData!= null) && (dg != null) && (dg.getCVM())) {
	       if (!VxVmCommon.checkIsMaster(diskiData))
		   return false;
	   }
	   return false;
    }

    /**
     * Needs OS type 0 and a single disk. An NT disk or an LDM group sets nError 2, and state 16
     * sets nError 1. A failed CVM master check returns false with nError 0.
     */
    public static boolean canDetach(Vector selectedDisk)                                         {

	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	nError = 0;
	if (VxVmLibCommon.getOSType(disk.getIData()) !=  0) {
		return false;
	}
	if (selectedDisk.size() > 1) {
		return false;
	}

        if (disk.isNTDisk()) {
	    nError = 2;
	    return false;
	}


	// State 16 is refused here, while canAttach requires it.
	if (disk.getVxvmstate() == 16) {
	    nError = 1;
	    return false;
	}


	    VmDiskGroup diskGroup = disk.getDiskGroup();
	    if(diskGroup != null) {
		if(diskGroup.isLDMGroup()) {
		    nError = 2;
		    return false;
		}

		IData diskiData = disk.getIData();
		if ((diskiData != null) && (diskGroup.getCVM())) {
		    if (!VxVmCommon.checkIsMaster(diskiData))
			return false;
		}
	    }


	return true;

    }

    /**
     * Needs OS type 0, a single non-NT disk and state 16. Only the NT-disk refusal sets nError
     * (2); the other refusals leave it at 0.
     */
    public static boolean canAttach(Vector selectedDisk)                                             {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	nError = 0;
	if (VxVmLibCommon.getOSType(disk.getIData()) !=  0) {
		return false;
	}

	if (selectedDisk.size() > 1) {
		return false;
	}

        if (disk.isNTDisk()) {
	    nError = 2;
	    return false;
	}
	if (disk.getVxvmstate() != 16) {

		return false;
	}


	VmDiskGroup diskGroup = disk.getDiskGroup();
	if (diskGroup != null) {
	    if (diskGroup.isLDMGroup()) 
		return false;
	    IData diskiData = disk.getIData();
	    if ((diskiData!= null) && (diskGroup.getCVM())) {
		if (!VxVmCommon.checkIsMaster(diskiData))
		    return false;
	    }
	}

	return true;
    }

    /**
     * Allows a single disk that is not in an LDM group.
     */
    public static boolean canPing(Vector selectedDisk)                                               {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (selectedDisk.size() > 1) {
	    return false;
	}

	if (disk.isBelongToLDMDG()) {
	    return false;
	}

	return true;
    }


    /**
     * Allows a single disk that is neither an NT disk nor in an LDM group.
     */
    public static boolean canAddComment(Vector selectedDisk)                                               {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);
	if (selectedDisk.size() > 1) {
	    return false;
	}

        if (disk.isNTDisk()) {
	    return false;
	}

	if (disk.isBelongToLDMDG()) {
	    return false;
	}

	return true;
    }

    /**
     * Needs a single disk. An offline disk sets nError 1.
     */
    public static boolean canWriteSignature(Vector selectedDisk) {
	VmDisk disk = (VmDisk)selectedDisk.elementAt(0);

        int size = selectedDisk.size();

	nError = 0;
        if (size > 1) {
	    return false;
	}


	if (disk.isVDSOffline()) {
	    nError = 1;
	    return false;

	}


	// Allowed only when the disk lacks native data or a signature. If both flags are false, the
	// inner test is true as well, so on this path nError always becomes 2.
	if(!disk.isDiskNoNative() &&
	    !disk.isDiskNoSignature()) {

		if (!disk.isDiskNoSignature()) {
		    nError = 2;
		}

		return false;

	}

	return true;
    }

    /**
     * Checks one disk for room to add a logical drive inside its extended partition.
     */
    public static boolean canCreateLogicalDrive(VmDisk disk) {
	nError = 0;
	// A non-native disk, or an LDM device type other than 4, is refused with nError 1.
	if (disk.isDiskNoNative()) {
	        nError = 1;
		return false;
	}

	if (disk.getLDMDeviceType() != 4) {
	    nError = 1;
		return false;
	}

	int maxNumPartition;

	long partitionStyle = disk.getPartitionStyle();
	if (partitionStyle == 1) {
	    maxNumPartition = 128;
	    nError = 1;
	} else {
	    maxNumPartition = 4;
	}

	// State 1 is refused with nError 2.
	int state = disk.getVxvmstate();
	if (state == 1) {
	    nError = 2;
		return false;
	}

	Vector children = new Vector();
	Vector extPartitions = disk.getExtPartitions();
	// A disk without an extended partition gets nError 3. Otherwise only the first extended
	// partition is examined, and it must report free space.
	if ((extPartitions == null) || (extPartitions.size() == 0)) {
	    nError = 3;
		return false;
	} else {
	    VmWinPartition extP = (VmWinPartition) extPartitions.elementAt(0);

	    if (!extP.isExtendedPartitionHasFreeSpace()) {
		return false;
	    } else {
		children = VmObjectFactory.getChildren(extP.getIData(),
						   "vrts_vxvm_partition");
		if (children != null) {
		    // 64 or more vrts_vxvm_partition children of the extended partition give nError 4. A
		    // null children list skips this limit.
		    if (children.size() >= 64) {
			nError = 4;
			return false;
		    }
		}
	    }

		// minimumSize is the block count from getMinPartitionSize times the block size. For
		// example, 2048 blocks times 512 bytes gives 1048576. Free space below this value gives
		// nError 5.
		int bytesPerBlock = VxVmLibCommon.getBlockSize(disk.getIData());
		// minpartition size is in blocks.
		long minimumSize = disk.getMinPartitionSize() * bytesPerBlock;
		Vector childrens = disk.getPartitions();

		if (disk.getFreeSpace() < minimumSize) {
		    nError = 5;
		    return false;
		}
	    }

	    return true;
    }

    public static boolean canReclaim(Vector selectedDisk) {

	// A null Vector returns false, but an empty one still throws at elementAt(0).
	if (selectedDisk == null)
	    return false;

        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);

        int size = selectedDisk.size();
        // With several disks only the CVM master check is applied; isReclaiming is not consulted
        // on this path.
        if (size > 1) {
	    VmDisk selected;
	    VmDiskGroup diskGroup;
	    IData diskData;
	    for (int i = 0; i < size; i ++) {

                 selected = (VmDisk) selectedDisk.elementAt(i);
		
		 diskGroup = selected.getDiskGroup();

	 	diskData = selected.getIData();


		if ((diskData != null) && (diskGroup != null) && (diskGroup.getCVM())) {
		    if (!VxVmCommon.checkIsMaster(diskData)) {
			return false;
		    }
		}

	    }
	    return true;
        }


	VmDiskGroup diskGroup = disk.getDiskGroup();
	IData diskData = disk.getIData();

	if ((diskData != null) && (diskGroup != null) && (diskGroup.getCVM())) {
	    if (!VxVmCommon.checkIsMaster(diskData)) {
		return false;
	    }
	}


	// A single disk that is already reclaiming is refused.
	if (disk.isReclaiming()) {
	    return false;
	}
	return true;
    }

    public static boolean canReclaimAbort(Vector selectedDisk) {

	if (selectedDisk == null)
	    return false;

        VmDisk disk = (VmDisk)selectedDisk.elementAt(0);

        int size = selectedDisk.size();
        // Returns true at the first disk that is reclaiming. A non-master CVM disk met before it
        // returns false, and a list with no reclaiming disk falls through to false.
        if (size > 1) {
	    VmDisk selected;
	    VmDiskGroup diskGroup;
	    IData diskData;
	    for (int i = 0; i < size; i ++) {

                 selected = (VmDisk) selectedDisk.elementAt(i);

		 diskGroup = selected.getDiskGroup();

	 	diskData = selected.getIData();


		if ((diskData != null) && (diskGroup != null) && (diskGroup.getCVM())) {
		    if (!VxVmCommon.checkIsMaster(diskData)) {
			return false;
		    }
		}


		if (selected.isReclaiming()) {
		    return true;
		}


	    }

        }
	else
	{
		// A single disk needs the master check under CVM and must be reclaiming at the moment of
		// the call.
		VmDiskGroup diskGroup = disk.getDiskGroup();
		IData diskData = disk.getIData();

		if ((diskData != null) && (diskGroup != null) && (diskGroup.getCVM())) {
		    if (!VxVmCommon.checkIsMaster(diskData)) {
		     	return false;
		    }
		}

		if (disk.isReclaiming()) {
		    return true;
		}

	}
	return false;
    }







    /**
     * Checks one disk for room to add a primary partition. A non-native disk is refused with
     * nError 0.
     */
    public static boolean canCreatePartition(VmDisk disk) {
	nError = 0;
	if (disk.isDiskNoNative()) {
		return false;
	}

	// An LDM device type other than 4 gives nError 1, and state 1 gives nError 2.
	if (disk.getLDMDeviceType() != 4) {
	    nError = 1;
		return false;
	}

        if (disk.getVxvmstate() == 1) {
	    nError = 2;
            return false;
        }

	// The partition limit is 4, or 128 when the partition style is 1.
	int maxNumPartition = 4;
	long partitionStyle = disk.getPartitionStyle();
	if (partitionStyle == 1) {
	    maxNumPartition = 128;
	    nError = 3;
	}

	// minimumSize is computed as in canCreateLogicalDrive: the block count from
	// getMinPartitionSize times the block size.
	int bytesPerBlock = VxVmLibCommon.getBlockSize(disk.getIData());
	// minpartition size is in blocks.
	long minimumSize = disk.getMinPartitionSize() * bytesPerBlock;

	int numPartition = 0;
	Vector partitions = disk.getPartitions();
	if (partitions != null) {
	    numPartition = partitions.size();
	}


	// Free space is tested before the count. Too little free space gives nError 4, and reaching
	// the limit gives nError 5. For example, style 0 with 4 partitions and enough space gives 4 >=
	// 4 and is refused, while style 1 with 4 partitions passes.
	if (disk.getFreeSpace() < minimumSize) {
	    nError = 4;
	    return false;
	}       
	if (numPartition >= maxNumPartition) {
	    nError = 5;
	    return false;
	}

	return true;

    }

    /**
     * The first three refusals follow canCreatePartition's order: non-native or device type not 4
     * gives nError 1, and state 1 gives nError 2.
     */
    public static boolean canDeleteExtendedPartition(VmDisk disk) {
	nError = 0;
	if (disk.isDiskNoNative()) {
		nError = 1;
		return false;
	}

	if (disk.getLDMDeviceType() != 4) {
	    nError = 1;
		return false;
	}

        if (disk.getVxvmstate() == 1) {
	    nError = 2;
            return false;
        }
	
	Vector children = new Vector();
	// No extended partition gives nError 3. Otherwise only the first one is examined, and deletion
	// is allowed only when getChildren returns null or an empty list. Remaining children refuse
	// with nError 0.
	Vector extPartitions = disk.getExtPartitions();
	    if ((extPartitions == null) || (extPartitions.size() == 0)) {
	    nError = 3;
		return false;
	} else {
	    VmWinPartition extP = (VmWinPartition) extPartitions.elementAt(0);
	    children = VmObjectFactory.getChildren(extP.getIData(),
								       "vrts_vxvm_partition");
	    if (children != null) {
		if (children.size() > 0)
		    return false;
	    }
		return true;
	}

    }




}
