/*
 * Builds a request to grow a cache area by a vector of disks, stored under the same key the create
 * and shrink requests use.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

public class GrowCacheAreaOperation extends VmOperation
{

    public GrowCacheAreaOperation(VmObject vmobject)
    {
        super(0, 15007);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);
    }

    public final void setDiskList(Vector disks)
            throws XError
    {
        setParameter("daids", disks);
    }
}
