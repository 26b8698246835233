/*
 * Builds a request to create a cache area for the given object; callers fill in the name, the disk
 * list and the default-cache flag through the setters, each storing one named parameter.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

public class CreateCacheAreaOperation extends VmOperation
{

    public CreateCacheAreaOperation(VmObject vmobject)
    {
        super(0, 15001);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);
    }

    public final void setCacheAreaName(String name)
            throws XError
    {
        setParameter("CacheObjectName", name);
    }

    public final void setSelectedSSDs(Vector vds)
            throws XError
    {
        setParameter("daids", vds);
    }

    /**
     * The flag goes out as an unsigned 32-bit value under flags, the same key the shrink request
     * uses.
     */
    public final void setDefaultCacheFlag(int value)
            throws XError
    {
        setUint32Parameter("flags", value);
    }
}
