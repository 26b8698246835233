package vrts.onegui.vm.widgets;

import javax.swing.JCheckBox;

/**
 * The library's check box: a JCheckBox.
 */
public class VoCheckBox extends JCheckBox {

	private static final long serialVersionUID = 1L;

	public VoCheckBox(String text) {
		super(text);
	}
}
