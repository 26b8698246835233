/*
 * Translates a subdisk usage code into display text, with one resource key per constant and a
 * default key for anything else.
 */
package vrts.vxvm.util;

public class SubdiskUsage {
    public static String toString(int usgtype) {
	// Matching is by exact value, so a combined code like 0x0003 (drl with raid5log) hits no case
	// and returns the default text.
	switch (usgtype)  {
	    case (drl):
		return VxVmLibCommon.resource.getText("SUBDISKUSAGE_DRL");
	    case (raid5log):
		return VxVmLibCommon.resource.getText("SUBDISKUSAGE_RAID5LOG");
	    case (dco):
		return VxVmLibCommon.resource.getText("SUBDISKUSAGE_DCO");
	    case (stripedata):
		return VxVmLibCommon.resource.getText("SUBDISKUSAGE_STRIPEDATA");
	    case (raid5data):
		return VxVmLibCommon.resource.getText("SUBDISKUSAGE_RAID5DATA");
            case (snapshot):
                return VxVmLibCommon.resource.getText("SUBDISKUSAGE_SNAPSHOT");
	    case (vvr_dcm):
		return VxVmLibCommon.resource.getText("SUBDISKUSAGE_DCM");
	    default:
		return VxVmLibCommon.resource.getText("SUBDISKUSAGE_DEFAULT");
	}
    }

    /**
     * Each constant is a distinct single bit, from 0x0001 up to 0x0040.
     */
    public static final int drl			=  0x0001;
    public static final int raid5log		=  0x0002;
    public static final int dco			=  0x0004;
    public static final int stripedata		=  0x0008;
    public static final int raid5data		=  0x0010;
    public static final int snapshot		=  0x0020;
    public static final int vvr_dcm		=  0x0040;
}
