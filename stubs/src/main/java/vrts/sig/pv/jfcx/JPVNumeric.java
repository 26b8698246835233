/*
 * Stand-in for the third-party number field (not part of this project): a JSpinner on a number
 * model of whole numbers. With upper or lower validation on, the limit is the model's bound, and
 * the field refuses a typed value past it.
 */
package vrts.sig.pv.jfcx;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class JPVNumeric extends JSpinner {

	private static final long serialVersionUID = 1L;

	private boolean upper;
	private boolean lower;
	private Long max;
	private Long min;

	public JPVNumeric() {
		super(new SpinnerNumberModel(Long.valueOf(0), null, null, Long.valueOf(1)));
	}

	private SpinnerNumberModel model() {
		return (SpinnerNumberModel) getModel();
	}

	public void setLong(long value) {
		setValue(Long.valueOf(value));
	}

	public long getLong() {
		return ((Number) getValue()).longValue();
	}

	public void setDelta(double delta) {
		model().setStepSize(Long.valueOf((long) delta));
	}

	public void setUpperValidation(boolean on) {
		upper = on;
		model().setMaximum(on ? max : null);
	}

	public void setLowerValidation(boolean on) {
		lower = on;
		model().setMinimum(on ? min : null);
	}

	public void setMaxValue(double value) {
		max = Long.valueOf((long) value);
		setUpperValidation(upper);
	}

	public void setMinValue(double value) {
		min = Long.valueOf((long) value);
		setLowerValidation(lower);
	}

	public void setToLimit(boolean on) {
	}

	public void setEnableFloatPoint(boolean on) {
	}

	public void setValidateLimitsOnKey(boolean on) {
	}
}
