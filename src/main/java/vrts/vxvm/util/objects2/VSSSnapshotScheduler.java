package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.lang.dom.TimeTicks;
import vrts.ob.ci.utils.XError;

/**
 * Schedules a task on the server: what it runs (its operation code and volumes) and when, with
 * the parameters HyperVSnapshotScheduler sends for the same schedule fields.
 */
public class VSSSnapshotScheduler extends VmOperation {

	public VSSSnapshotScheduler(VmObject object) {
		super(0, 14002);
		setInterface("{c81b16ca-aa2f-4e0e-91ab-472e56569d60}");
		setObject(object);
	}

	/** One of VmSchedule's operation codes, sent as unsigned 32-bit. */
	public final void setOpCode(int opcode) throws XError {
		setUint32Parameter("OP_CODE", opcode);
	}

	public final void setTaskName(String taskName) throws XError {
		setParameter("TASK_NAME", taskName);
	}

	public final void setTaskDesc(String taskDesc) throws XError {
		setParameter("TASK_DESC", taskDesc);
	}

	public final void setPreScript(String preScript) throws XError {
		setParameter("PRE_SCRIPT", preScript);
	}

	public final void setPostScript(String postScript) throws XError {
		setParameter("POST_SCRIPT", postScript);
	}

	public final void setVolumeids(Vector volumes) throws XError {
		setParameter("VOLUME_IDZ", volumes);
	}

	public final void setStartTime(TimeTicks startTime) throws XError {
		setParameter("START_TIME", startTime);
	}

	public final void setEndTime(TimeTicks endtime) throws XError {
		setParameter("END_TIME", endtime);
	}

	public final void setUseEffectiveDate(boolean useEffectiveDate) throws XError {
		setParameter("USE_EFFECTIVE_DATE", useEffectiveDate);
	}

	public final void setEffectiveDate(TimeTicks effDate) throws XError {
		setParameter("EFFECTIVE_DATE", effDate);
	}

	public final void setUseRestartInterval(boolean useRestartInterval) throws XError {
		setParameter("USE_RESTART_INTERVAL", useRestartInterval);
	}

	/** In milliseconds, as the schedule keeps it. */
	public final void setRestartInterval(long restartInterval) throws XError {
		setParameter("RESTART_INTERVAL", restartInterval);
	}

	public final void setUseRepeatInterval(boolean useRepeatInterval) throws XError {
		setParameter("USE_REPEAT_INTERVAL", useRepeatInterval);
	}

	/** In days. */
	public final void setRepeatInterval(long repeatInterval) throws XError {
		setParameter("REPEAT_INTERVAL", repeatInterval);
	}

	public final void setAnchorDate(TimeTicks anchorDate) throws XError {
		setParameter("ANCHOR_DATE", anchorDate);
	}

	/** The backup set file a scheduled snapshot writes. */
	public final void setXMLFileName(String fileName) throws XError {
		setParameter("XMLFileName", fileName);
	}

	public final void setComponentName(String componentName) throws XError {
		setParameter("COMPONENT_NAME", componentName);
	}

	/** The replication secondaries that take a synchronized snapshot. */
	public final void setSecondaryHosts(Vector hosts) throws XError {
		setParameter("SECONDARY_HOSTZ", hosts);
	}

	/** The snapshot plexes chosen there, each "host;volume;plex". */
	public final void setSecondaryPlexes(Vector plexes) throws XError {
		setParameter("SECONDARY_PLEXZ", plexes);
	}
}
