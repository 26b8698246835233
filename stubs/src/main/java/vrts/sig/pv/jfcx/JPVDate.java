/*
 * Stand-in for the third-party date field (not part of this project): a JSpinner on a date
 * model, whose limits are the model's bounds.
 */
package vrts.sig.pv.jfcx;

import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class JPVDate extends JSpinner {

	private static final long serialVersionUID = 1L;

	public JPVDate() {
		super(new SpinnerDateModel());
	}

	public void setAllowNull(boolean allow) {
	}

	public void setShowCentury(boolean show) {
	}

	public void setEnableArrows(boolean enable) {
	}

	public void setDate(Date date) {
		setValue(date);
	}

	public Date getDate() {
		return (Date) getValue();
	}

	public void setLowerLimit(Date date) {
		((SpinnerDateModel) getModel()).setStart(date);
	}

	public void setUpperLimit(Date date) {
		((SpinnerDateModel) getModel()).setEnd(date);
	}

	public void setEditable(boolean editable) {
		field().setEditable(editable);
	}

	/** The pattern writes the month as "mm". */
	public void setPattern(String pattern) {
		setEditor(new JSpinner.DateEditor(this, pattern.replace("mm", "MM")));
	}

	JFormattedTextField field() {
		return ((JSpinner.DefaultEditor) getEditor()).getTextField();
	}
}
