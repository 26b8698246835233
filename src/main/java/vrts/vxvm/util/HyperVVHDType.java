/*
 * Turns an integer disk type code into display text by switching on the constants below and
 * fetching the matching resource key.
 */
package vrts.vxvm.util;

public class HyperVVHDType {
    public static String toString(int type) {
        switch (type) {
        case Through:
            return
            VxVmLibCommon.resource.getText("HyperVVHDTYPE_Path_Through");

        case Fixed:
            return
            VxVmLibCommon.resource.getText("HyperVVHDTYPE_Fixed");

        case Expanding:
            return
            VxVmLibCommon.resource.getText("HyperVVHDTYPE_Expanding");

        case Differencing:
            return
            VxVmLibCommon.resource.getText("HyperVVHDTYPE_Differencing");
        }

        // Unmatched codes, such as 1 or 5, fall back to the Through text rather than a separate
        // unknown label.
        return
        VxVmLibCommon.resource.getText("HyperVVHDTYPE_Path_Through");
    }

    public static final int Through = 0;
    public static final int Fixed = 2;
    public static final int Expanding = 3;
    public static final int Differencing = 4;
}
