/*
 * Maps an integer guest state code to display text: the static toString switches on the code and
 * looks up a fixed resource key through VxVmLibCommon.resource, while the int constants below
 * serve both as the case labels and as the codes callers pass in.
 */
package vrts.vxvm.util;

public class HVGuestState {
    /**
     * Each named code returns the text for its own key; the switch has no default, so any
     * unmatched code drops out to the final return.
     */
    public static String toString(int state) {
        switch (state) {
        case Unknown:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Unknown");

        case Running:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Running");

        case Stopped:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Stopped");

        case Paused:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Paused");

        case Suspended:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Suspended");

        case Starting:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Starting");

        case Snapshotting:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Snapshotting");

        case Saving:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Saving");

        case Stopping:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Stopping");

        case Pausing:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Pausing");

        case Resuming:
            return
            VxVmLibCommon.resource.getText("HyperVVMSTATE_Resuming");
        }

        // Codes without a constant, such as 1 or 32772, end here and read the same as Unknown.
        return
        VxVmLibCommon.resource.getText("HyperVVMSTATE_Unknown");
    }

    /**
     * The codes are not contiguous: two low values, then a block from 32768 upward with gaps.
     */
    public static final int Unknown = 0;
    public static final int Running = 2;
    public static final int Stopped = 3;
    public static final int Paused = 32768;
    public static final int Suspended = 32769;
    public static final int Starting = 32770;
    public static final int Snapshotting = 32771;
    public static final int Saving = 32773;
    public static final int Stopping = 32774;
    public static final int Pausing = 32776;
    public static final int Resuming = 32777;
}
