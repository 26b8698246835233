/*
 * Builds a restore request carrying an XML file name, a restore type, a vector of subcomponent
 * names and a flag word; unlike the cache requests, it registers both a legacy and an RBA
 * interface.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

public class HyperVRestore extends VmOperation
{
    /**
     * The two constants occupy separate bits.
     */
    public static final int OVERRIDE_MISSING_ORIGINAL_VOLUME = 2;
    public static final int FORCEFULLY_RESTORE_VOLUME = 1;

    public HyperVRestore(VmObject vmobject)
    {
        super(0, 12005);
        setLegacyInterface("{22FBDCDB-FCDE-40d6-84C0-D9B2D0462570}");
        setRbaInterface("{f427391c-2e53-4fb1-a7dc-3929277cb617}");
        setObject(vmobject);
    }

    public final void setXMLFileName(String fileName)
            throws XError
    {
        setParameter("XMLFileName", fileName);
    }

    public final void setRestoreType(int restoreType)
            throws XError
    {
        setParameter("RestoreType", restoreType);
    }

    public final void setSubcomponents(Vector subComponents)
            throws XError
    {
        setParameter("SubComponentNamez", subComponents);
    }

    /**
     * The flag word is stored under the key flag, and the restore type goes in as a plain int
     * parameter.
     */
    public final void setFlags(int flags)
            throws XError
    {
        setParameter("flag", flags);
    }

}
