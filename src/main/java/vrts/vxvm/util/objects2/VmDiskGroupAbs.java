/*
 * Wraps a disk group's IData property set and derives display values from it: type, status,
 * version, recovery and count strings, read from properties such as "LDM DG TYPE", "dgversion" and
 * "vxvmstate" and turned into resource text. Related objects are gathered by walking the object
 * tree through VmObjectFactory: disks, subdisks, volumes with their DCO volumes, relocated
 * subdisks, controllers and enclosures. It also relays disk group events to registered listeners.
 * A VmDiskGroupWatcher is created when the first listener registers and released by cleanup when
 * the last one leaves. Static IData variants compute some of the same strings without an instance,
 * and subclasses supply the abstract getters.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.event.VmDiskGroupListener;
import vrts.vxvm.util.event.VmDiskGroupWatcher;

/**
 * Base class from which the disk group classes are derived.
 */
abstract class VmDiskGroupAbs extends VmObject implements VmDiskGroupListener {
    /**
     * Created only when the first disk group listener registers, and set back to null by cleanup.
     */
    protected VmDiskGroupWatcher dgwatcher;
    /**
     * Listeners that this object relays watcher events to. Its size decides when the watcher is
     * created and when it is cleaned up, and null entries are dropped during a relay pass.
     */
    protected Vector dglisteners = new Vector();

    /**
     * Constructor
     * @param data - The IData to be used for this object
     */
    VmDiskGroupAbs(IData data)
	throws InvalidTypeException {
	super(data);
    } // End of constructor

    /**
     * Supplied by subclasses and used below by the status, count and version strings.
     */
    abstract boolean getHasalert();
    abstract boolean getImported();
    abstract boolean getDisabled();
    abstract int getNumdisks();
    abstract int getNumvolumes();
    abstract int getDgversion();
    abstract boolean getCurrent();


    /**
     * Returns the "Name" property's toString(), or an empty string when the property is absent.
     */
    public String getRawName() {
        String rval = "";
        Property prop = data.getProperty("Name");
        if(prop != null)
            rval = prop.getValue().toString();

        return(rval);

    }
    /**
     * Basic disk groups return their child disks; all other disk groups
     * return the imported disks.
     */
    public Vector getDisks() {
        Vector returnDiskVector = null;
	if(isBasicDiskGroup() ) {
	    Vector children = VmObjectFactory.getChildren(data, "vrts_vxvm_disk");
            returnDiskVector = VmObjectFactory.createDisks(children);
        }
        else
            returnDiskVector = VmObjectFactory.getImportedDisks(this);
        return  returnDiskVector;
    }

    /* Get all subdisks of all disks in the diskgroup */
    public Vector getSubdisksForDg(){
        // Concatenates each disk's subdisks in getDisks order, so it relies on getDisks returning
        // a non-null Vector of VmDisk.
        Vector svect = new Vector();
        Vector dvect;
        dvect = getDisks();

        for(int i=0;i<dvect.size();i++){
            VmDisk d = (VmDisk)(dvect.elementAt(i));
            svect.addAll(d.getSubdisks());
        }
        return svect;
    }

    /**
     * Unlike getDisks, this always uses the child disks and does not depend on the group type.
     */
    public Vector getAllDisks() {
        return  VmObjectFactory.createDisks(
                    VmObjectFactory.getChildren(data,"vrts_vxvm_disk"));
    }

    public String getDiskGroupType() {
	// Starts from the dynamic text. When getOSType is 0 and "LDM DG TYPE" exists, code 0 replaces
	// it with the basic text and the other listed codes append a space and a qualifier. For
	// example, code 3 gives the dynamic text, a space, then the primary text. Codes not listed,
	// such as 9 (which isCachePoolDiskGroup tests), keep the plain dynamic text.
	String rval = VxVmLibCommon.resource.getText("DG_DYNAMIC_ID");

	if(VxVmLibCommon.getOSType(data) == 0) {
	    Property prop = data.getProperty("LDM DG TYPE");
	    if (prop != null) {
		long dgtype = ((Uint32)  prop.getValue()).longValue();
		if (dgtype == 0L) {
		    rval = VxVmLibCommon.resource.getText("DG_BASIC_ID");
		} else if (dgtype == 2L) {
                    // For code 2, isLDMDiskGroup (dgversion 20) chooses between the LDM cluster
                    // qualifier and the plain cluster qualifier.
                    if(isLDMDiskGroup()){
                        StringBuilder buffer = new StringBuilder();
                        buffer.append(rval).append(" ");
                        buffer.append(VxVmLibCommon.resource.getText("DG_SECONDARY_LDM_CLUSTER_ID"));
                        rval = buffer.toString();
                    }
                    else{
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(rval).append(" ");
                    buffer.append(VxVmLibCommon.resource.getText("DG_CLUSTER_ID"));
                    rval = buffer.toString();
                }

		} else if (dgtype == 3L) {
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(rval).append(" ");
                    buffer.append(VxVmLibCommon.resource.getText("DG_PRIMARY_ID"));
                    rval = buffer.toString();
		} else if (dgtype == 4L) {
		    // Code 4 has four possible qualifiers, chosen first by the "private" flag and then by
		    // whether dgversion is 20.
		    if (getPrivate()) {
                        if(isLDMDiskGroup()){
                            StringBuilder buffer = new StringBuilder();
                            buffer.append(rval).append(" ");
                            buffer.append(VxVmLibCommon.resource.getText("DG_SECONDARY_LDM_PRIVATE_ID"));
                            rval = buffer.toString();
                        }else{
                        StringBuilder buffer = new StringBuilder();
                        buffer.append(rval).append(" ");
                        buffer.append(VxVmLibCommon.resource.getText("DG_SECONDARY_PRIVATE_ID"));
                        rval = buffer.toString();
                    }
                    }
		    else {
                        if(isLDMDiskGroup()){
                            StringBuilder buffer = new StringBuilder();
                            buffer.append(rval).append(" ");
                            buffer.append(VxVmLibCommon.resource.getText("DG_SECONDARY_LDM_ID"));
                            rval = buffer.toString();
                        }
                        else{
                        StringBuilder buffer = new StringBuilder();
                        buffer.append(rval).append(" ");
                        buffer.append(VxVmLibCommon.resource.getText("DG_SECONDARY_ID"));
                        rval = buffer.toString();
                    }
                    }
		} else if (dgtype == 5L) {
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(rval).append(" ");
                    buffer.append(VxVmLibCommon.resource.getText("DG_UNKNOWN_ID"));
                    rval = buffer.toString();
		} else if (dgtype == 7L) {
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(rval).append(" ");
                    buffer.append(VxVmLibCommon.resource.getText("DG_LDM_ID"));
                    rval = buffer.toString();
		} else if( dgtype == 8L) {
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(rval).append(" ");
                    buffer.append(VxVmLibCommon.resource.getText("DG_CLUSTER_SHARED_ID"));
                    rval = buffer.toString();
		}
	    }
	} else {
	    // For any other OS type, only the presence of "dgid" matters and its value is ignored.
	    Property prop = data.getProperty("dgid");
	    if (prop == null) {
		rval = VxVmLibCommon.resource.getText("DG_BASIC_ID");
	    } else {
		rval = VxVmLibCommon.resource.getText("DG_DYNAMIC_ID");
	    }
	}

	return(rval);

    }




    /**
     * The cast requires the runtime object to be a VmDiskGroup, because the factory method takes
     * that type.
     */
    public Vector getDissociatedPlexes() {
        return VmObjectFactory.getDissociatedPlexes((VmDiskGroup)this);
    }




    /**
     * True only when getOSType is 0 and the type code is 0; a missing property gives false.
     */
    public boolean isBasicDiskGroup() {

	if(VxVmLibCommon.getOSType(data) == 0) {
	    Property prop = data.getProperty("LDM DG TYPE");
	    if (prop == null) {
                return false;
            }
	    long dgtype = ((Uint32) prop.getValue()).longValue();
	    if (dgtype == 0L) {
                return true;
            }
	}
	return false;
    }


    /**
     * True only for type code 3 when getOSType is 0.
     */
    public boolean isPrimaryGroup() {
        if(VxVmLibCommon.getOSType(data) != 0) {
            return false;
        }
        Property prop = data.getProperty("LDM DG TYPE");
        if (prop == null) {
            return false;
        }
        long dgtype = ((Uint32) prop.getValue()).longValue();
        if (dgtype == 3L)
            return true;
        else
            return false;
    }



    /**
     * True only for type code 2 when getOSType is 0.
     */
    public boolean isClusterDiskGroup() {

	if(VxVmLibCommon.getOSType(data) == 0) {
	    Property prop = data.getProperty("LDM DG TYPE");
	    if (prop == null) {
                return false;
            }
	    long dgtype = ((Uint32) prop.getValue()).longValue();
	    if (dgtype == 2L)
		    {
                return true;
            }
	}
	return false;
    }


    /**
     * Unlike the sibling checks, this one skips the OS type test and matches code 7. It is
     * separate from isLDMDiskGroup, which tests dgversion.
     */
    public boolean isLDMGroup() {
	Property prop = data.getProperty("LDM DG TYPE");
	if (prop == null)
	    return false;

	long dgtype = ((Uint32) prop.getValue()).longValue();

	if (dgtype == 7L)
	    return true;
	else
	    return false;
    }


    /**
     * Returns true if this is a cache pool disk group, else false.
     */
    public boolean isCachePoolDiskGroup() {

	// True only for type code 9 when getOSType is 0.
	if(VxVmLibCommon.getOSType(data) == 0) {
	    Property prop = data.getProperty("LDM DG TYPE");
	    if (prop == null) {
                return false;
            }
	    long dgtype = ((Uint32) prop.getValue()).longValue();

	    if (dgtype == 9L)
	      {
                return true;
              }
	}
	return false;
    }


    /**
     * True only for type code 5 when getOSType is 0.
     */
    public boolean isUnknownGroup() {

	if(VxVmLibCommon.getOSType(data) != 0) {
	    return false;
	}
	Property prop = data.getProperty("LDM DG TYPE");
	if (prop == null) {
            return false;
        }
	long dgtype = ((Uint32) prop.getValue()).longValue();
	if (dgtype == 5L) {
            return true;
        }
	else {
            return false;
        }
    }




    /**
     * The checks run in this order: not imported gives deported; imported and disabled gives
     * disabled; otherwise a vxvmstate of 1 gives reclaiming, and anything else gives imported. The
     * static variant below skips the reclaiming check.
     */
    public  String getDiskGroupStatus() {
	boolean imported = getImported();
	String status;
	if (imported) {
            if(getDisabled()) {
	    	status = VxVmLibCommon.resource.getText("DG_DISABLED_ID");
            } else {
                if(getVxvmstate()  == 1){
                    status = VxVmLibCommon.resource.getText("DG_RECALIMING");
                }
                else{
                    status = VxVmLibCommon.resource.getText("DG_IMPORT_ID");
                }
            }

	}else {
            status = VxVmLibCommon.resource.getText("DG_DEPORT_ID");
        }
	return status;
    }

    /*
     * Returns the vxvmstate attribute of the DG, 1 while reclaiming.
     */
    public int getVxvmstate() {
      // Defaults to 0 when the property is absent, so a group with no state reads as not
      // reclaiming.
      int val = 0;
      Property prop;
      prop = data.getProperty("vxvmstate");
      if (prop != null) {
          val = ((Int32) prop.getValue()).intValue();
      }
      return  val;
    }


    public String getDiskNumString() {
	// Gives the decimal form of the count, so 3 disks yields "3".
	int numDisks = getNumdisks();
	Integer integer = new Integer(numDisks);
	return integer.toString();
    }

    public String getVolumeNumString() {
	int numVolumes = getNumvolumes();
	Integer integer = new Integer(numVolumes);
	return integer.toString();
    }

    /**
     * Returns "-" for a group that is not imported, even when it is current. getCurrent is still
     * called first in every case.
     */
    public String getVersionString() {
	String version = "";
	boolean latest_version = getCurrent();
        if ( !getImported() )
        {
          version = "-";
        }
	else if (latest_version) {
	   version =  VxVmLibCommon.resource.getText("DG_CURRENT");
	}else {
            version =  VxVmLibCommon.resource.getText("DG_NEEDS_UPGRADING");
        }
	return version;
    }





    public String getRecoveryString() {
	// Returns null rather than an empty string when "need_recovery" is absent, so callers must
	// handle null. getNeedRecovery returns false in that case instead.
	String recovery = null;
	Property prop = data.getProperty("need_recovery");
	if (prop != null) {
	    boolean needRecovery = ((Bool) prop.getValue()).booleanValue();
	    if (needRecovery) {
                recovery =  VxVmLibCommon.resource.getText("TRUE_ID");
            } else {
                recovery = VxVmLibCommon.resource.getText("FALSE_ID");
            }
        }
	return recovery;
    }



    public Vector getVolumes() {
	return VmObjectFactory.getVolumes((VmDiskGroup)this);
    }

    /**
     * This function returns the Dcos object(if it exists) after every volume object
     * in the Vector of Volume objects.
     */
    public Vector getVolumesAndDcos() {
        // Each volume is followed by its DCO volume, if it has one. For example, volumes [A, B]
        // where A has DCO D give [A, D, B]. Only the first id in dcoChild is used. The DCO is
        // skipped when its IData is not found or is not a vrts_vxvm_base_volume, and a creation
        // failure is logged while the volume itself stays in the list.
        Vector volumesAndDcos = new Vector();
        Vector volumes = this.getVolumes();

        for(int index = 0; index < volumes.size(); index ++){
            VmVolume currentVolume = (VmVolume)volumes.elementAt(index);

            //add the Volume object to the vector.
            volumesAndDcos.addElement(currentVolume);

            Vector dcoChild = currentVolume.getdcoChild();
            if(dcoChild != null && dcoChild.size() > 0){
                VxObjID vxid = (VxObjID)dcoChild.elementAt(0);
                IData dcoOM = VmObjectFactory.getIDataFromId(currentVolume.getIData(),vxid);
                if(dcoOM != null){
                    if(dcoOM.isA("vrts_vxvm_base_volume")){
                        try{
                            // Now add the DCO volume to the vector
                            volumesAndDcos.addElement(VmObjectFactory.createVolume(dcoOM));

                        } catch(InvalidTypeException ite){
                            Bug.log(this, ite);
                        }
                    }
                }
             }
        }

        return volumesAndDcos;
    }

    public Vector getRelocatedSubdisks() {
        // When getOSType is 0, the direct children are returned as getChildren gives them, and a
        // null result becomes an empty Vector.
        if(VxVmLibCommon.getOSType(data) == 0) {
    	    Vector relocated = VmObjectFactory.getChildren(data, "vrts_vxvm_subdisk_relocated");
    	    if (relocated == null)
        	relocated = new Vector();
    	    return relocated;
    	}
        //Otherwise tunnel down to the subdisk objects.
        Vector childSdr = VmObjectFactory.getObjects(data, "vrts_vxvm_subdisk_relocated");
        if(childSdr == null || childSdr.size() <= 0)
            return new Vector();

        //Else walk down and collect from the disks.
        Vector disks, rv, subdisks, relocatedChildren;
        disks = getDisks();
        if(disks == null || disks.size() <= 0)
            return new Vector();
        rv = new Vector();
        for(int i = 0; i < disks.size(); i++) {
            VmDisk vmD = (VmDisk)disks.elementAt(i);
            subdisks = vmD.getSubdisks();
            for(int j = 0; j < subdisks.size(); j++) {
                VmSubdisk vsd = (VmSubdisk)subdisks.elementAt(j);
                relocatedChildren = VmObjectFactory.getChildren(vsd.getIData(), "vrts_vxvm_subdisk_relocated");
                // Takes only the first relocated child of each subdisk.
                if(relocatedChildren != null && relocatedChildren.size() > 0)
                    rv.add(relocatedChildren.elementAt(0));
            }
        }
        return rv;
    }


    /**
     * The listener is first registered with the superclass as an object listener. On the first
     * disk group listener, a watcher is created with this object as its listener, so watcher
     * events reach the relay methods below. Adding the same listener twice stores it twice, and it
     * then receives each event twice.
     */
    public void addDiskGroupListener(VmDiskGroupListener listener) {
	super.addObjectListener(listener);
	if (dglisteners.size() == 0) {
	    // Create a watcher
	    dgwatcher = new VmDiskGroupWatcher((VmDiskGroup)this);
	    dgwatcher.addDiskGroupListener(this);
	}
	dglisteners.add(listener);
    }

    /**
     * Removing the last listener calls cleanup, which drops the watcher. A later add creates a new
     * one.
     */
    public void removeDiskGroupListener(VmDiskGroupListener listener) {
	dglisteners.remove(listener);
	super.removeObjectListener(listener);
	if (dglisteners.size() == 0) {
	    // Cleanups
	    cleanup();
	}
    }

    public void addDisk(VmDiskGroup dg, VmDisk disk) {
	// Forwards the event to each listener in order. A null entry is removed in place and the index
	// stepped back so the element shifted into its slot is not skipped: for [L1, null, L2], ii=1
	// removes the null, drops to 0, then reaches L2 at 1.
	for (int ii=0; ii < dglisteners.size(); ii++) {
	    VmDiskGroupListener listener = (VmDiskGroupListener)dglisteners.elementAt(ii);
	    if (listener != null)
		listener.addDisk(dg, disk);
	    else {
		dglisteners.removeElementAt(ii);
		ii--;
	    }
	}
    }

    public void removeDisk(VmDiskGroup dg, VxObjID disk) {
	for (int ii=0; ii < dglisteners.size(); ii++) {
	    VmDiskGroupListener listener = (VmDiskGroupListener)dglisteners.elementAt(ii);
	    if (listener != null)
		listener.removeDisk(dg, disk);
	    else {
		dglisteners.removeElementAt(ii);
		ii--;
	    }
	}
    }


    public void dissociatePlex(VmPlex plex) {
	// Uses the same relay and null-pruning pattern as addDisk.
	for(int i=0;i < dglisteners.size();i++) {
	    VmDiskGroupListener listener = (VmDiskGroupListener)dglisteners.elementAt(i);
	    if (listener !=null) {
		listener.dissociatePlex(plex);
	    } else {
		dglisteners.removeElementAt(i);
		i--;
	    }
	}
    }





    public void addVolume(VmDiskGroup dg, VmVolume vol) {
	for (int ii=0; ii < dglisteners.size(); ii++) {
	    VmDiskGroupListener listener = (VmDiskGroupListener)dglisteners.elementAt(ii);
	    if (listener != null)
		listener.addVolume(dg, vol);
	    else {
		dglisteners.removeElementAt(ii);
		ii--;
	    }
	}
    }

    public void removeVolume(VmDiskGroup dg, VxObjID vol) {
	for (int ii=0; ii < dglisteners.size(); ii++) {
	    VmDiskGroupListener listener = (VmDiskGroupListener)dglisteners.elementAt(ii);
	    if (listener != null)
		listener.removeVolume(dg, vol);
	    else {
		dglisteners.removeElementAt(ii);
		ii--;
	    }
	}
    }


    protected void finalize() throws Throwable {
	// Releases the watcher when the object is collected while listeners are still registered.
	cleanup();
	super.finalize();
    }

    public void cleanup() {
	// The null check and reset let cleanup be called repeatedly without cleaning the same watcher
	// twice.
	if (dgwatcher != null) {
	    // Cleanup the dgwatcher
	    dgwatcher.cleanup();
	    dgwatcher = null;
	}
	super.cleanup();
    }

    public boolean getPrivate()  {
	// Returns false when the "private" property is absent.
	Property prop = data.getProperty("private");
	if (prop != null) {
	    return ((Bool) prop.getValue()).booleanValue();
	}
	return false;
    }




    public boolean isLDMDiskGroup() {
        boolean val = false;
        // True only when "dgversion" exists and equals 20. getDiskGroupType uses this to choose
        // the LDM qualifiers.
        Property prop = data.getProperty("dgversion");
	if (prop != null) {
            if(((Int32)prop.getValue()).intValue() == 20)
		val = true;
        }
        return val;
    }



    public int getVersion() {
        int val = 0;
        // Returns 0 when the property is absent. getVersionNumber then gives "0", whereas the
        // static variant gives "-".
        Property prop = data.getProperty("dgversion");
	if (prop != null) {
          val = ((Int32)prop.getValue()).intValue();
        }
        return val;
    }

    public String getVersionNumber() {
	int version = getVersion();
	Integer integer = new Integer(version);
	return integer.toString();
    }

    public boolean isDGSJSupported(){
        boolean supportsDGSJ = false;
        // Compares the string form of each GUID from queryInterfaces case-insensitively against
        // one fixed interface GUID, and stops at the first match.
        Vector iFaces = data.queryInterfaces();
        String targetIFace = new String("{616cba80-1dd2-11b2-9623-0800209ead9c}");
        for(int i=0;i<iFaces.size();i++){
            if(((GUID)iFaces.elementAt(i)).toString().equalsIgnoreCase(targetIFace)){
                supportsDGSJ = true;
                break;
            }
        }
        return supportsDGSJ;
    }

    //Function to find out whether disk/diskgroup is a MSCS resource
    public boolean isMSCSResource() {
        // Returns false when "cluster resource" is absent.
        Property prop = data.getProperty("cluster resource");
        boolean isMSCS_Resource = false;
        if (prop != null)
            isMSCS_Resource = ((Bool)prop.getValue()).booleanValue();

        return isMSCS_Resource;
    }

    /**
     * Method returns Controllers.
     */
    public Vector getControllers(){
        // Follows a chain: disks, then their vrts_dmp_path children, then the path IData resolved
        // from ids, then path objects, then their parents, then the parent IData resolved from
        // ids, then controller objects. Each call rebuilds the chain from getDisks.
        Vector localDisks = getDisks();
        Vector localDmpPaths  = VmObjectFactory.getChildren(localDisks, "vrts_dmp_path");
        Vector localDMPControllers = VmObjectFactory.getParents(
                VmObjectFactory.createPaths(
                VmObjectFactory.getIDataFromId(data,
                localDmpPaths)));

        Vector localControllers =
                 VmObjectFactory.createControllers(
                    VmObjectFactory.getIDataFromId(data,
                    localDMPControllers));

         return localControllers;
    }

    /* Method returns Enclosures */
    public Vector getEnclosures() {
        // Takes the parents of the controllers from getControllers, resolves them to IData, and
        // wraps them as enclosures.
        Vector localControllers = getControllers();
        Vector localDMPEnclosures = VmObjectFactory.getParents(
                    localControllers);
        Vector localEnclosures = VmObjectFactory.createEnclosures(
                    VmObjectFactory.getIDataFromId(data,
                    localDMPEnclosures));

        return localEnclosures;
    }

/**
 * This function is called to get the NeedRecovery property of the object
 * it returns true if disk group need recover property is set to true.
 */

   public boolean getNeedRecovery(){
        // Unlike getRecoveryString, a missing property gives false rather than null.
        boolean val = false;
        Property prop = data.getProperty("need_recovery");
        if (prop != null) {
          val = ((Bool) prop.getValue()).booleanValue();
        }
        return val;
    }


    /**
     * Get comment attribute
     */
    public String getComment() {
	// Returns an empty string when "comment" is absent.
	String comment = "";
	Property prop = data.getProperty("comment");
	if (prop != null)
	    comment = prop.getValue().toString();

	return comment;
    }


    public static String getDiskGroupStatus(IData dg) {
	// Unlike the instance method, there is no reclaiming case here; imported groups are either
	// disabled or imported.
	boolean imported = VmDiskGroup.getImported(dg);
	String status;
	if (imported) {
            if(VmDiskGroup.getDisabled(dg)) {
	    status = VxVmLibCommon.resource.getText("DG_DISABLED_ID");
            } else {
	    status = VxVmLibCommon.resource.getText("DG_IMPORT_ID");
        }

	}else {
            status = VxVmLibCommon.resource.getText("DG_DEPORT_ID");
        }
	return status;
    }

    public static String getDiskNumString(IData dg) {
	// Reads the count through VmDiskGroup's static helper and returns its decimal form.
	int numDisks = VmDiskGroup.getNumdisks(dg);
	Integer integer = new Integer(numDisks);
	return integer.toString();
    }

    public static String getVolumeNumString(IData dg) {
	int numVolumes = VmDiskGroup.getNumvolumes(dg);
	Integer integer = new Integer(numVolumes);
	return integer.toString();
    }


    public static String getVersionString(IData dg) {
	// Follows the same rule as the instance method: "-" when not imported, otherwise current or
	// needs upgrading.
	String version = "";
	boolean latest_version = VmDiskGroup.getCurrent(dg);
        if ( !VmDiskGroup.getImported(dg) )
        {
          version = "-";
        }
	else if (latest_version) {
	   version =  VxVmLibCommon.resource.getText("DG_CURRENT");
	}else {
            version =  VxVmLibCommon.resource.getText("DG_NEEDS_UPGRADING");
        }
	return version;
    }

    public static String getVersionNumber(IData dg) {
	// A version of 0 gives "-", and any other value gives its decimal form.
	int version = VmDiskGroup.getDgversion(dg);
	if (version == 0 )
        {
		return "-";
        }
	return Integer.toString(version);
    }

    public static String getDiskGroupType(IData dg) {
        // Only the presence of "dgid" decides the result. The "LDM DG TYPE" codes used by the
        // instance method are not consulted.
        String type;
	Property prop = dg.getProperty("dgid");
	if (prop == null) {
            type = VxVmLibCommon.resource.getText("DG_BASIC_ID");
        } else {
            type = VxVmLibCommon.resource.getText("DG_DYNAMIC_ID");
        }
	return type;
    }

    public static int getVxtf_emc_diskgroup_type(IData dg) {
	// Reads a Uint32 property and returns it as an int, or 0 when the property is absent.
	int val = 0;
	Property prop = dg.getProperty("vxtf_emc_diskgroup_type");
	if (prop !=  null) {
          val = ((Uint32) prop.getValue()).intValue();
        }
	return val;
    }

    public static boolean getPrivate(IData self)  {
	// Returns false when "private" is absent from the given IData.
	Property prop = self.getProperty("private");
	if (prop != null) {
          return ((Bool) prop.getValue()).booleanValue();
        }
	return false;
    }


    /**
     * Returns the vrts_vxvm_subdisk_relocated objects
     * related to the objects in this diskgroup.
     */

    public Vector getRelocatedObjects(){
			// Uses only the direct children, wrapped by createRelocatedObjects, whatever the OS
			// type. getRelocatedSubdisks may instead walk down through the subdisks.
			Vector vObjs = VmObjectFactory.getChildren(data,"vrts_vxvm_subdisk_relocated");
			return VmObjectFactory.createRelocatedObjects(vObjs);
		}


            public boolean isReclaiming() {
        // True only when vxvmstate is 1, which is the same value that getDiskGroupStatus reports
        // as reclaiming.
        if (getVxvmstate()  == 1){
            return true;
        }
        else{
            return false;
        }

    }




}
