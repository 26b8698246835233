/*
 * Stand-in for the third-party spin field (not part of this project). It holds one typed editor,
 * by its type argument: 3 a date (JPVDate), 5 a time (JPVTime), 1 a number (JPVNumeric).
 */
package vrts.sig.pv.jfcx;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

public class JPVSpinPlus extends JPanel {

	private static final long serialVersionUID = 1L;

	private Object object;

	public JPVSpinPlus(int style, int type, boolean arrows) {
		super(new BorderLayout());
		setObject(type == 3 ? new JPVDate() : type == 5 ? new JPVTime() : new JPVNumeric());
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object o) {
		removeAll();
		object = o;
		add((Component) o, BorderLayout.CENTER);
	}
}
