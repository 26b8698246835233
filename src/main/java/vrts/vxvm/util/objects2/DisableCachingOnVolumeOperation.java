/*
 * Builds a request to turn caching off for data volumes, passed as one vector under the key the
 * enable request also uses.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

public class DisableCachingOnVolumeOperation extends VmOperation
{

    public DisableCachingOnVolumeOperation(VmObject vmobject)
    {
        super(0, 15004);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);
    }

    public final void setDataVolume(Vector vol)
            throws XError
    {
        setParameter("CacheOPDataVolumes", vol);
    }
}
