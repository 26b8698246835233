/*
 * Stand-in for the third-party time field (not part of this project): a JSpinner on a date
 * model that shows the time of day. A typed time keeps the field's date.
 */
package vrts.sig.pv.jfcx;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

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
		JSpinner.DateEditor editor = new JSpinner.DateEditor(this, pattern);
		editor.getTextField().setFormatterFactory(new DefaultFormatterFactory(new DateFormatter(editor.getFormat()) {
			private static final long serialVersionUID = 1L;

			/** The typed time of day on the field's date. */
			public Object stringToValue(String text) throws ParseException {
				Calendar typed = Calendar.getInstance();
				typed.setTime((Date) super.stringToValue(text));
				Calendar day = Calendar.getInstance();
				day.setTime(getTime());
				for (int field : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND }) {
					day.set(field, typed.get(field));
				}
				return day.getTime();
			}
		}));
		setEditor(editor);
	}
}
