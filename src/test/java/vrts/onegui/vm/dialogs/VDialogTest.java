/*
 * Drives a modeless VDialog subclass on the Swing event thread. It checks that OK, Cancel, Enter
 * and Escape each run the matching action and dispose the dialog. It checks that warningPrompt is
 * true only for Yes, and that editing a password field makes Apply usable. Each helper goes
 * through invokeAndWait, so an assertion after a helper sees the finished Swing work. Prompts are
 * answered by a TestSupport.clickLater thread that is started before the prompt opens.
 */
package vrts.onegui.vm.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

import vrts.TestSupport;
import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VPasswordField;

public class VDialogTest {

	/** A modeless dialog that records which of its actions ran. */
	static class TestDialog extends VDialog {
		private static final long serialVersionUID = 1L;
		/**
		 * Each action run appends its name, so an expected "ok" proves that OK ran once and cancel
		 * did not run.
		 */
		String ran = "";

		TestDialog() {
			// Being modeless matters: a modal dialog's setVisible(true) would block inside
			// invokeAndWait and the helper would never return.
			super(new VBaseFrame(), "Test", false);
		}

		protected void okAction(ActionEvent e) {
			ran += "ok";
			// Calling super keeps the dialog's own handling, which the isDisplayable checks expect
			// to dispose it.
			super.okAction(e);
		}

		protected void cancelAction(ActionEvent e) {
			ran += "cancel";
			super.cancelAction(e);
		}
	}

	/**
	 * invokeAndWait blocks until the runnable has finished on the event thread, so each helper
	 * returns only after its Swing work is done.
	 */
	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static TestDialog shown() throws Exception {
		// A one-element array lets the anonymous runnable hand the created dialog back to the test
		// thread.
		final TestDialog[] d = new TestDialog[1];
		onEdt(new Runnable() {
			public void run() {
				d[0] = new TestDialog();
				d[0].setVisible(true);
			}
		});
		return d[0];
	}

	private static void click(final TestDialog d, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				TestSupport.button(d, text).doClick();
			}
		});
	}

	/**
	 * The KEY_PRESSED event is dispatched directly on the dialog with no modifiers and no
	 * character, so the test does not depend on which window has keyboard focus.
	 */
	private static void press(final TestDialog d, final int key) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				d.dispatchEvent(new KeyEvent(d, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key,
						KeyEvent.CHAR_UNDEFINED));
			}
		});
	}

	@Test
	public void okAndCancelCloseTheDialog() throws Exception {
		TestDialog d = shown();
		click(d, "OK");
		assertEquals("ok", d.ran);
		// isDisplayable false means the dialog was disposed, not just hidden.
		assertFalse(d.isDisplayable());
		d = shown();
		click(d, "Cancel");
		assertEquals("cancel", d.ran);
		assertFalse(d.isDisplayable());
	}

	@Test
	public void enterActivatesTheDefaultButtonAndEscapeCancels() throws Exception {
		TestDialog d = shown();
		press(d, KeyEvent.VK_ENTER);
		assertEquals("ok", d.ran);
		assertFalse(d.isDisplayable());
		d = shown();
		press(d, KeyEvent.VK_ESCAPE);
		assertEquals("cancel", d.ran);
		assertFalse(d.isDisplayable());
	}

	@Test
	public void warningPromptIsTrueOnlyForYes() throws Exception {
		TestDialog d = shown();
		// The clicker must be running before warningPrompt is called; it polls for up to 10
		// seconds for a showing Yes button.
		TestSupport.clickLater("Yes");
		assertTrue(d.warningPrompt("Delete the volume?"));
		TestSupport.clickLater("No");
		assertFalse(d.warningPrompt("Delete the volume?"));
		// The dialog is still open after both prompts, so it is closed here.
		click(d, "Cancel");
	}

	/** Typing in a password field of the content panel makes the dialog's Apply usable. */
	@Test
	public void passwordEditEnablesApply() throws Exception {
		final TestDialog[] d = new TestDialog[1];
		final VPasswordField field = new VPasswordField(10);
		onEdt(new Runnable() {
			public void run() {
				d[0] = new TestDialog();
				VContentPanel content = new VContentPanel();
				content.add(field);
				d[0].setVContentPanel(content);
				d[0].setVActionPanel(new VActionPanel(true, true, false, true, false, false));
				d[0].setVisible(true);
				// Apply is turned off after the dialog is shown, so the first check sees the
				// starting state.
				d[0].applyEnabled(false);
			}
		});
		// TestSupport.button returns only showing, enabled buttons, so null here means Apply is
		// not usable.
		assertNull(TestSupport.button(d[0], "Apply"));
		onEdt(new Runnable() {
			public void run() {
				// replaceSelection is the path that Swing's default key-typed handling uses for
				// typed text, so these edits stand in for typing.
				field.replaceSelection("s");
				field.replaceSelection("e");
			}
		});
		assertNotNull(TestSupport.button(d[0], "Apply"));
		click(d[0], "Cancel");
	}
}
