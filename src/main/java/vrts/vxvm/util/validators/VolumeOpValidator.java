/*
 * Decides, from a selected volume or set of volumes, whether each volume-management operation may
 * be offered. Each public static can* method reads state flags, type codes, the disk group and OS
 * or platform information from VmVolume and VmDiskGroup objects. Most return false at the first
 * failing check and true once all checks pass, so the order of the checks decides which refusal
 * wins. Most Vector-based methods inspect element 0 and refuse larger selections. Several scan
 * every element instead: reclaim abort, remove, shred, stop, start, recover and the two
 * multi-snapshot checks. Some methods also leave a reason code in the shared static nError, and
 * getVSSmode and CURRENT_DG_VERSION add extra snapshot and disk-group gates.
 */
package vrts.vxvm.util.validators;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.XError;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.VolState;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmMisc;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * This class provides validation checks for volume operations. Any logic that
 * determines if an operation can be performed on a volume(s) goes here.
 */

public class VolumeOpValidator
{
	/**
	 * Reason code for the last refusal by a method that sets it. It is static, so every caller
	 * shares it, and each method that uses it resets it to 0 on entry; read it right after the
	 * call. Codes mean different things per method: 1 is shredding in canResize but a basic, boot
	 * or system volume in canRemove. Refusals that set no code leave it at 0.
	 */
	public static int	nError	= 0;
	/**
	 * Compared for exact equality with getVSSmode in canSnapShot and canSnapBack. Only a result of
	 * 1 turns on their extra read-only and cluster-online gates.
	 */
	public static final long VSS_MODE= 0x1;
    /**
     * Minimum disk-group version for snapshot, log and FMR operations. A group reporting 170 is
     * refused; a group at 171 or higher passes.
     */
    public static final int CURRENT_DG_VERSION = 171;
	
	/**
	 * Allows only one local volume that is not shredding, shrinking or formatting, whose disk
	 * group (if any) is imported, and which has a drive letter or at least one mount point.
	 */
	public static boolean canExplore( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		
		// Element 0 is read before the size check, so the vector must hold at least one volume. An
		// empty one makes elementAt(0) throw ArrayIndexOutOfBoundsException, and the same
		// precondition holds for the other Vector methods that read element 0 first.
		VmVolume vmVol = ( VmVolume )vmVolumes.elementAt( 0 );
		
		// Any OS type other than 0 returns here. So by the formatting test below, the OS-type
		// clause is always true and isFormatting alone decides.
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) != 0 )
			return false;
		
		if( vmVol.isShredding() )
			return false;
		
		if( vmVol.isShrinking() )
			return false;
		
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )
			return false;
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( !VxVmLibCommon.IsLocalHost( vmVol.getIData() ) )
			return false;
		
		
		VmDiskGroup vmDg = vmVol.getDiskGroup();
		
		// A volume with no disk group skips this test. Only a group that exists and is not
		// imported refuses the volume.
		if ( vmDg != null && !vmDg.getImported() )
			return false;
		
		Property prop = vmVol.getIData().getProperty( "DRIVE LETTER" );
		
		// A volume lacking the DRIVE LETTER property is refused outright, even if it has mount
		// points.
		if ( prop == null ) return false;
		
		// An empty drive letter falls back to the mount-point list. A volume with no letter but
		// one mount point passes, while a null or empty list refuses it.
		if( prop.getValue().toString().length() == 0 )
		{
			Vector vTemp = VxVmLibCommon.getMountPoint( vmVol.getIData() );
			
			if ( vTemp == null || vTemp.size() == 0 )
				return false;
		}
		return true;
	}
	
	/**
	 * Sets nError per refusal, and the fixed order of the checks decides the code. For example, a
	 * basic volume that is also shredding gets 3, not 1. Several refusals leave nError at 0: a
	 * selection of more than one volume, a missing, unusable or degraded volume, and an offline
	 * cluster-shared volume.
	 */
	public static boolean canResize( Vector vmVolumes )
	{
		// Reset first so a code from an earlier call never survives into a true result or an
		// uncoded refusal.
		nError = 0;
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			nError = 3;
			return false;
		}
		if( vmVol.isShredding() )
		{
			nError = 1;
			return false;
		}
		if( vmVol.isShrinking() )
		{
			nError = 2;
			return false;
		}
		if( vmVol.isdco() )
		{
			nError = 3;
			return false;
		}
		
		// Types 1 and 2 are refused with code 4 only inside an LDM disk group; the same types
		// elsewhere pass this step.
		if( vmVol.isBelongToLDMDG() )
		{
			int type = vmVol.getType();
			if( type == 1 || 
			    type == 2 )
			{
				nError = 4;
				return false;
			}		
		}
		
		if( vmVol.isPrivateVolume() )
		{
			nError = 5;
			return false;
		}
		
		if( !vmVol.isStarted() )
		{
			nError = 6;
			return false;
		}
		
		if( vmVol.isMissing() || vmVol.isUnusable() || vmVol.isDegraded() )
			return false;

		if(vmVol.isVolumeClusterShared() && !vmVol.isVolumeOnline())
		{
			return false;
		}
		
		
		
		// The formatting, read-only and file-system checks apply only when getOSType returns 0.
		// For other OS types, a started, healthy dynamic volume reaches true without them.
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
		{
			if( vmVol.isFormatting() )
			{
				nError = 7;	
				return false;
			}
			if( vmVol.isReadOnly() )
			{
				nError = 8;	
				return false;
			}
			// isNTFSRAW must be true; a volume on any other file system gets code 9.
			if( !vmVol.isNTFSRAW() )
			{
				nError = 9;	
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Unlike canResize, this sets no nError. It also refuses reclaiming volumes and replicator
	 * logs, and it applies the formatting, read-only and file-system checks whatever the OS type.
	 */
	public static boolean canShrink( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() || vmVol.isdco() )
		{
			return false;
		}
		if( vmVol.isShredding() )
			return false; 
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
			
		if( vmVol.isReclaiming() )	
			return false;
			
		if ( !vmVol.isStarted() )
			return false;
		
		if( vmVol.isMissing() || vmVol.isUnusable() || vmVol.isDegraded() )
			return false;
			
		if(vmVol.isVolumeClusterShared() && ! vmVol.isVolumeOnline())
			return false;
	  
		if( vmVol.isFormatting() )
			return false;
		
		if( vmVol.isReadOnly() )
			return false;

		if( !vmVol.isNTFSRAW() )
			return false;

		if( vmVol.isReplicatorLog() )
			return false;

		 // Inside an LDM group a shrink also needs a single mirror. A type-3 volume with two
		 // mirrors is refused even though its type is neither 1 nor 2.
		 if( vmVol.isBelongToLDMDG() )
		 {
		     int type = vmVol.getType();
			if( type == 1 || 
			    type == 2 )
			    return false;
			if( vmVol.getNummirrors() > 1 )
			    return false;	    
		 }
		
		return true;
	}
	
	/**
	 * True only when the single selected volume is shrinking and not in an LDM disk group; every
	 * other path returns false.
	 */
	public static boolean canShrinkCancel( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		 if ( vmVol.isShrinking() && !vmVol.isBelongToLDMDG() )
			 return true;

	      if( vmVol.isVolumeClusterShared() && ! vmVol.isVolumeOnline())
	      {
		return false;
	      }
		
		
		return false;
	}
	
	
	/**
	 * Allows reclaim on one started dynamic NTFS volume that is not busy, not boot, system or
	 * private, not type 1, and not an offline cluster-shared volume.
	 */
	public static boolean canReclaim( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		// A selection of more than one volume returns true before any per-volume check, so only
		// single selections are vetted by the checks below.
		if( vmVolumes.size() > 1 )
			return true;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if( vmVol.isShredding() )
			return false; 
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isReclaiming() )
			return false;
		if( vmVol.isVolumeClusterShared() && !vmVol.isVolumeOnline())
			return false;
		if( vmVol.isBoot() || vmVol.isPrivateVolume() || vmVol.isSystemVolume() )
			return false;
		if( vmVol.getType() == 1 ) return false;
		// Only NTFS volumes qualify: getFileSysType must equal FSYS_NT_NTFS.
		if( VxVmLibCommon.getFileSysType( vmVol.getIData() ) != VxVmLibCommon.FSYS_NT_NTFS )
			return false;
		return true;
	}
	/**
	 * For several volumes this is true as soon as any one is reclaiming, checked in vector order.
	 * For one volume it is true only when that volume is reclaiming.
	 */
	public static boolean canReclaimAbort( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		int size = vmVolumes.size();
		
		if( size > 1 )
		{
			for( int i = 0; i < size; i++ )
			{
				VmVolume vm = (VmVolume)vmVolumes.elementAt( i );
				if( vm.isReclaiming() )
					return true;
			}
			return false;
		}
		
		if( vmVol.isReclaiming() )
			return true;
		
		if( vmVol.isVolumeClusterShared() && !vmVol.isVolumeOnline())
			return false;
		
		return false;
	}
	
	/**
	 * Allows rename of one idle dynamic volume that is not DCO, private, type 6 or
	 * resource-configured, and whose disk group, if present, is imported and not LDM.
	 */
	public static boolean canRename( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() || vmVol.isdco() )
		{
			return false;
		}
		if( vmVol.isShredding() )
			return false; 
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		// Type 6 is refused here, as it is in most other operations in this class.
		if( vmVol.getType() == 6 )
			return false;
		if( vmVol.isResourceConfigured() )
			return false;	
		IData volData = vmVol.getIData();
		// A cluster-shared volume may only be changed from the master node. The test is skipped
		// when getIData returns null, so such a volume is not refused by this step. The same
		// pattern recurs in the mirror, snapshot, log, FMR and removal checks.
		if( vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;
		
		
		
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;
		 
		 VmDiskGroup vmDg = vmVol.getDiskGroup();
		 
		 // A missing disk group passes; an existing one must be imported and must not be an LDM
		 // group.
		 if ( vmDg != null )
		 {
		     if ( vmDg.isLDMGroup() )
			 return false;
		     if ( !vmDg.getImported() )
		     	return false;
		 }
		 
		return true;
	}
	
	/**
	 * nError codes: 1 for busy, stopped or unhealthy volumes; 2 for layouts or types that cannot
	 * take a mirror, and for basic volumes; 3 when the mirror license is off; 4 when the disk
	 * group has one disk. The cluster-master and multi-plex refusals leave nError at 0.
	 */
	public static boolean canAddMirror( Vector vmVolumes )
	{
		nError = 0;
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			nError = 2;
			return false;
		}
		if( vmVol.isShredding() )
		{
			nError = 1;
			return false;
		}
		if( vmVol.isShrinking() )
		{
			nError = 1;
			return false;
		}

                IData volData = vmVol.getIData();
		if( vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;

                // The license test runs only when a misc object is found. With no misc object, the
                // mirror license is not checked at all.
                VmMisc vm_misc = VmObjectFactory.getMiscObject( vmVol.getIData());
	
                if(vm_misc != null)
                {
                        boolean mirror_enable = vm_misc.getLic_mirror();

                        if(! mirror_enable)
                        {
                                nError = 3;
                                return false;
                        }
                }

		int type = vmVol.getType();
		
		if( vmVol.isBelongToLDMDG() )
		{
			// Type 3 in an LDM group may take a mirror only while it spans at most one disk. A
			// two-disk volume gets code 2, while a null disk list passes.
			if( type == 3 )
			{
				Vector vt = vmVol.getDisksForVolume();
				if ( vt != null && vt.size() > 1 )
				{
					nError = 2;
					return false;
				}
			}
			if( type == 2 )
			{
				nError = 2;
				return false;
			}
		}
		
		// In a group for which isBelongToW2k3LDMDG is true, a volume already holding more than one
		// plex is refused with nError left at 0.
		if( vmVol.isBelongToW2k3LDMDG() && vmVol.getPlexNumber() > 1 )
				return false;
		
		
		if( type == 6 )
		{
			nError = 2;
			return false;
		}

		if( type == 1)
		{
			nError = 2;
			return false;
		}

		if( vmVol.isStopped())
		{
			nError = 1;
			return false;
		}
		
		if( vmVol.isMissing() || vmVol.isUnusable() || vmVol.isOffline() )
		{
			nError = 1;
			return false;
		}
		
		
		// The disk-group checks run only for OS type 0. A group with exactly one disk returns code
		// 4, and a multi-plex volume in an LDM disk group is refused with code 0.
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
		{
			if( vmVol.isFormatting() )
			{
				nError = 1;
				return false;
			}

        	        VmDiskGroup vmDg = vmVol.getDiskGroup();

        	        if(vmDg != null)
        	        {
        		        if( vmDg.getNumdisks() == 1 )
        		        {
        			        nError = 4;
        			        return false;
        		        }

        		        if (vmDg.isLDMDiskGroup() && (vmVol.getPlexNumber() > 1))
        		        {
        			        return false;
        		        }
			}
		}

		
		return true;
	}
	
	/**
	 * Allows a layout change for one idle, non-DCO, non-private volume. Type and mirror limits are
	 * enforced only for OS type 0.
	 */
	public static boolean canChangeLayout( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isShredding() )
			return false; 
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isdco() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
		{
			if( vmVol.isFormatting() )	
				return false;
		
			Bug.log( "  Type: " + vmVol.getType() );
			int type = vmVol.getType();
			// Only types 2 and 3 with at most one mirror get through. Type 1, type 4, or a type-2
			// volume with two mirrors all return false.
			if( ( type < 2 || type > 3 ) || vmVol.getNummirrors() > 1 )
				return false;
		}
		
		return true;
	}
	
	/**
	 * Allows removing a mirror from one started, healthy dynamic volume that is not type 1 or 6,
	 * when the cluster-master rule allows it.
	 */
	public static boolean canRemoveMirror( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;

		IData volData = vmVol.getIData();
		if( vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;
		
		int type = vmVol.getType();
		if ( type == 6 )
			return false;

		if ( type == 1 )
			return false;
		
		if( vmVol.isStopped())
			return false;
		
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;

		// Needs two or more mirrors; a volume reporting one mirror is refused.
		if( vmVol.getNummirrors() < 2 )
			return false;

		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;

		return true;
	}
	
	/**
	 * Same shape as canRemoveMirror, but it applies only to OS type 0, also refuses DCO volumes,
	 * and does not refuse type 6.
	 */
	public static boolean canBreakMirror( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) != 0 )
			return false;
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;

		IData volData = vmVol.getIData();
		if( vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;
		
		if( vmVol.isdco() )	
			return false;
	
		if( vmVol.getType() == 1 )
			return false;
		
		if( vmVol.isStopped())
			return false;
		
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;

		if( vmVol.getNummirrors() < 2 )
			return false;

		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;
		return true;
	}
	
	/**
	 * Allows starting a snapshot on one healthy dynamic volume in a non-primary disk group. The
	 * disk group must exist, must not be LDM, and must meet CURRENT_DG_VERSION.
	 */
	public static boolean canSnapStart( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( ( vmVol.isBelongToPrimaryDG() ) )
		    return false;
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false; 
		if( vmVol.isdco() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		
		int type = vmVol.getType();
		
		if( vmVol.isStopped())
			return false;
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;

		IData volData = vmVol.getIData();

                if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
                        return false;			

		// For OS type 0, type-1 and formatting volumes are refused.
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && ( type == 1 || vmVol.isFormatting() || vmVol.isShrinking() ) )
			return false;
		if ( type == 6 )
			return false;
		// The disk list leaves out log disks; it is fetched before the disk-group checks and
		// compared with the group's disk count below.
		Vector vt = vmVol.getDisksForVolumeExcludeLog();
		
 	        VmDiskGroup vmDg = vmVol.getDiskGroup();
		// Unlike most checks here, a volume with no disk group is refused.
		if ( vmDg == null )
		    return false;
		    
		if (vmDg.isLDMGroup()) 
		    return false;   
		if (vmDg.isLDMDiskGroup()) 
		    return false;   
		// A group at version 170 is refused here; 171 or later passes.
		if ( vmDg.getVersion() < CURRENT_DG_VERSION )
		    return false;
			
		int numdisks = vmDg.getNumdisks();
		
		// For OS type 0, a disk group with only one disk is refused.
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && numdisks == 1 )
		    return false;
		
		if( numdisks > vt.size()  )
			return true;
		
		return true;
	}
	
	/**
	 * Allows copy-on-write restore for one healthy dynamic volume outside the primary group and
	 * both kinds of LDM group. Its disk group, if present, must be imported and not LDM.
	 */
	public static boolean canCowRestore( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( ( vmVol.isBelongToPrimaryDG() ) ) return false;
		
		if ( vmVol.isBelongToLDMDG() )
			return false;
	        if (vmVol.isBelongToW2k3LDMDG())
			return false;
		
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isdco() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		
		int type = vmVol.getType();
		
		if( vmVol.isStopped())
			return false;
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
		
		if (type == 6 ) return false;
			
	        VmDiskGroup vmDg = vmVol.getDiskGroup();
		if ( vmDg != null )
		{
		    if ( vmDg.isLDMGroup() ) return false;
		    if ( ! vmDg.getImported() ) return false;
		}
			
		// A cluster-shared volume must be online. This is not tied to the master node, unlike the
		// rename and mirror checks.
		if( vmVol.isVolumeClusterShared() )
		{
			if( ! vmVol.isVolumeOnline() )
				return false;
		}

		
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;
		
		return true;
	}
	/**
	 * Applies the same gates as canCowRestore, and additionally requires hasDiffAreas to be true.
	 */
	public static boolean canCowSnapShot( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( ( vmVol.isBelongToPrimaryDG() ) ) return false;
		
		if ( vmVol.isBelongToLDMDG() )
			return false;
	        if (vmVol.isBelongToW2k3LDMDG())
			return false;
		
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isdco() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		
		int type = vmVol.getType();
		
		if( vmVol.isStopped())
			return false;
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
		if ( type == 6 ) 
			return false;
		
		if (!vmVol.hasDiffAreas())
		    return false;
		
	        VmDiskGroup vmDg = vmVol.getDiskGroup();
		if ( vmDg != null )
		{
		    if ( vmDg.isLDMGroup() ) return false;
		    if ( ! vmDg.getImported() ) return false;
		}
			
		if( vmVol.isVolumeClusterShared() )
		{
			if( ! vmVol.isVolumeOnline() )
				return false;
		}

		
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;
		
		return true;
	}
	/**
	 * Each volume is wrapped in a one-element vector because canCowSnapShot refuses any larger
	 * vector. The loop stops at the first failing volume and logs it. An empty vector skips the
	 * loop and returns true.
	 */
	public static boolean canMultiCowSnapShot( Vector vols )
	{
		if( vols == null ) return false;
		for (int i = 0;i < vols.size();i++) {
			VmVolume vmVol = (VmVolume)vols.elementAt(i);
			Vector v = new Vector();
			v.addElement(vmVol);
			if (!canCowSnapShot(v)) {
				Bug.log(" FALSE : "+vmVol);
				return false;
			}
		}
		Bug.log(" TRUE : ");
		return true;
		
	}
	/**
	 * Allows a snapshot of one healthy dynamic volume outside primary and LDM groups. The volume
	 * must have a snapshot attached and be snap-ready.
	 */
	public static boolean canSnapShot( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( ( vmVol.isBelongToPrimaryDG() ) ) return false;
		
		if ( vmVol.isBelongToLDMDG() )
			return false;
	        if (vmVol.isBelongToW2k3LDMDG())
			return false;
		
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isdco() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		
		int type = vmVol.getType();
		
		if( vmVol.isStopped())
			return false;
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
		if ( type == 6 ) 
			return false;
		
		// getHassnap and isSnapReady must both be true.
		if (!vmVol.getHassnap())
		    return false;
			
		if (!vmVol.isSnapReady())
		    	return false;
		    	
		// The two VSS_MODE gates below add the read-only and cluster-online refusals only when the
		// mode is exactly 1.
		long vssMode = getVSSmode(vmVol);	    
			
		if((vssMode == VSS_MODE) && vmVol.isReadOnly())
		    	return false;
			
		if((vssMode == VSS_MODE) && vmVol.isVolumeClusterShared() )
		{
			if( ! vmVol.isVolumeOnline() )
				return false;
		}
		
                VmDiskGroup vmDg = vmVol.getDiskGroup();
                // A null disk group passes; an existing one must not be LDM and must meet
                // CURRENT_DG_VERSION.
                if ( vmDg != null )
                {
                    if ( vmDg.isLDMGroup() ) return false;
                    if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
                }
                        
                if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )  
                        return false;

		
		return true;
	}
	/**
	 * Same loop as canMultiCowSnapShot, with canSnapShot as the per-volume test. An empty vector
	 * also returns true here.
	 */
	public static boolean canMultiSnapShot( Vector vols )
	{
		if( vols == null ) return false;
		for (int i = 0;i < vols.size();i++) {
			VmVolume vmVol = (VmVolume)vols.elementAt(i);
			Vector v = new Vector();
			v.addElement(vmVol);
			if (!canSnapShot(v)) {
				Bug.log(" FALSE : "+vmVol);
				return false;
			}
		}
		Bug.log(" TRUE : ");
		return true;
		
	}
	/**
	 * Allows snapback of one healthy dynamic volume outside the primary group, handling snapshot
	 * volumes and their source volumes separately.
	 */
	public static boolean canSnapBack( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( ( vmVol.isBelongToPrimaryDG() ) ) return false;
		
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isdco() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		
		int type = vmVol.getType();
		
		if( vmVol.isStopped())
			return false;
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
			
		// A snapshot volume that is configured as a resource is refused.
		if ( vmVol.isSnap() && vmVol.isResourceConfigured() )
		    	return false;
		    	
		long vssMode = getVSSmode(vmVol);	    	
			
		// With VSS_MODE, the online requirement covers only non-snapshot shared volumes; a
		// snapshot is checked through its parent below.
		if(vssMode == VSS_MODE && vmVol.isVolumeClusterShared() && ! vmVol.isSnap())
		{
			if( ! vmVol.isVolumeOnline() )
				return false;
		}	    	
		    	
		if (type == 6 ) return false;
			
	        VmDiskGroup vmDg = vmVol.getDiskGroup();
		if ( vmDg != null )
		{
		    if ( vmDg.isLDMGroup() ) return false;
		    if ( vmDg.isLDMDiskGroup() ) return false;
		    if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
		}
		    	
	        // A snapshot volume that has snapshots of its own is refused; otherwise it qualifies
	        // once it has a parent. A non-snapshot volume qualifies when it has at least one
	        // snapshot. Every other path ends in false.
	        if (vmVol.isSnap()) {
	            if (vmVol.getNumsnaps() > 0) return false;
	            Vector v = vmVol.getSnapParents();
	            if (v != null && v.size() > 0) {
		    	IData parentData = (IData)v.elementAt(0);
			VmVolume vm = null;
			try {
				// If the parent data is not accepted as a volume, the exception leaves vm null.
				// The parent online check is then skipped, and the snapshot still qualifies.
				vm = new VmVolume(parentData);
			} catch (InvalidTypeException ex) {
			
			}
	           	// do not allow snapback if its parent is 
	           	// a shared volume that is not online.
		  	if(vssMode == VSS_MODE && vm != null && vm.isVolumeClusterShared() && ! vm.isVolumeOnline()) 
		    		return false;
	                return true;
	            }
	        } else {  // else snapable
	            Vector v = vmVol.getSnapShots();
	            if (v != null && v.size() > 0) return true;
	        }
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;
		
		return false;
	}
	/**
	 * Allows clearing snapshot links on exactly one healthy dynamic volume that currently has
	 * snapshots.
	 */
	public static boolean canSnapClear( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		
		// Size is tested before elementAt, so an empty vector returns false here instead of
		// throwing.
		if ( vmVolumes.size()  != 1 )
		    return false;
		
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);

                // Any exception from the volume getters makes the method return false.
                try {
			if( vmVol.isBasicVolume() ) return false;
			if ( ( vmVol.isBelongToPrimaryDG() ) ) return false;

			if( vmVol.isShredding() ) return false;
			if( vmVol.isShrinking() ) return false;
			if( vmVol.isdco() ) return false;
			if( vmVol.isPrivateVolume() ) return false;

			int type = vmVol.getType();

			if( vmVol.isStopped()) return false;
			if( vmVol.isMissing() || vmVol.isUnusable() ) return false;

			if ( type == 6 ) return false;

			IData volData = vmVol.getIData();
		    	if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
		        	return false;
			// This is the only true result: a volume with one or more snapshots, once the earlier
			// gates pass. The disk-group and formatting checks after it can only return false.
			if ( vmVol.getSnapshotsNumber() > 0 ) 
			    return true;	
	        	VmDiskGroup vmDg = vmVol.getDiskGroup();
			if ( vmDg != null )
			{
		    		if ( vmDg.isLDMGroup() ) return false;
		    		if ( vmDg.isLDMDiskGroup() ) return false;
		    		if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
			}


			if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )  && vmVol.isFormatting() ) return false;
		
			return false;

		} catch ( Exception ex ) {
			return false;
		}
	}
	/**
	 * Allows aborting a snapshot on one healthy dynamic volume outside primary and LDM groups,
	 * provided a snapshot is attached.
	 */
	public static boolean canSnapAbort( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( ( vmVol.isBelongToPrimaryDG() ) ) return false;
		
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;
		if( vmVol.isdco() )
			return false;
		if( vmVol.isPrivateVolume() )	
			return false;
		
		int type = vmVol.getType();
		
		if( vmVol.isStopped())
			return false;
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
			
		IData volData = vmVol.getIData();
		    	
		if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
		    return false;
		    	
		if ( type == 6 ) 
			return false;
		
	        VmDiskGroup vmDg = vmVol.getDiskGroup();
		if ( vmDg != null )
		{
		    if ( vmDg.isLDMGroup() ) return false;
		    if ( vmDg.isLDMDiskGroup() ) return false;
		    if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
		}
		
		// With getHassnap true, OS type 0 returns true without the snap-ready test, while other OS
		// types also need isSnapReady. Without a snapshot the result is false.
		if (vmVol.getHassnap() ) { //fastsnap enabled
	            if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) return true;
		    if (vmVol.isSnapReady()) return true;
		}
		
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;
		
		return false;
	}
	/**
	 * nError codes: 1 for shredding or shrinking; 2 for LDM groups and for stopped, missing,
	 * unusable or formatting volumes; 3 for basic volumes, type 6 or too few mirrors. DCO,
	 * cluster-master and version refusals leave 0.
	 */
	public static boolean canAddLog( Vector vmVolumes )
	{
		nError = 0;
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBasicVolume() )
		{
			nError = 3;
			return false;
		}
		if( vmVol.isShredding() )
		{
			nError = 1;
			return false;
		}
		if( vmVol.isShrinking() )
		{
			nError = 1;
			return false;
		}

		IData volData = vmVol.getIData();
		    	
		if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
		        return false; 
	        
		if( vmVol.isdco() )	
			return false;
		
	        VmDiskGroup vmDg = vmVol.getDiskGroup();
		if ( vmDg != null )
		{
		    if ( vmDg.isLDMGroup() ) 
		    {
			nError = 2;		    
			return false;
		    }
		    if ( vmDg.isLDMDiskGroup() ) 
		    {
			nError = 2;
			return false;
		    }
		    
		    if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
		}
		
		if( vmVol.getType() == 6 )
		{
			nError = 3;
			return false;
		}
		if( vmVol.isStopped() )
		{
			nError = 2;
			return false;
		}
		if( vmVol.isMissing() || vmVol.isUnusable() )
		{
			nError = 2;
			return false;
		}
		// A single-mirror volume with a ready snapshot passes immediately, skipping the
		// mirror-count and formatting tests.
		if ( vmVol.getNummirrors() == 1 && vmVol.getHassnap() && vmVol.isSnapReady() ) 
			return true;
			
		// Otherwise a volume needs at least two mirrors unless it is type 1. A one-mirror type-1
		// volume passes this step; a one-mirror type-2 volume gets code 3.
		if ( vmVol.getNummirrors() <= 1 && vmVol.getType() != 1 )
		{
			nError = 3;
			return false;
		}
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )
		{
			nError = 2;
			return false;
		}
		return true;
	}
	/**
	 * After the same busy, cluster, DCO, type 6, health and disk-group gates as adding a log, the
	 * answer is whether the volume has a log.
	 */
	public static boolean canRemoveLog( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isShredding() )
			return false;
		if( vmVol.isShrinking() )
			return false;

		IData volData = vmVol.getIData();
		    	
		if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
		        return false; 
	        
		if( vmVol.isdco() )	
			return false;
		
		if( vmVol.getType() == 6 ) return false;
		
		if( vmVol.isStopped() )
			return false;
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;

		 VmDiskGroup vmDg = vmVol.getDiskGroup();
		 if ( vmDg != null )
		 	{
		     		if ( vmDg.isLDMGroup() ) return false;
		     		if ( vmDg.isLDMDiskGroup() ) return false;
		     		if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
		 	}

		
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )	
			return false;
		
		return vmVol.getHaslog();
	}
	/**
	 * nError codes: 3 for no disk group or one not imported; 1 for basic, boot, system, page-file,
	 * DCO, QLog or private volumes; 2 for formatting or shredding. Resource-configured and
	 * non-master cluster refusals leave 0.
	 */
	public static boolean canRemove( Vector vmVolumes )
	{
		nError = 0;
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		// The disk group of element 0 alone decides the imported test for the whole selection.
		VmDiskGroup vmDg = vmVol.getDiskGroup();
		
		if ( vmDg == null )
		{
		    nError = 3;
		    return false;
		}
		
		if ( ! vmDg.getImported() )
		{
		   nError = 3;
		    return false;
		}
		
		int size = vmVolumes.size();
		
		// The OS-type checks look at element 0 only, even for a multi-volume selection.
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
		{
			if( vmVol.isBasicVolume() )
			{
				nError = 1;
				return false;
			}
			else if( vmVol.isFormatting() )
			{
				nError = 2;
				return false;
			}
		}
		
		// For several volumes, only resource configuration and cluster mastership are checked, on
		// each volume. Boot, system, shredding and the similar checks run only for a single
		// volume.
		if( size > 1 )
		{
			for( int i = 0; i < size; i++ )
			{
				VmVolume vm = (VmVolume)vmVolumes.elementAt( i );
				if( vm.isResourceConfigured() ) return false;

                                IData volData = vm.getIData();
				if(vm.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
					return false;
			}
			return true;
		}
		else
		{	
			if( vmVol.isBootVolume() )
			{
				nError = 1;
				return false;
			}
			
			if( vmVol.isSystemVolume() )
			{
				nError = 1;
				return false;
			}
                    
			if( vmVol.isPageFileVolume() )
			{
				nError = 1;
				return false;
			}
			if( vmVol.isShredding() )
			{
				nError = 2;
				return false;
			}
			if( vmVol.isdco() )
			{
				nError = 1;
				return false;
			}
			if ( vmVol.isQLogDevice() )
			{
				nError = 1;
				return false;
			}
			if( vmVol.isPrivateVolume() )	
			{
				nError = 1;
				return false;
			}
			if ( vmVol.isResourceConfigured() )
				return false;

                        IData volData = vmVol.getIData();
			if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
				return false;
		}	
		return true;
	}
	/**
	 * Follows canRemove, but also refuses LDM groups with code 3 and, for OS type 0, shrinking
	 * volumes with code 2. A QLog device is refused with nError left at 0.
	 */
	public static boolean canShred( Vector vmVolumes )
	{
		nError = 0;
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		VmDiskGroup vmDg = vmVol.getDiskGroup();
		
		if ( vmDg == null )
		{
		    nError = 3;
		    return false;
		}
		if ( ! vmDg.getImported() )
		{
		   nError = 3;
		    return false;
		}
		if ( vmDg.isLDMGroup() )
		{
		    nError = 3;
		    return false;
		}
		
		int size = vmVolumes.size();
		
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
		{
			if( vmVol.isBasicVolume() )
			{
				nError = 1;
				return false;
			}
			else if( vmVol.isFormatting() )
			{
				nError = 2;
				return false;
			}
			else if( vmVol.isShrinking() )
			{
				nError = 2;
				return false;
			}
		}
		
		if( size > 1 )
		{
			for( int i = 0; i < size; i++ )
			{
				VmVolume vm = (VmVolume)vmVolumes.elementAt( i );
				if( vm.isResourceConfigured() ) 
					return false;
				IData volData = vm.getIData();
				if(vm.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
					return false;
			}
			return true;
		}
		else
		{	
			if( vmVol.isBootVolume() )
			{
				nError = 1;
				return false;
			}
			if( vmVol.isSystemVolume() )
			{
				nError = 1;
				return false;
			}
			if( vmVol.isPageFileVolume() )
			{
				nError = 1;
				return false;
			}
			if( vmVol.isShredding() )
			{
				nError = 2;
				return false;
			}
			if( vmVol.isdco() )
			{
				nError = 1;
				return false;
			}
			if ( vmVol.isQLogDevice() )
				return false;
			if( vmVol.isPrivateVolume() )	
			{
				nError = 1;
				return false;
			}
			if ( vmVol.isResourceConfigured() ) return false;
			IData volData = vmVol.getIData();
			if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
				return false;
		}	
		return true;
	}
	/**
	 * Only for OS types other than 0. A multi-selection is true if any volume is started; a single
	 * volume must be started and must not be DCO, QLog, type 6 or private.
	 */
	public static boolean canStop( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
				
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
			return false;
		
		int size = vmVolumes.size();
		
		if( size > 1 )
		{
			for( int i = 0; i < size; i++ )
			{
				VmVolume vm = (VmVolume)vmVolumes.elementAt( i );
				if( vm.isStarted() )
					return true;
			}
			return false;
		}	
		
		if( vmVol.isdco() )
			return false; 

		int type = vmVol.getType();

		if( vmVol.isQLogDevice() )
			return false;
		if( type == 6 )
			return false;
		if( !vmVol.isStarted() )
			return false;	
		if( vmVol.isPrivateVolume() )	
			return false;
		return true; 
	}
	
	/**
	 * Mirror of canStop for stopped volumes. A multi-selection is true if any volume is stopped,
	 * and OS type 0 is always refused.
	 */
	public static boolean canStart( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
				
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
			return false;
		
		int size = vmVolumes.size();
		
		if( size > 1 )
		{
			for( int i = 0; i < size; i++ )
			{
				VmVolume vm = (VmVolume)vmVolumes.elementAt( i );
				if( vm.isStopped() )
					return true;
			}
			return false;
		}	
		
		if( vmVol.isdco() )
			return false;
		
		int type = vmVol.getType();
		
		if( type == 6 )
			return false;
		if( !vmVol.isStopped() )
			return false;	
		
		return true;
	}
	
	/**
	 * A multi-selection is scanned in order: a shrinking volume returns false and a volume with
	 * nonzero alert flags returns true, whichever comes first. For [alerted, shrinking] the result
	 * is true; for [shrinking, alerted] it is false. A single volume needs no alert flags at all.
	 */
	public static boolean canRecover( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
				
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
			return false;
		
		int size = vmVolumes.size();
		
		if( size > 1 )
		{
			for( int i = 0; i < size; i++ )
			{
				VmVolume vm = (VmVolume)vmVolumes.elementAt( i );
				if( vm.isShrinking() )
					return false;
				if( vm.getAlertflags() != 0 )
					return true;
			}
			return false;
		}	
		
		if( vmVol.isdco() )
			return false;
		
		int type = vmVol.getType();
		
		if( type == 6 )
			return false;
		
		 VmDiskGroup objDg = vmVol.getDiskGroup();
	         if ( objDg != null && objDg.isLDMGroup() )
	    	       	return false;
		
		
		return true;
	}
	
	/**
	 * Only for OS type 0. After the gates, the result is true only when the volume is stopped,
	 * unusable or missing; every other state returns false.
	 */
	public static boolean canReactivate( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
				
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) != 0 )
			return false;
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isShredding() )
		{
			return false; 
		}
		if( vmVol.isShrinking() )
		{
			return false;
		}
		if( vmVol.isdco() )
		{
			return false;
		}
		if ( vmVol.getType() == 6 )
		{
			return false;
		}
	
	        VmDiskGroup vmDg = vmVol.getDiskGroup();
		if( vmDg == null )
			return false;
		if ( ! vmDg.getImported() )
			return false;
	 			
		if( vmDg.isLDMGroup() )
		{
	    	     return false;
	 	}

		if ( vmVol.isStopped() || vmVol.isUnusable() || vmVol.isMissing() )
		{
			return true;
		}
		else if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )
		{
			return false;
		}
		return false;
	}
	
	/**
	 * Only for OS type 0, and true only for a degraded volume that passes the layout test below.
	 */
	public static boolean canRepair( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
				
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) != 0 )
			return false;
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isShredding() )
		{
			return false; 
		}
		if( vmVol.isShrinking() )
		{
			return false;
		}
		if( vmVol.isDegraded() )
		{
			// && binds tighter than ||, so this reads: type 1, or more than one mirror outside an
			// LDM group. A degraded type-1 volume in an LDM group returns true; a degraded
			// two-mirror LDM volume does not.
			if( vmVol.getType() == 1 ||
                                vmVol.getNummirrors() > 1 && !vmVol.isBelongToLDMDG() )
				return true;
		}
				
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )
			return false;

		return false;
	}
	
	/**
	 * The only true result is a started volume with more than one plex. Every other path returns
	 * false, including the later disk-group and formatting checks.
	 */
	public static boolean canChangeUsage( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
				
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isBelongToLDMDG() )
			return false;
		if( vmVol.isBelongToW2k3LDMDG())
		    	return false;	
		if( vmVol.isRaid5() )
			return false;
	
		if( vmVol.isShredding() )
			return false; 
		if( vmVol.isShrinking() )
			return false;
			
		IData volData = vmVol.getIData();
		    	
		if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;
	
                if ( vmVol.isStarted() && vmVol.getPlexes() != null && vmVol.getPlexes().size() > 1 )
                                return true;
		
		 VmDiskGroup vmDg = vmVol.getDiskGroup();
		
		if ( vmDg != null )
		{
		    if ( vmDg.isLDMGroup() )
		 	return false;
		}
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )
			return false;
		
		return false;
	}
	/**
	 * Allows enabling FMR on one healthy, non-DCO volume whose disk group exists, is imported, is
	 * not LDM, and meets CURRENT_DG_VERSION.
	 */
	public static boolean canEnableFMR( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isShredding() )
			return false; 
		if( vmVol.isShrinking() )
			return false;
			
		IData volData = vmVol.getIData();
		    	
		if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;
		    	
		    	
		if( vmVol.isdco() )
			return false;	
		
		int type = vmVol.getType();
		
		if( type == 6 ) return false;
		
		
		// For OS types other than 0, volumes with a DCO child or an attached snapshot are refused.
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) != 0 )
		{	
		    if (vmVol.hasdcoChild()) 
			return false; 
		
		    if( vmVol.getHassnap() )
		    	return false;
		}
		
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
		
		
		VmDiskGroup vmDg = vmVol.getDiskGroup();
		
		if ( vmDg == null ) return false;
		
		if ( ! vmDg.getImported())  return false;
		
		if ( vmDg.isLDMGroup() ) return false;
		
		if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
		
		
		// For OS type 0, the volume must not be formatting, must not already have a DCO, and needs
		// at least two mirrors.
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
		{
			if( vmVol.isFormatting() )
				return false;
			
			if( vmVol.hasdco() )
				return false;
			
			if( vmVol.getNummirrors() <= 1 )
				return false;	
		}
		return true;
	}
	/**
	 * Allows disabling FMR under the same disk-group rules as enabling it, but only for a volume
	 * that has a DCO.
	 */
	public static boolean canDisableFMR( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isShredding() )
			return false; 
		if( vmVol.isShrinking() )
			return false;
		    	
		IData volData = vmVol.getIData();
		    	
		if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;
		    	
		    	
		if( vmVol.isdco() )
			return false;	
		
		int type = vmVol.getType();
		
		if( type == 6 ) return false;
		
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
		
		VmDiskGroup vmDg = vmVol.getDiskGroup();
		
		if ( vmDg == null ) return false;
		
		if ( ! vmDg.getImported())  return false;
		
		if ( vmDg.isLDMGroup() ) return false;
		
		if ( vmDg.getVersion() < CURRENT_DG_VERSION ) return false;
		
		
		// When no snapshot is attached, snapshot volumes and snap-ready volumes are refused.
		if ( ! vmVol.getHassnap() )
		{
		    if ( vmVol.isSnap() )
			return false;
		    if ( vmVol.isSnapReady() )
			return false;
		}	
		
		// True only when the volume has a DCO; everything after this returns false.
		if( vmVol.hasdco() )
			return true;
		
		if( ( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 ) && vmVol.isFormatting() )
			return false;
		
		return false;
	}
	/**
	 * Only for OS types other than 0: one volume that is not DCO, shrinking or type 6.
	 */
	public static boolean canPrepareForRestore( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( VxVmLibCommon.getOSType( vmVol.getIData() ) == 0 )
			return false;
		
		if( vmVolumes.size() > 1 )
			return false;
		
		if( vmVol.isdco() )
		{
			return false;
		}
		
		if( vmVol.isShrinking() )
		{
			return false;
		}
		
		 if ( vmVol.getType() == 6 ) return false;
		
		return true;
	}
	
	/**
	 * An empty vector or one volume passes; only null or more than one volume is refused.
	 */
	public static boolean canDiskView( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		
		if( vmVolumes.size() > 1 )
		{
			return false;
		}
		return true;
	}
	/**
	 * Any non-null vector, of any size including zero, passes.
	 */
	public static boolean canVolumeView( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		return true;
	}

	/**
	 * Allows cache operations on one dynamic volume that is not busy, DCO, QLog, private or SRL,
	 * in an imported non-LDM disk group or none.
	 */
	public static boolean canVolumeVxCacheOperation( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		VmVolume vmVol = (VmVolume)vmVolumes.elementAt(0);
		
		if( vmVolumes.size() > 1 )
		{
			return false;
		}
                if( vmVol.isBasicVolume() )
                {
                        return false;
                }
                if( vmVol.isShredding() )
                {
                        return false;
                }
                if( vmVol.isShrinking() )
                {
                        return false;
                }
                if( vmVol.isdco() )
                {
                        return false;
                }		
		if( vmVol.isQLogDevice() )
                {
                        return false;
                }
		if( vmVol.isPrivateVolume() )	
		{
			return false;
		}

		if( vmVol.isSRLVolume())
		{
			return false;
		}
		
                VmDiskGroup dg = vmVol.getDiskGroup();

		if(dg != null)
		{
			if(dg.isLDMGroup())
			{
				return false;
			}
			if((dg != null) && !dg.getImported())
			{
				return false;
			}	
		}	

		// The cache-driver test runs only when a misc object exists; with none, the volume passes.
		VmMisc misc = VmObjectFactory.getMiscObject(vmVol.getIData());
		if( misc != null )
		{
			if ( !misc.isCacheDriverInstalled() ) return false;
		}	
		return true;
	}
	/**
	 * True when any replicated-volume child, looked up through the volume's parent container, has
	 * RV_FLAG equal to VRAS_REPLICATED. No children, a null lookup or any exception (including a
	 * non-Uint32 flag value) gives false.
	 */
	private static boolean checkSRLVolume(VmVolume vm) {
	        int VRAS_REPLICATED = 4;
		
		try {
			IData volData = vm.getIData();
			Vector children =  volData.getChildren("vrts_vvr_replicatedvolume");
			if (children == null || children.size() <= 0) return false;
			Vector vRvt = volData.getParentContainer().getObjects(children);
			if (vRvt == null) return false;
			for (int j = 0; j < vRvt.size(); j++) {
			
 			Property p = ((IData) vRvt.elementAt(j)).getProperty("RV_FLAG");
		
			if (p != null && ((Uint32)p.getValue()).intValue() == VRAS_REPLICATED) return true;
							
			}
		} catch (Exception ex) {
		}
		return false;
	}	
	/**
	 * Read by canSnapShot and canSnapBack, which apply their extra gates only when the result
	 * equals VSS_MODE.
	 */
	public static long getVSSmode(VmVolume vmVol)
	{
	    long vssMode;
	    // On WIN32 the mode is forced to 0, so every "vssMode == VSS_MODE" test in this class is
	    // false there. Elsewhere the value comes from the snap policy on the misc object, and is 0
	    // when there is no misc object.
	    if (VxVmLibCommon.getPlatformType(vmVol.getIData())== VxVmLibCommon.PLATFORM_WIN32 ) {
	  	vssMode = 0x0;
	    } else {
	    	VmMisc misc = VmObjectFactory.getMiscObject(vmVol.getIData());
		vssMode = misc != null ? misc.getSnapPolicy() : 0x0;
	    }
	    return vssMode;
	}
	
	// Render context menu items enable.
	public static boolean canChangeFS( VmVolume vmVol )
	{
		// Takes one volume and does no null check. The checks form an else-if chain, so the first
		// match sets nError: 1 for stopped, unusable, missing, shrinking, read-only or formatting
		// volumes; 2 for DCO, shadow, boot, system or page-file volumes.
		nError = 0;
		int vxvmState = vmVol.getVxvmstate();
		// Each state is a bit in getVxvmstate, so a nonzero AND with any of the four VolState
		// masks refuses the volume, whatever other bits are set.
		if((vxvmState & VolState.stopped) != 0 || (vxvmState & VolState.unusable) != 0 || 
		   (vxvmState & VolState.missing) != 0 || (vxvmState & VolState.shrinking) != 0 )
		{
			nError = 1;
			return false;
		}
		
		if( vmVol.isReadOnly() )
		{
			nError = 1;
			return false;
		}
		else if( vmVol.isdco() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isShadow() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isFormatting() )
		{
			nError = 1;
			return false;
		}
		else if( vmVol.isBootVolume() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isSystemVolume() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isPageFileVolume() )
		{
			nError = 2;
			return false;
		}
		return true;
	}
	/**
	 * Only read-only and boot volumes are refused.
	 */
	public static boolean canSetFSLabel( VmVolume vmVol )
	{
		if( vmVol.isReadOnly() )
		{
			return false;
		}
		else if( vmVol.isBootVolume() )
		{
			return false;
		}
		return true;
	}
	/**
	 * Refuses LDM-group, DCO, shadow and formatting volumes, volumes in any of the four VolState
	 * states, and volumes whose disk group is LDM.
	 */
	public static boolean canCapMonitoring( VmVolume vmVol )
	{	
		if( vmVol.isBelongToLDMDG() )
			return false;

		if( vmVol.isdco() )
			return false;

		int vxvm_state = vmVol.getVxvmstate( );

		if((vxvm_state & VolState.stopped) != 0 || 
		   (vxvm_state & VolState.unusable) != 0 || 
		   (vxvm_state & VolState.missing) != 0 || 
		   (vxvm_state & VolState.shrinking)!= 0)
		{
			return false;
		}

		if( vmVol.isFormatting() )
			return false;
		if( vmVol.isShadow() )
			return false;

		
		VmDiskGroup vmDg = vmVol.getDiskGroup();
		if ( vmDg != null )
		{
			if ( vmDg.isLDMGroup() ) return false;
		}
		return true;
	}
	
	/**
	 * After the basic, LDM, system, boot, page-file, SRL, read-only and formatting exclusions,
	 * this is true only for NTFS volumes with isCapacityEnabled true.
	 */
	public static boolean canAutoGrow( VmVolume vmVol )
	{
	    	if ( vmVol.isBasicVolume() )
			return false;
			
	    	if( vmVol.isBelongToLDMDG() )
			return false;		
	    			
		if( vmVol.isSystem() )
		    return false;
		if( vmVol.isBoot() )
		    return false;
		if( vmVol.isPageFile() )
		    return false;
		if ( vmVol.isSRLVolume() )
		    return false;
		if( vmVol.isReadOnly() )
			return false;				
		if( vmVol.isFormatting() )
		    return false;	
		    
		if ( VxVmLibCommon.getFileSysType( vmVol.getIData() ) == VxVmLibCommon.FSYS_NT_NTFS 
	  	     && vmVol.isCapacityEnabled())
			return true;
			
		return false;
	}
	/**
	 * Same chain and codes as canChangeFS, except that read-only volumes are allowed.
	 */
	public static boolean canChangeDriveLetter( VmVolume vmVol )
	{
		nError = 0;
		int vxvmState = vmVol.getVxvmstate();
		if((vxvmState & VolState.stopped) != 0 || (vxvmState & VolState.unusable) != 0 || 
		   (vxvmState & VolState.missing) != 0 || (vxvmState & VolState.shrinking) != 0 )
		{
			nError = 1;
			return false;
		}
		
		if( vmVol.isdco() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isShadow() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isFormatting() )
		{
			nError = 1;
			return false;
		}
		else if( vmVol.isBootVolume() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isSystemVolume() )
		{
			nError = 2;
			return false;
		}
		else if( vmVol.isPageFileVolume() )
		{
			nError = 2;
			return false;
		}
		return true;
	}
	/**
	 * Refuses volumes in either kind of LDM group and basic volumes.
	 */
	public static boolean canAddComment( VmVolume vmVol )
	{
		if ( vmVol.isBelongToLDMDG() )
			return false;
		
	        if( vmVol.isBelongToW2k3LDMDG())
			return false;
		if( vmVol.isBasicVolume() )
			return false;
						
		return true;
	}


	/**
	 * Requires an existing, imported disk group and refuses basic, formatting, shredding, DCO,
	 * QLog and private volumes. It sets no nError.
	 */
	public static boolean canDelete(VmVolume vmVol)
	{
		VmDiskGroup vmDg = vmVol.getDiskGroup();
		if ( vmDg == null )
		{
		    return false;
		}
		if ( ! vmDg.getImported() )
		{
		    return false;
		}
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if( vmVol.isFormatting() )
		{
			return false;
		}
		if( vmVol.isShredding() )
		{
			return false;
		}
		if( vmVol.isdco() )
		{
			return false;
		}
		if( vmVol.isQLogDevice() )
			return false;
		if( vmVol.isPrivateVolume() )
		{
			return false;
		}
		return true;
	} 	
	/**
	 * Basic partitions only: started, not formatting, and NTFS or RAW. canShrinkPartition applies
	 * the identical test.
	 */
	public static boolean canExpandPartition( VmVolume vmVol )
	{
		if( !vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( !vmVol.isStarted() )
		{
			return false;
		}
		if( vmVol.isFormatting() )
		{
			return false;
		}
		if( !vmVol.isNTFSRAW() )
		{
			return false;
		}
		
		return true;
	}
	public static boolean canShrinkPartition( VmVolume vmVol )
	{
		if( !vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( !vmVol.isStarted() )
		{
			return false;
		}
		if( vmVol.isFormatting() )
		{
			return false;
		}
		if( !vmVol.isNTFSRAW() )
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Only the first disk of the volume is consulted: a partition style of 1 or an LDM device type
	 * of 2 refuses it. A volume with no disks passes.
	 */
	public static boolean canMakePartitionActive( VmVolume vmVol )
	{
		vmVol.getIData().getProperty("LDM VOLUME TYPE");
		
		if( !vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( vmVol.isCDRom() )
			return false;
		
		if ( vmVol.isActive() )
			return false;
		
		Vector vt = vmVol.getDisksForVolume();
		if ( vt != null && vt.size() > 0 )
		{
			VmDisk vm = (VmDisk)vt.elementAt(0);
			if ( vm != null )
			{
				if ( vm.getPartitionStyle() == 1L)
				    return false;
				if ( vm.getLDMDeviceType() == 2)
				    return false;    
			}    
		}
		return true;
	}
	/**
	 * nError is 1 for non-basic, CD-ROM, boot, system or page-file volumes and 2 for formatting
	 * ones. Partition-child, XError and disk refusals leave 0.
	 */
	public static boolean canDeletePartition( VmVolume vmVol )
	{nError = 0;
		if( !vmVol.isBasicVolume() )
		{
			nError =1;
			return false;
		}
		if ( vmVol.isCDRom() )
		{nError = 1;
			return false;
		}
		
		if ( vmVol.isBootVolume() )
		{
			nError = 1;
			return false;
		}
		
		if ( vmVol.isSystemVolume() )
		{
			nError = 1;
			return false;
		}
	    if( vmVol.isPageFileVolume() )
		{
			nError = 1;
			return false;
		}
		Vector vt = vmVol.getDisksForVolume();
		VmDisk disk = null;
		
		if ( vt != null && vt.size() > 0 )
		{
		    disk = (VmDisk)vt.elementAt(0);
		}
		
		// A volume whose getVolumeTypeInt is 2 is refused while it still has partition children;
		// an XError while reading them also refuses it.
		if ( vmVol.getVolumeTypeInt() == 2 )
		{
		    try {
		    IData volData = vmVol.getIData();
		    Vector vc = volData.getChildren("vrts_vxvm_partition");
		    if ( vc != null && vc.size() > 0 )
			return false;
		    } catch ( XError ex )
		    {
			return false;
		    }
		}
		// Disk checks use the first disk only: an MSCS resource disk or LDM device type 2 refuses
		// the volume.
		if ( disk != null )
		{
		    if ( disk.isMSCSResource() )
		    {
		    	return false;
		    }	

		    if ( disk.getLDMDeviceType() == 2) {
			return false;
		    }
		    
		}
		if( vmVol.isFormatting() )
		{
			nError = 2;
			return false;
		}
				
		return true;
	}
	
	/**
	 * True only for a started dynamic volume.
	 */
	public static boolean canSetAttribute( VmVolume vmVol )
	{
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( !vmVol.isStarted() )
		{
			return false;
		}
		return true;
	}
	
	/**
	 * True only for one healthy dynamic volume outside the primary group, not DCO and not raw,
	 * that has no diff areas yet.
	 */
	public static boolean canAddSStorage( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		
		if( vmVolumes.size() > 1 )
			return false;

		VmVolume vmVol = (VmVolume) vmVolumes.elementAt(0);
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if ( ( vmVol.isBelongToPrimaryDG() ) )
		    	return false;
		
		if( vmVol.isdco() )
			return false;

		if( vmVol.isStopped())
		{
			return false;
		}
		if( vmVol.isMissing() || vmVol.isUnusable() )
			return false;
		
		if (VxVmLibCommon.getFileSysType( vmVol.getIData()) == VxVmLibCommon.FSYS_RAW )
	    	    return false;
				
		if( !vmVol.hasDiffAreas())
			return true;
			
		return false;
	}
	/**
	 * True when the single selected volume has diff areas; an empty vector throws at elementAt(0).
	 * canResizeSStorage uses the same rule.
	 */
	public static boolean canRemoveSStorage( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;

		if( vmVolumes.size() > 1 )
			return false;
		if ( (((VmVolume) vmVolumes.elementAt(0)).hasDiffAreas())) 
		return true;
		return false;
	}
	public static boolean canResizeSStorage( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;

		if( vmVolumes.size() > 1 )
			return false;
		if ( (((VmVolume) vmVolumes.elementAt(0)).hasDiffAreas())) 
		return true;
		return false;
	}
	/**
	 * Differs from canSetFSLabel only by also refusing a raw file system.
	 */
	public static boolean canSetFSLable( VmVolume vmVol )
	{
		if( vmVol.isReadOnly() )
		{
			return false;
		}
		if( VxVmLibCommon.getFileSysType(vmVol.getIData()) == VxVmLibCommon.FSYS_RAW )
		{
			return false;
		}
		if( vmVol.isBootVolume() )
		{
			return false;
		}
		return true;
	}
	/**
	 * Allows one dynamic, non-LDM volume when the cluster-master rule allows it and its disk
	 * group, if present, is imported.
	 */
	public static boolean canChangeSiteBasedProperties( Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;
		
		VmVolume vmVol = (VmVolume) vmVolumes.elementAt(0);


		if( vmVolumes.size() > 1 )
			return false;
	
		if( vmVol.isBasicVolume() )
		{
			return false;
		}
		if( vmVol.isBelongToLDMDG() )
		{
			return false;
		}

		IData volData = vmVol.getIData();
		if(vmVol.isVolumeClusterShared() && volData != null && ! VxVmCommon.checkIsMaster(volData))
			return false;

		VmDiskGroup dg = vmVol.getDiskGroup();

		if(dg != null)
		{
			if(!dg.getImported())
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Needs exactly one volume in an existing, imported disk group that is not
	 * resource-configured.
	 */
	public static boolean canOfflineVolume(Vector vmVolumes )
	{
		if( vmVolumes == null ) return false;

		VmVolume vmVol = (VmVolume) vmVolumes.elementAt(0);


		if( vmVolumes.size() > 1 ) return false;

		VmDiskGroup dg = vmVol.getDiskGroup();

		if(dg == null) return false;
		if(!dg.getImported()) return false;

		if(vmVol.isResourceConfigured()) return false;

		return true;
	}

        /**
         * Like canOfflineVolume, but resource-configured volumes are allowed.
         */
        public static boolean canOnlineVolume(Vector vmVolumes )
        {
                if( vmVolumes == null ) return false;

                VmVolume vmVol = (VmVolume) vmVolumes.elementAt(0);


                if( vmVolumes.size() > 1 ) return false;

                VmDiskGroup dg = vmVol.getDiskGroup();

                if(dg == null) return false;
                if(!dg.getImported()) return false;

                return true;
        }


}
