/*
 * Wraps a disk-group IData record and exposes its named properties as typed values. Each getter
 * looks a property up by name and casts its value to Bool, Int32, Uint32 or Uint64. When the
 * property is absent, the getter returns false, 0 or an empty string instead. Instance getters
 * read the data field inherited from VmDiskGroupAbs. Static getters take any IData, so callers can
 * read a record without building this wrapper. The ...Op methods each create an operation object
 * bound to this disk group.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.util.exceptions.InvalidTypeException;

/**
 * VmDiskGroup holds references to the IData object
 * for the object VrtsVxVMDiskGroup and exposes its properties as accessors.
 *
 * @see VmDiskGroupAbs
 */

public class VmDiskGroup extends VmDiskGroupAbs  {

	/**
	 * Java runs the super constructor first, so the type check happens afterwards. A record whose
	 * kind is not "vrts_vxvm_diskgroup" is rejected with InvalidTypeException.
	 */
	public VmDiskGroup(IData iData) throws InvalidTypeException {
		super(iData);
		if (!iData.isA("vrts_vxvm_diskgroup")) {
			throw new InvalidTypeException();
		}
	}

	public final String  toString()						{ return(getName()); }

    public final String getName()                       { return(super.getName()); }

	public final boolean getCurrent()
	{
		// Only a missing property yields the default. If the property is present but holds
		// something other than a Bool, the cast throws ClassCastException rather than returning
		// false.
		Property p = data.getProperty("current");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}

		return(false);
	}

	public final String getDgid()
	{
		Property p = data.getProperty("dgid");

		if (p != null) {
			// The value's own toString is used, whatever its wrapper type. A missing "dgid" gives
			// an empty string, not null.
			return(p.getValue().toString());
		}

		return("");
	}

	public final long getFreespace()
	{
		Property p = data.getProperty("freespace");

		if (p != null) {
			// The Uint64 wrapper is turned into a Java long with longValue. A missing property
			// reports zero free space.
			return(((Uint64)p.getValue()).longValue());
		}

		return(0);
	}

	public final boolean getHasalert()
	{
		Property p = data.getProperty("hasalert");
		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}

		return(false);
	}

	public final boolean getImported()
	{
		Property p = data.getProperty("imported");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}
		return(false);
	}

	public final int getNumdisks()
	{
		Property p = data.getProperty("numdisks");

		if (p != null) {
			return(((Int32)p.getValue()).intValue());
		}

		return(0);
	}

	public final int getNumvolumes()
	{
		Property p = data.getProperty("numvolumes");

		if (p != null) {
			return(((Int32)p.getValue()).intValue());
		}
		return(0);
	}

	/**
	 * Passes the inherited IData to the static overload, so the instance and static forms share
	 * one implementation of the "dgversion" read.
	 */
	public final int getDgversion()						{ return(getDgversion(getIData())); }

	public final boolean getRelocated()
	{
		Property p = data.getProperty("relocated");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}

		return(false);
	}

    /**
     * Return whether the diskgroup has SAN perspective enabled.
     *
     * @return boolean value indicating the SAN flag state
     */
    public final boolean getSanflag() {
        // Same lookup and default as the other Bool getters, written with a single return instead
        // of an early one.
        boolean isSanPerspective = false;
        Property p = data.getProperty("sanflag");
        if (p != null)
            isSanPerspective = (((Bool)p.getValue()).booleanValue());
        return isSanPerspective;
    }

	public final boolean getShared()
	{
		Property p = data.getProperty("shared");
		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}
		return(false);
	}

	/**
	 *
	 * @return boolean indicating whether the disk group is configured to a CVM resource
	 */
	public final boolean isResourceConfigured() {
		boolean resourceConfigured = false;
		// The key contains a space and must match the stored property name exactly. Any other
		// spelling finds nothing and yields false.
		Property p = data.getProperty("cluster shared"); 
		if (p != null) {
			resourceConfigured = ((Bool)p.getValue()).booleanValue();
		}
		return resourceConfigured;
	}
    
    /**
     *
     * @return boolean indicating whether the disk group is CVM diskgroup
     */
    
    public final boolean getCVM() {
      boolean isCVM = false;
      Property p = data.getProperty("LDM DG TYPE"); 
      if (p != null) {
          // The result is true only when the stored value equals 8. For example, a value of 4
          // gives false, and so does a missing property.
          isCVM =  (((Uint32)p.getValue()).longValue()==8L);
      }
      return isCVM;
    }

	public final boolean getDisabled()
	{
		Property p = data.getProperty("disabled");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}
		return(false);
	}

	public final long getSize()
	{
		Property p = data.getProperty("size");

		if (p != null) {
			return(((Uint64)p.getValue()).longValue());
		}

		return(0);
	}

	/**
	 *
	 * @return boolean indicating whether there are any thin disks
	 */
	public final boolean isThinDisks() {
		boolean thinPresent = false;
		// Returns false when getAllDisks gives null or an empty vector. Otherwise the loop stops
		// at the first disk whose TP type is 1. Every element is cast to VmDisk, so any other
		// element type throws ClassCastException.
		Vector disks = getAllDisks();
		if (disks != null && disks.size() > 0) {
			for (int i = 0; i<disks.size(); i++) {
				if (((VmDisk)disks.elementAt(i)).getTPType() == 1) {
					thinPresent = true;
					break;
				}
			}
		}
		return thinPresent;
	}

	/**
	 *
	 * @return boolean indicating whether there are any thinReclaimable disks
	 */
	public final boolean isThinReclaimableDisks() {
		boolean thinReclaimablePresent = false;
		Vector disks = getAllDisks();
		if (disks != null && disks.size() > 0) {
			for (int i = 0; i<disks.size(); i++) {
				// This scan matches type 2 only; a disk of type 1 does not count here. A group can
				// therefore report thin disks from isThinDisks while this method returns false.
				if (((VmDisk)disks.elementAt(i)).getTPType() == 2) {
					thinReclaimablePresent = true;
					break;
				}
			}
		}
		return thinReclaimablePresent;
	}

	/**
	 * Each call builds a fresh operation object around this wrapper and caches nothing. Two calls
	 * therefore return independent objects.
	 */
	public final VmDiskGroupClearUnrelocation clearUnrelocationOp() {
		return new VmDiskGroupClearUnrelocation(this);
	}
	public final VmDiskGroupDeport deportOp() {
		return new VmDiskGroupDeport(this);
	}
	public final VmDiskGroupDestroy destroyOp() {
		return new VmDiskGroupDestroy(this);
	}
	public final VmDiskGroupDowngrade_sandg downgradeSandgOp() {
		return new VmDiskGroupDowngrade_sandg(this);
	}
	public final VmDiskGroupImport importOp() {
		return new VmDiskGroupImport(this);
	}
	public final VmDiskGroupJoin joinOp() {
		return new VmDiskGroupJoin(this);
	}
	public final VmDiskGroupMove moveOp() {
		return new VmDiskGroupMove(this);
	}
	public final VmDiskGroupRecover recoverOp() {
		return new VmDiskGroupRecover(this);
	}
	public final VmDiskGroupRename renameOp() {
		return new VmDiskGroupRename(this);
	}
	public final VmDiskGroupSetactivation setactivationOp() {
		return new VmDiskGroupSetactivation(this);
	}
	public final VmDiskGroupSetcomment setcommentOp() {
		return new VmDiskGroupSetcomment(this);
	}
	public final VmDiskGroupSplit splitOp() {
		return new VmDiskGroupSplit(this);
	}
	public final VmDiskGroupUnrelocate_disk unrelocateDiskOp() {
		return new VmDiskGroupUnrelocate_disk(this);
	}
	public final VmDiskGroupUpgrade upgradeOp() {
		return new VmDiskGroupUpgrade(this);
	}
	public final VmDiskGroupUpgrade_sandg upgradeSandgOp() {
		return new VmDiskGroupUpgrade_sandg(this);
	}
	public final VmDiskGroupVolcreate volcreateOp() {
		return new VmDiskGroupVolcreate(this);
	}

	/**
	 * These static readers repeat the instance getters against the IData that is passed in. They
	 * do not check that the record is a disk group, unlike the constructor.
	 */
	public static final boolean getCurrent(IData iData)
	{
		Property p = iData.getProperty("current");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}

		return(false);
	}

	/**
	 * A missing "freespace" property returns 0, the same as the instance getter.
	 */
	public static final long getFreespace(IData iData)
	{
		Property p = iData.getProperty("freespace");

		if (p != null) {
			return(((Uint64)p.getValue()).longValue());
		}

		return(0);
	}

	public static final boolean getImported(IData iData)
	{
		Property p = iData.getProperty("imported");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}

		return(false);
	}

	/**
	 * The value is read as Int32. A present value of any other type throws ClassCastException.
	 */
	public static final int getNumdisks(IData iData)
	{
		Property p = iData.getProperty("numdisks");

		if (p != null) {
			return(((Int32)p.getValue()).intValue());
		}

		return(0);
	}

	public static final int getNumvolumes(IData iData)
	{
		Property p = iData.getProperty("numvolumes");

		if (p != null) {
			return(((Int32)p.getValue()).intValue());
		}

		return(0);
	}

	public static final boolean getShared(IData iData)
	{
		Property p = iData.getProperty("shared");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}

		return(false);
	}

	public static final boolean getDisabled(IData iData)
	{
		Property p = iData.getProperty("disabled");

		if (p != null) {
			return(((Bool)p.getValue()).booleanValue());
		}

		return(false);
	}

	/**
	 * getDgversion on the instance delegates here, so changing the key or the default affects both
	 * forms.
	 */
	public static final int getDgversion(IData iData)
	{
		Property p = iData.getProperty("dgversion");

		if (p != null) {
			return(((Int32)p.getValue()).intValue());
		}

		return(0);
	}

	public static final long getSize(IData iData)
	{
		Property p = iData.getProperty("size");

		if (p != null) {
			return(((Uint64)p.getValue()).longValue());
		}

		return(0);
	}

	/**
	 * Has no instance counterpart in this class. The Uint64 "bits" value is returned as a long, or
	 * 0 when the property is absent.
	 */
	public static final long getBits(IData iData)
	{
		Property p = iData.getProperty("bits");

		if (p != null) {
			return(((Uint64)p.getValue()).longValue());
		}

		return(0);
	}

	/**
	 * Like the other ...Op methods, this creates a new operation object on every call.
	 */
	public final VmDiskGroupGetfields getfieldsOp() {
		return new VmDiskGroupGetfields(this);
	}

    public final VmDiskGroupStatistics statisticsOp() {
        return new VmDiskGroupStatistics(this);
    }


}
