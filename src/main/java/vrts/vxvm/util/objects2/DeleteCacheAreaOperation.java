/*
 * Builds a request to delete a cache area, identified by name under the same parameter key the
 * create request uses.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.utils.XError;

public class DeleteCacheAreaOperation extends VmOperation
{

    public DeleteCacheAreaOperation(VmObject vmobject)
    {
        super(0, 15002);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);
    }

    public final void setCacheAreaName(String name)
            throws XError
    {
        setParameter("CacheObjectName", name);
    }
}
