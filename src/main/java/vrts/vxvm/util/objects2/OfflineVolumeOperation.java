/*
 * Builds a request to take the given volume object offline; it sets no parameters.
 */
package vrts.vxvm.util.objects2;

public class OfflineVolumeOperation extends VmOperation
{
    public OfflineVolumeOperation(VmObject vmobject)
    {
        super(0, 6064);
        setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
        setObject(vmobject);

    }
}
