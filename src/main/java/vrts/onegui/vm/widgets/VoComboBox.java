package vrts.onegui.vm.widgets;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * The library's combo box. The number given to a constructor is how many rows its list shows
 * before it scrolls.
 */
public class VoComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	public VoComboBox(int rows) {
		setMaximumRowCount(rows);
	}

	public VoComboBox(Vector items, int rows) {
		super(items);
		setMaximumRowCount(rows);
	}
}
