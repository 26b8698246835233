/*
 * Checks that a radio box starts with no selection, then reports whichever of its buttons was
 * chosen last, whether set in code or clicked.
 */
package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class VRadioBoxTest {

	@Test
	public void selectionIsTheSelectedButton() {
		VRadioBox box = new VRadioBox("Type");
		VoRadioButton basic = box.addRadioButton("Basic");
		VoRadioButton dynamic = box.addRadioButton("Dynamic");
		assertNull(box.getSelection());
		box.setSelected(dynamic);
		assertSame(dynamic, box.getSelection());
		basic.doClick();
		assertSame(basic, box.getSelection());
	}
}
