/*
 * Builds a request to bring the given volume object online; it sets no parameters.
 */
package vrts.vxvm.util.objects2;

public class OnlineVolumeOperation extends VmOperation
{
    public OnlineVolumeOperation(VmObject vmobject)
    {
        super(0, 6063);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);

    }
}
