/*
 * Builds a request to turn caching on: the target cache area is passed as its whole data object,
 * and the data volumes as a vector under the key shared with the disable request.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;

public class EnableCachingOnVolumeOperation extends VmOperation
{

    public EnableCachingOnVolumeOperation(VmObject vmobject)
    {
        super(0, 15003);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);
    }

    public final void setCacheArea(IData cachearea)
            throws XError
    {
        setParameter("CA_ID", cachearea);
    }

    public final void setDataVolume(Vector vol)
            throws XError
    {
        setParameter("CacheOPDataVolumes", vol);
    }

}
