/*
 * Collects the settings of a scheduled snapshot task as named parameters on one operation: task
 * identity, scripts and CLI options, target components and volumes, timing and recurrence, and
 * backup and snapshot type. Each setter writes exactly one key. The op code, status, CLI flags,
 * duration and the five day-of-week words go through setUint32Parameter. The snapshot op type,
 * backup type and snapshot type go in as plain int parameters. Most list keys end in Z.
 */
package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.lang.dom.TimeTicks;
import vrts.ob.ci.utils.XError;

public class HyperVSnapshotScheduler extends VmOperation
{

    /**
     * Unlike the cache requests, it registers a single interface through setInterface, using the
     * constant declared at the end of the class; a static final string is set before any instance
     * is built.
     */
    public HyperVSnapshotScheduler(VmObject vmobject)
    {
        super(0, 14001);
        setObject(vmobject);
        setInterface(INTERFACE_ID);
    }

    public final void setTaskID(String taskid)
            throws XError
    {
        setParameter("TASK_ID", taskid);
    }

    /**
     * Goes in as a plain int, while setOpCode below sends its value as unsigned 32-bit.
     */
    public final void setSnapshotOPType(int snapshotOpType)
            throws XError
    {
        setParameter("SNAPSHOT_OP_TYPE", snapshotOpType);
    }

    public final void setOpCode(int opcode)
            throws XError
    {
        setUint32Parameter("OP_CODE", opcode);
    }

    public final void setTaskName(String taskName)
            throws XError
    {
        setParameter("TASK_NAME", taskName);
    }

    public final void setTaskDesc(String taskDesc)
            throws XError
    {
        setParameter("TASK_DESC", taskDesc);
    }

    public final void setApplicationName(String applicationName)
            throws XError
    {
        setParameter("APP_NAME", applicationName);
    }

    public final void setObjectId(String id)
            throws XError
    {
        setParameter("OBJECT_ID", id);
    }

    public final void setWrapperName(String wName)
            throws XError
    {
        setParameter("WRAPPER_NAME", wName);
    }

    public final void setConfigFile(String configfile)
            throws XError
    {
        setParameter("CONFIG_FILE", configfile);
    }

    public final void setPreScript(String preScript)
            throws XError
    {
        setParameter("PRE_SCRIPT", preScript);
    }

    public final void setPostScript(String postScript)
            throws XError
    {
        setParameter("POST_SCRIPT", postScript);
    }

    public final void setStatus(int statusMask)
            throws XError
    {
        setUint32Parameter("STATUS", statusMask);
    }

    public final void setHostName(String hostName)
            throws XError
    {
        setParameter("HOST_NAME", hostName);
    }

    public final void setCliFlags(int cliFlags)
            throws XError
    {
        setUint32Parameter("CLI_FLAGS", cliFlags);
    }

    public final void setCliParams(String cliParameters)
            throws XError
    {
        setParameter("CLI_PARAMS", cliParameters);
    }

    /**
     * The single name and the vector of names go under separate keys, COMPONENT_NAME and
     * ComponentNamez.
     */
    public final void setComponentName(String componentName)
            throws XError
    {
        setParameter("COMPONENT_NAME", componentName);
    }

    public final void setComponentNamez(Vector componentNames)
            throws XError
    {
        setParameter("ComponentNamez", componentNames);
    }

    public final void setWriterName(String wName)
            throws XError
    {
        setParameter("WRITER_NAME", wName);
    }

    public final void setVolumeids(Vector volumeIds)
            throws XError
    {
        setParameter("VOLUME_IDZ", volumeIds);
    }

    public final void setDriveLetters(Vector driveLetters)
            throws XError
    {
        setParameter("DRIVE_LETTERZ", driveLetters);
    }

    public final void setMountPaths(Vector mountPaths)
            throws XError
    {
        setParameter("MOUNT_PATHZ", mountPaths);
    }

    public final void setNewVolumeNames(Vector newVolumeNames)
            throws XError
    {
        setParameter("NEW_VOLUME_NAMEZ", newVolumeNames);
    }

    /**
     * Start and end times, the effective date and the anchor date are all passed as TimeTicks
     * values.
     */
    public final void setStartTime(TimeTicks startTime)
            throws XError
    {
        setParameter("START_TIME", startTime);
    }

    public final void setEndTime(TimeTicks endtime)
            throws XError
    {
        setParameter("END_TIME", endtime);
    }

    /**
     * Sent as an unsigned 32-bit value, unlike the long restart and repeat intervals.
     */
    public final void setTimeDuration(int minutes)
            throws XError
    {
        setUint32Parameter("TIME_DURATION", minutes);
    }

    /**
     * Each USE_ flag is a boolean stored apart from the value it pairs with, such as
     * EFFECTIVE_DATE, RESTART_INTERVAL or REPEAT_INTERVAL.
     */
    public final void setUseEffectiveDate(boolean useEffectiveDate)
            throws XError
    {
        setParameter("USE_EFFECTIVE_DATE", useEffectiveDate);
    }

    public final void setEffectiveDate(TimeTicks effDate)
            throws XError
    {
        setParameter("EFFECTIVE_DATE", effDate);
    }

    public final void setUseRestartInterval(boolean useRestartInterval)
            throws XError
    {
        setParameter("USE_RESTART_INTERVAL", useRestartInterval);
    }

    public final void setRestartInterval(long restartInterval)
            throws XError
    {
        setParameter("RESTART_INTERVAL", restartInterval);
    }

    public final void setUseRepeatInterval(boolean useRepeatInterval)
            throws XError
    {
        setParameter("USE_REPEAT_INTERVAL", useRepeatInterval);
    }

    public final void setRepeatInterval(long repeatInterval)
            throws XError
    {
        setParameter("REPEAT_INTERVAL", repeatInterval);
    }

    public final void setAnchorDate(TimeTicks anchorDate)
            throws XError
    {
        setParameter("ANCHOR_DATE", anchorDate);
    }

    /**
     * Days of the month go in as one long, whereas days of the week are split across five unsigned
     * 32-bit keys numbered 0 to 4.
     */
    public final void setDaysOfMonth(long daysOfmonth)
            throws XError
    {
        setParameter("DAYS_OF_MONTH", daysOfmonth);
    }

    public final void setDaysOfWeek0(int daysOfWeek)
            throws XError
    {
        setUint32Parameter("DAYS_OF_WEEK0", daysOfWeek);
    }

    public final void setDaysOfWeek1(int daysOfWeek)
            throws XError
    {
        setUint32Parameter("DAYS_OF_WEEK1", daysOfWeek);
    }

    public final void setDaysOfWeek2(int daysOfWeek)
            throws XError
    {
        setUint32Parameter("DAYS_OF_WEEK2", daysOfWeek);
    }

    public final void setDaysOfWeek3(int daysOfWeek)
            throws XError
    {
        setUint32Parameter("DAYS_OF_WEEK3", daysOfWeek);
    }

    public final void setDaysOfWeek4(int daysOfWeek)
            throws XError
    {
        setUint32Parameter("DAYS_OF_WEEK4", daysOfWeek);
    }

    /**
     * Include and exclude dates are separate vectors under separate keys.
     */
    public final void setSpecificDateInclude(Vector dates)
            throws XError
    {
        setParameter("SPECIFIC_DATE_INCLUDE", dates);
    }

    public final void setSpecificDateExclude(Vector dates)
            throws XError
    {
        setParameter("SPECIFIC_DATE_EXCLUDE", dates);
    }

    public final void setBackupType(int backuptype)
            throws XError
    {
        setParameter("BACKUP_TYPE", backuptype);
    }

    /**
     * This writes "VssSnapshotOpType", not "BACKUP_TYPE".
     */
    public final void setSnapshotType(int snapshotType)
            throws XError
    {
        setParameter("VssSnapshotOpType", snapshotType);
    }

    private static final String INTERFACE_ID = "{c81b16ca-aa2f-4e0e-91ab-472e56569d60}";

}
