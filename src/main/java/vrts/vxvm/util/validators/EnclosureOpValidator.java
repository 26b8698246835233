/*
 * Decides whether one selected enclosure may be renamed. Its IData must not mark the node as a
 * slave, and the enclosure must report the interface given by the fixed identifier string.
 */
package vrts.vxvm.util.validators;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.Enclosure;

public class EnclosureOpValidator {

    public EnclosureOpValidator() {
    }

    public static boolean canRename(Vector vector) {
        Enclosure enclosure = (Enclosure) vector.elementAt(0);
        if (vector.size() > 1)
            return false;
        IData idata = enclosure.getIData();
        // When IData is null the slave test is skipped.
        if (idata != null && VxVmCommon.checkIsSlave(idata))
            return false;
        if (!VxVmLibCommon.hasInterface(enclosure.getIData(), "{BDD73181-3A14-43AA-859E-8836F0EBE48C}"))
            return false;
        return true;
    }
}
