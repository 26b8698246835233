/*
 * Builds a request to shrink a cache area. The disk list goes under the key the grow and create
 * requests use, and a caching flag goes under flags as an unsigned 32-bit value.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

public class ShrinkCacheAreaOperation extends VmOperation
{

    public ShrinkCacheAreaOperation(VmObject vmobject)
    {
        super(0, 15011);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);
    }

    public final void setCachingFlag(int value)
            throws XError
    {
        setUint32Parameter("flags", value);
    }

    public final void setDiskList(Vector disks)
            throws XError
    {
        setParameter("daids", disks);
    }
}
