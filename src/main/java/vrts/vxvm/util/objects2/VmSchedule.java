package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A scheduled task ("vrts_vxvm_schedule").
 */
public class VmSchedule extends VmObject {

	/** Operation codes of a scheduled task. */
	public static final int RESTORE = 1;
	public static final int SNAPSTART = 2;
	public static final int SNAPSHOT = 3;
	public static final int TP_RECLAIM = 4;

	public VmSchedule(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_schedule")) {
			throw new InvalidTypeException();
		}
	}

	public int getOpCode() {
		return getInt("opcode");
	}

	public String getTaskDesc() {
		return getString("taskdesc");
	}

	/** The next run, in seconds since the epoch; 0 when expired. */
	public long getNextTimeWindow() {
		return getLong("nexttimewindow");
	}
}
