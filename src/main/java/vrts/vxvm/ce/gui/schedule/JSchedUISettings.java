package vrts.vxvm.ce.gui.schedule;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Settings shared by the schedule tabs: the range of dates a schedule may take.
 */
public class JSchedUISettings
{
    public static final Date DATE_LOW = new GregorianCalendar(1970, 0, 1).getTime();
    public static final Date DATE_HIGH = new GregorianCalendar(2037, 11, 31).getTime();
}
