/*
 * Wraps a data object as a cache area, and rejects any object that is not of the cache-area type
 * once the base constructor has run.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

public  class CacheArea  extends CacheAreaAbs
{

    public CacheArea(IData dvalue)
            throws InvalidTypeException
    {
        super(dvalue);
        if(!dvalue.isA("vrts_vxvm_cachearea"))
            throw new InvalidTypeException();
        else
            return;
    }
}
