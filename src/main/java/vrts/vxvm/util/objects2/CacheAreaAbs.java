/*
 * Reads cache-area properties from the wrapped data object and walks the object graph to find
 * related objects. The simple getters fall back to an empty string, zero, false or the online text
 * when a property is missing. The disk lookup and the parent lookup both use only the first
 * disk-group parent. The disk lookup also derives the backing volume's name from the cache area's
 * Name property, so both lookups depend on the same graph links.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.VxVmLibCommon;

public  class CacheAreaAbs extends VmObject
{

    CacheAreaAbs(IData dvalue)
            throws InvalidTypeException
    {
        super(dvalue);
    }

    public String getName()
    {
        Property p = data.getProperty("Name");
        if(p != null)
            return p.getValue().toString();
        else
            return "";
    }

    public long getSize()
    {
        // The size property is expected to hold a Uint64; a missing property reports 0 rather than
        // failing.
        Property p = data.getProperty("size");
        if(p != null)
            return ((Uint64)p.getValue()).longValue();
        else
            return 0L;
    }

    public String getState()
    {
        // Only a state value of exactly 0 gives the offline text; a missing property or any other
        // number, such as 1 or 5, leaves the online text.
        int state = 1;
        String statestr = VxVmLibCommon.resource.getText("CACHEAREASTATE_ONLINE");
        Property p = data.getProperty("vxvmstate");
        if(p != null)
        {
            state = Integer.parseInt(p.getValue().toString());
            if(state == 0)
                statestr = VxVmLibCommon.resource.getText("CACHEAREASTATE_OFFLINE");
        }
        return statestr;
    }

    public boolean isDefault()
    {
        boolean defaultvalue = false;
        Property p = data.getProperty("Default Cache");
        Bug.log("++++ isdefault " + p);
        // A missing property counts as not default; a present one must hold a Bool.
        if(p != null)
            defaultvalue = ((Bool)p.getValue()).booleanValue();
        return defaultvalue;
    }

    public String getGUID()
    {
        Property p = data.getProperty("CacheAreaGuid");
        if(p != null)
            return p.getValue().toString();
        else
            return "";
    }

    public Vector getDataVolumesOnCacheArea()
    {
        String cacheareaname = getName();
        return VmObjectFactory.getVolumesForCacheArea(data, cacheareaname);
    }

    /**
     * Finds the disks under the cache area's backing volume. For a cache area named ca1 it scans
     * the volumes of the first parent disk group for one named ca1_CV, ignoring case, and returns
     * that volume's disks. No parent, no match or a failed type check all give an empty vector.
     */
    public Vector getDisksForCacheArea()
    {
        Vector v = new Vector();
        Vector vol = new Vector();
        try
        {
            CacheArea cache = VmObjectFactory.createCacheArea(data);
            String cvname = cache.getName() + "_CV";
            Vector vc = VmObjectFactory.getParents(data, "vrts_vxvm_diskgroup");
            if(vc != null && vc.size() > 0)
            {
                VmDiskGroup vmdg = VmObjectFactory.createDiskGroup((IData)vc.elementAt(0));
                if(vmdg != null)
                {
                    Vector chvol = VmObjectFactory.getChildren(vmdg.getIData(), "vrts_vxvm_volume");
                    if(chvol != null)
                    {
                        for(int i = 0; i < chvol.size(); i++)
                        {
                            VmVolume currvol = VmObjectFactory.createVolume((IData)chvol.elementAt(i));
                            if(cvname.equalsIgnoreCase(currvol.getName()))
                            {
                                vol.add(currvol);
                                break;
                            }
                        }

                    }
                }
            }
            if(vol != null && vol.size() != 0)
            {
                VmVolume cvol = (VmVolume)vol.elementAt(0);
                v = cvol.getDisksForVolume();
            }
        }
        catch(InvalidTypeException ie)
        {
            // The failure is logged under getID and the empty vector is still returned.
            Bug.log(getID(), "Create CacheArea failed");
        }
        return v;
    }

    /**
     * Returns the first disk-group parent, or null when there is none or it fails the type check.
     */
    public VmDiskGroup getParentCachepool()
    {
        VmDiskGroup cachePool = null;
        try
        {
            Vector v = VmObjectFactory.getParents(data, "vrts_vxvm_diskgroup");
            if(v != null && v.size() > 0)
                cachePool = VmObjectFactory.createDiskGroup((IData)v.elementAt(0));
            return cachePool;
        }
        catch(InvalidTypeException ie)
        {
            return null;
        }
    }

    public final String getID() {
        //Internal instance ID
        return "CacheAreaAbs";
    }
}
