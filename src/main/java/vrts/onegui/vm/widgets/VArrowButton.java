/*
 * Makes an arrow button that is square, with a side set by the `VScrollPane.width` UI default, or
 * 16 pixels when that default is absent.
 */
package vrts.onegui.vm.widgets;

import java.awt.Dimension;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

class VArrowButton extends BasicArrowButton {
	private static final long serialVersionUID = 1L;

	public VArrowButton(int direction) {
        super(direction);
    }
    
    public Dimension getPreferredSize() {
		// The value is cast to `Integer`, so the UI default must hold an `Integer` or be absent.
		Integer preferredSize = (Integer)UIManager.getDefaults().get("VScrollPane.width");
		if (preferredSize != null)
			return new Dimension(preferredSize.intValue(), preferredSize.intValue());
		return new Dimension(16, 16);
	}
}
