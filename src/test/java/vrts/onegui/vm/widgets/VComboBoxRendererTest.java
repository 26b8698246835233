/*
 * Has both combo box renderers render a null value at index -1, the index Swing uses for a closed
 * combo's display area, and expects empty text.
 */
package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertEquals;

import javax.swing.JList;

import org.junit.Test;

public class VComboBoxRendererTest {

	/** With nothing selected the display area is painted empty. */
	@Test
	public void nothingSelectedShowsNoText() {
		JList list = new JList();
		VComboBoxCellRenderer cell = new VComboBoxCellRenderer();
		cell.getListCellRendererComponent(list, null, -1, false, false);
		assertEquals("", cell.getText());
		VComboBoxTextRenderer text = new VComboBoxTextRenderer();
		text.getListCellRendererComponent(list, null, -1, false, false);
		assertEquals("", text.getText());
	}
}
