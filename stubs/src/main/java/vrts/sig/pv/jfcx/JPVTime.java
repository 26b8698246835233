/*
 * Stand-in for the third-party time field (not part of this project): a JSpinner on a date
 * model that shows the time of day.
 */
package vrts.sig.pv.jfcx;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class JPVTime extends JSpinner {

	private static final long serialVersionUID = 1L;

	public JPVTime() {
		super(new SpinnerDateModel());
		setUseLocale(false);
	}

	public void setAllowNull(boolean allow) {
	}

	public void setTime(Date time) {
		setValue(time);
	}

	public Date getTime() {
		return (Date) getValue();
	}

	/** True shows the time in the locale's format, false as HH:mm:ss. */
	public void setUseLocale(boolean useLocale) {
		String pattern = useLocale
				? ((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.MEDIUM)).toPattern() : "HH:mm:ss";
		setEditor(new JSpinner.DateEditor(this, pattern));
	}
}
