/*
 * Sends the characters 1, dot, a, 5, dot to a VFloatTextField as KEY_TYPED events on the event
 * thread and expects only 1.5 to remain.
 */
package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class VFloatTextFieldTest {

	/** Digits and one dot are typed in; a letter and a second dot are not. */
	@Test
	public void onlyANumberCanBeTyped() throws Exception {
		final VFloatTextField field = new VFloatTextField(10);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JFrame frame = new JFrame();
				frame.add(field);
				frame.pack();
				// The field sits in a visible frame while the keys are sent, and the frame is
				// disposed before invokeAndWait returns.
				frame.setVisible(true);
				for (char c : "1.a5.".toCharArray()) {
					field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
							KeyEvent.VK_UNDEFINED, c));
				}
				frame.dispose();
			}
		});
		// invokeAndWait has finished all dispatching by now, so the text is final.
		assertEquals("1.5", field.getText());
	}
}
