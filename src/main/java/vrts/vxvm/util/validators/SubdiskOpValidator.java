package vrts.vxvm.util.validators;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmPlex;
import vrts.vxvm.util.objects2.VmSubdisk;
import vrts.vxvm.util.objects2.VmVolume;

/**
* Class SubdiskOpValidator determines whether the operations can be performed on
* the specified subdisks.
*/

public class SubdiskOpValidator {

    /**
     * Checks the conditions for operation join. Join can be done if: -
     *
     * <li>All the Vm Subdisk's in 'subdisks' are on the same disk
     * <li>All the Vm Subdisk's in 'subdisks' have the same plex
     * <li>The Vm Subdisk's in 'subdisks' are on contiguous extends
     */
    public static boolean canJoin(Vector subdisks) {
        // elementAt(0) throws on an empty vector, so every path below assumes at least one subdisk
        // was passed.
        VmSubdisk sd = (VmSubdisk) subdisks.elementAt(0);
        /*
         * Since it can be called from GUI or CLI with one or more subdisks
         * selected, the behaviour for each will be differ
         */
        if (subdisks.size() > 1) {
            // Multple subdisk selection
            Vector disks = new Vector();
            Vector plexes = new Vector();
            long refOffset = 0, totalSize = 0, smallerOffset = 0, biggerOffset = 0;
            long refEnd = 0;
            for (int i = 0; i < subdisks.size(); i++) {
                VmSubdisk sd1 = (VmSubdisk) subdisks.elementAt(i);
                if (sd1.isBelongToLDMDG())
                    return false;
                /*
                 * For opertions on shared subdisk, it should be on Master
                 */
                IData sdData = sd1.getIData();
                if (sdData != null && sd1.isBelongToCVMDG() && !VxVmCommon.checkIsMaster(sdData))
                    return false;
                disks.add(sd1.getDisk());
                plexes.add(sd1.getPlex());

                // Track the lowest start and the highest end (offset + size) over all selected
                // subdisks, plus their summed sizes.
                refOffset = sd1.getOffset();
                refEnd = refOffset + sd1.getSize();
                if (i == 0 || refOffset < smallerOffset)
                    smallerOffset = refOffset;
                if (refEnd > biggerOffset)
                    biggerOffset = refEnd;
                totalSize = totalSize + sd1.getSize();

            } // for
            // The span must equal the summed sizes. For example, offsets 0 and 10 with sizes 10
            // and 5 span 0..15 and total 15, so they pass. Offsets 0 and 12 span 0..17 against a
            // total of 15, so that gap is rejected. Overlapping extents also fail this test.
            if (biggerOffset - smallerOffset != totalSize) {
                return false;
            }
            // A null disk on either side is skipped, so it never causes a rejection here.
            for (int i = 1; i < disks.size(); i++) {
                VmDisk firstdisk = (VmDisk) disks.elementAt(0);
                VmDisk otherdisk = (VmDisk) disks.elementAt(i);
                if (otherdisk != null && firstdisk != null && !(firstdisk.equals(otherdisk)))
                    return false;
            }

            // All non-null plexes must be the same
            for (int i = 0; i < plexes.size(); i++) {
                // Entries from index 1 on are compared against every entry; a null at those
                // positions is skipped.
                VmPlex p1 = (VmPlex) plexes.elementAt(i);
                for (int j = 1; j < plexes.size(); j++) {
                    VmPlex p2 = (VmPlex) plexes.elementAt(j);
                    if (p2 != null && !(p2.equals(p1)))
                        return false;
                }
            }

        } else {
            /*
             * Single subdisk selection
             */
            /*
             * For operations on shared subdisks, it should be done on master
             */
            IData sdData = sd.getIData();
            if (sdData != null && sd.isBelongToCVMDG() && !VxVmCommon.checkIsMaster(sdData))
                return false;
            VmPlex plex = sd.getPlex();
            if (plex == null)
                return false;
            Vector sds = plex.getSubdisks();
            int disksd1Count = 0;
            VmDisk disk1 = sd.getDisk();

            for (int i = 0; i < sds.size(); i++) {
                VmDisk disk2 = ((VmSubdisk) sds.elementAt(i)).getDisk();
                if (disk2 != null && disk2.equals(disk1)) {
                    disksd1Count++;
                }
            }

            // Fewer than two subdisks of this plex on sd's disk leaves nothing adjacent to join
            // with.
            if (disksd1Count < 2) {
                // there must be atleast 2 subdisks belonging to the
                // same disk on that plex for join
                return false;
            }
            /*
             * For OS type 0, DCO volume Subdisk cannot be joined.
             */
            int ostype = VxVmLibCommon.getOSType(sd.getIData());
            if (ostype == 0) {
                VmVolume vol = sd.getVolume();
                if (vol != null && vol.isdco()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean canMove(Vector subdisks) {
        // An empty vector passes this check and then throws at elementAt(0).
        if (subdisks.size() > 1) {
            // we dont allow more than one subdisk move
            return false;
        }
        VmSubdisk sd = (VmSubdisk) subdisks.elementAt(0);
        /*
         * LDM disks cannot be moved now.
         */
        if (sd.isBelongToLDMDG())
            return false;

        /*
         * For operations on shared subdisks, it should be done on master
         */
        IData sdData = sd.getIData();
        if (sdData != null && sd.isBelongToCVMDG() && !VxVmCommon.checkIsMaster(sdData))
            return false;
        return true;
    }

    public static boolean canSplit(Vector subdisks) {
        // The subdisk is read before the size check, so an empty vector throws here.
        VmSubdisk sd = (VmSubdisk) subdisks.elementAt(0);

        if (subdisks.size() > 1) {
            // we dont allow more than one subdisk split
            return false;
        }
        /*
         * For OS type 0, LDM disks and DCO subdisks cannot be split.
         */
        int ostype = VxVmLibCommon.getOSType(sd.getIData());
        // Unlike canMove and canRemove, the LDM rejection applies only when the OS type is 0.
        if (ostype == 0) {
            if (sd.isBelongToLDMDG())
                return false;

            VmVolume vol = sd.getVolume();
            if (vol != null && vol.isdco()) {
                return false;
            }
        }

        /*
         * For operations on shared subdisks, they should be done on
         * the Master.
         */
        IData sdData = sd.getIData();
        if (sdData != null && sd.isBelongToCVMDG() && !VxVmCommon.checkIsMaster(sdData))
            return false;
        return true;
    }

    public static boolean canRemove(Vector subdisks) {
        VmSubdisk vmSd = (VmSubdisk) subdisks.elementAt(0);

        if (subdisks.size() > 1) {
            // we dont allow more than one remove
            return false;
        }
        /*
         * LDM disks cannot be removed now.
         */
        if (vmSd.isBelongToLDMDG())
            return false;
        // Removal is allowed only for a subdisk with no plex; the shared-group master test is not
        // consulted here.
        if (vmSd.getPlex() == null)
            return true;
        else
            return false;
    }

}
