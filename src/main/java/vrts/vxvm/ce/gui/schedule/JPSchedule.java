/*
 * Holds the schedule values in plain get/put pairs, and fill copies all of them into a
 * VSSSnapshotScheduler in one pass. Each date becomes a TimeTicks of whole seconds since the
 * epoch, while both intervals pass through unchanged as longs. The effective date, restart and
 * repeat values are sent whatever their use flags say, with each flag sent beside its value.
 */
package vrts.vxvm.ce.gui.schedule;

import java.util.Date;

import vrts.ob.ci.lang.dom.TimeTicks;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.util.objects2.VSSSnapshotScheduler;

/**
 * A schedule as the schedule tabs edit it: name, description, effective date, start and end
 * time, restart interval (milliseconds), repeat interval (days) with its anchor date, and pre- and
 * post-commands, each optional part with its use flag. A new schedule uses none of them, is named
 * "" and runs from midnight today.
 */
public class JPSchedule
{
    private String name = "";
    private String description = "";
    private boolean useEffectiveDate;
    /**
     * effectiveDate and anchorDate default to the instant of construction, not to midnight.
     */
    private Date effectiveDate = new Date();
    private Date startTime;
    private Date endTime;
    private boolean useRestartInterval;
    /**
     * Restart and repeat intervals start at 0.
     */
    private long restartInterval;
    private boolean useRepeatInterval;
    private long repeatInterval;
    private Date anchorDate = new Date();
    private boolean usePreCommand;
    private String preCommand = "";
    private boolean usePostCommand;
    private String postCommand = "";

    public JPSchedule()
    {
        // Date's deprecated setters work in the local time zone. Milliseconds are not reset, so
        // this "midnight" can carry up to 999 ms, which ticks drops when it truncates to seconds.
        Date midnight = new Date();
        midnight.setHours(0);
        midnight.setMinutes(0);
        midnight.setSeconds(0);
        startTime = midnight;
        // startTime and endTime start as one shared Date object, so changing the object returned
        // by getStartTime in place would move endTime too, until either put replaces it.
        endTime = midnight;
    }

    public String getName() { return name; }
    public void putName(String s) { name = s; }
    public String getDescription() { return description; }
    public void putDescription(String s) { description = s; }
    public boolean getUseEffectiveDate() { return useEffectiveDate; }
    public void putUseEffectiveDate(boolean b) { useEffectiveDate = b; }
    public Date getEffectiveDate() { return effectiveDate; }
    public void putEffectiveDate(Date d) { effectiveDate = d; }
    public Date getStartTime() { return startTime; }
    public void putStartTime(Date d) { startTime = d; }
    public Date getEndTime() { return endTime; }
    public void putEndTime(Date d) { endTime = d; }
    public boolean getUseRestartInterval() { return useRestartInterval; }
    public void putUseRestartInterval(boolean b) { useRestartInterval = b; }
    public long getRestartInterval() { return restartInterval; }
    public void putRestartInterval(long ms) { restartInterval = ms; }
    public boolean getUseRepeatInterval() { return useRepeatInterval; }
    public void putUseRepeatInterval(boolean b) { useRepeatInterval = b; }
    public long getRepeatInterval() { return repeatInterval; }
    public void putRepeatInterval(long days) { repeatInterval = days; }
    public Date getAnchorDate() { return anchorDate; }
    public void putAnchorDate(Date d) { anchorDate = d; }
    public boolean getUsePreCommand() { return usePreCommand; }
    public void putUsePreCommand(boolean b) { usePreCommand = b; }
    public String getPreCommand() { return preCommand; }
    public void putPreCommand(String s) { preCommand = s; }
    public boolean getUsePostCommand() { return usePostCommand; }
    public void putUsePostCommand(boolean b) { usePostCommand = b; }
    public String getPostCommand() { return postCommand; }
    public void putPostCommand(String s) { postCommand = s; }

    /**
     * Writes the schedule into a scheduler request: its times as seconds, and "" for a pre- or
     * post-command that is not used.
     */
    public void fill(VSSSnapshotScheduler op) throws XError
    {
        // An XError from any setter leaves fill at once, with the setters before it already
        // applied to op.
        op.setTaskName(name);
        op.setTaskDesc(description);
        op.setStartTime(ticks(startTime));
        op.setEndTime(ticks(endTime));
        op.setUseEffectiveDate(useEffectiveDate);
        op.setEffectiveDate(ticks(effectiveDate));
        op.setUseRestartInterval(useRestartInterval);
        op.setRestartInterval(restartInterval);
        op.setUseRepeatInterval(useRepeatInterval);
        op.setRepeatInterval(repeatInterval);
        op.setAnchorDate(ticks(anchorDate));
        op.setPreScript(usePreCommand ? preCommand : "");
        op.setPostScript(usePostCommand ? postCommand : "");
    }

    private static TimeTicks ticks(Date date)
    {
        // Integer division truncates toward zero: 1500 ms gives 1 s, and -1500 ms before the epoch
        // gives -1 s. A null date throws NullPointerException, so every date field must be set
        // before fill.
        return new TimeTicks(date.getTime() / 1000L);
    }
}
