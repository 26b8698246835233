/*
 * Drives the storage reclaim wizard from a volume's Reclaim Storage and Schedule Storage Reclaim
 * items, and also checks the schedule tab classes directly. Components are found by type with all
 * and then picked by their index in tree order. The tests therefore depend on the order of combos,
 * spinners and numeric fields in the wizard. Requests are counted before an action, and request
 * waits for exactly one new one. tearDown disposes the wizard that open stored.
 */
package vrts.vxvm.ce.gui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.find;
import static vrts.TestSupport.menuItem;
import static vrts.TestSupport.requests;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.sig.pv.jfcx.JPVNumeric;
import vrts.sig.pv.jfcx.JPVTime;
import vrts.vxvm.ce.gui.schedule.JPSchedule;
import vrts.vxvm.ce.gui.schedule.SchTabGeneralNew;

public class VmReclaimSchedulerWizardTest {

	private VmReclaimSchedulerWizard wizard;

	@Before
	public void setUp() {
		TestSupport.loadTestData();
	}

	@After
	public void tearDown() throws Exception {
		if (wizard != null) {
			SwingUtilities.invokeAndWait(() -> wizard.dispose());
		}
	}

	/** Runs the menu item on the event thread and answers the wizard it opens. */
	private VmReclaimSchedulerWizard open(final JMenuItem item) throws Exception {
		// The click is queued so a modal wizard cannot hold this thread. The loop polls for about
		// 10 seconds and fails if no wizard shows.
		assertTrue(item.isEnabled());
		SwingUtilities.invokeLater(() -> item.doClick());
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof VmReclaimSchedulerWizard && w.isShowing()) {
					// Storing as well as returning the wizard lets click and tearDown reach it.
					return wizard = (VmReclaimSchedulerWizard) w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no wizard");
	}

	private void click(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> button(wizard, text).doClick());
	}

	private String request(int before) throws Exception {
		for (int i = 0; i < 100 && requests().size() == before; i++) {
			Thread.sleep(50);
		}
		assertEquals(before + 1, requests().size());
		return requests().get(before);
	}

	private static <T> List<T> all(Component c, Class<T> type, List<T> found) {
		// Searches depth first in child order. A matching component is added but not searched
		// further, so a match nested inside another match is not collected.
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		} else if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				all(k, type, found);
			}
		}
		return found;
	}

	/** Types the text into the spinner's field; false when the field refuses it. */
	private static boolean type(JSpinner spinner, String text) {
		// The editor is cast to JSpinner.DefaultEditor, so the spinner must use such an editor.
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) spinner.getEditor();
		editor.getTextField().setText(text);
		try {
			// commitEdit runs the text through the field's formatter. Refused text throws
			// ParseException and the spinner keeps its old value, which
			// restartIntervalOfADayIsRefused relies on.
			editor.getTextField().commitEdit();
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	@Test
	public void reclaimNowSendsTheReclaimWithTheVolume() throws Exception {
		open(menuItem("Reclaim Storage", find("ThinVolume")));
		int before = requests().size();
		click("Finish");
		// Finish alone, with no other step, must send the reclaim for the chosen volume.
		assertEquals("request 1003 on host1: volumes=[ThinVolume]", request(before));
	}

	@Test
	public void volumeWithoutReclaimableDisksIsRefused() throws Exception {
		// Counted before opening, so neither opening nor Cancel may add a request.
		int before = requests().size();
		open(menuItem("Reclaim Storage", find("Volume1")));
		SwingUtilities.invokeAndWait(() -> {
			// For a volume with nothing to reclaim there is no Finish button, and a label starting
			// with the refusal text must be shown.
			assertNull(button(wizard, "Finish"));
			assertTrue(all(wizard, JLabel.class, new ArrayList<JLabel>()).stream()
					.anyMatch(l -> String.valueOf(l.getText()).startsWith("None of the selected volumes")));
		});
		click("Cancel");
		assertFalse(wizard.isShowing());
		assertEquals(before, requests().size());
	}

	@Test
	public void scheduleSendsTheSchedulerRequest() throws Exception {
		open(menuItem("Schedule Storage Reclaim", find("ThinVolume")));
		// The start is today at 23:30:00 and is typed in the medium time format. It must come back
		// as START_TIME in seconds, getTimeInMillis() / 1000, where the integer division drops the
		// milliseconds left in the Calendar.
		Calendar start = Calendar.getInstance();
		start.set(Calendar.HOUR_OF_DAY, 23);
		start.set(Calendar.MINUTE, 30);
		start.set(Calendar.SECOND, 0);
		SwingUtilities.invokeAndWait(() -> {
			TestSupport.component(wizard, JTextField.class).setText("Nightly");
			JPVTime time = all(wizard, JPVTime.class, new ArrayList<JPVTime>()).get(0);
			assertTrue(type(time, DateFormat.getTimeInstance(DateFormat.MEDIUM).format(start.getTime())));
			List<JComboBox> combos = all(wizard, JComboBox.class, new ArrayList<JComboBox>());
			List<JPVNumeric> numbers = all(wizard, JPVNumeric.class, new ArrayList<JPVNumeric>());
			// The first combo and numeric field set the restart interval, the second pair the
			// repeat interval; index 0 is chosen in both combos.
			combos.get(0).setSelectedIndex(0);
			assertTrue(type(numbers.get(0), "30"));
			combos.get(1).setSelectedIndex(0);
			assertTrue(type(numbers.get(1), "2"));
		});
		click("Next >");
		int before = requests().size();
		click("Finish");
		String r = request(before);
		assertTrue(r, r.startsWith("request 14002 on host1: OP_CODE=4, TASK_NAME=Nightly, TASK_DESC=, START_TIME=" + start.getTimeInMillis() / 1000 + ", "));
		// The 30 typed with the first restart choice arrives as 1800000, which is 30 × 60 × 1000,
		// so that choice is read as minutes and sent in milliseconds; the repeat value 2 is sent
		// unchanged.
		assertTrue(r, r.contains(", USE_RESTART_INTERVAL=true, RESTART_INTERVAL=1800000, USE_REPEAT_INTERVAL=true, REPEAT_INTERVAL=2, "));
		assertTrue(r, r.endsWith(", PRE_SCRIPT=, POST_SCRIPT=, VOLUME_IDZ=[ThinVolume]"));
	}

	@Test
	public void restartIntervalOfADayIsRefused() throws Exception {
		open(menuItem("Schedule Storage Reclaim", find("ThinVolume")));
		SwingUtilities.invokeAndWait(() -> {
			all(wizard, JComboBox.class, new ArrayList<JComboBox>()).get(0).setSelectedIndex(0);
			JPVNumeric restart = all(wizard, JPVNumeric.class, new ArrayList<JPVNumeric>()).get(0);
			// 1440 is 24 × 60, a day in minutes. The field must refuse it and keep its value of
			// 10.
			assertFalse(type(restart, "1440"));
			assertEquals(10L, restart.getLong());
		});
	}

	@Test
	public void scheduleWithPreCommandKeepsNameDescriptionAndFlags() {
		JPSchedule s = new JPSchedule();
		s.putName("Weekly");
		s.putDescription("Thin disks");
		s.putUsePreCommand(true);
		s.putPreCommand("C:\\pre.cmd");
		// Builds the panel from s and then saves it back into s. The values put beforehand must
		// survive, and both interval flags must stay false.
		SchTabGeneralNew tab = new SchTabGeneralNew(s);
		tab.getBasicPanel();
		tab.saveData();
		assertEquals("Weekly", s.getName());
		assertEquals("Thin disks", s.getDescription());
		assertFalse(s.getUseRestartInterval());
		assertFalse(s.getUseRepeatInterval());
		assertTrue(s.getUsePreCommand());
		assertEquals("C:\\pre.cmd", s.getPreCommand());
	}

	@Test
	public void scheduleTabStacksItsPanels() {
		JPanel p = new SchTabGeneralNew(new JPSchedule()).getBasicPanel();
		// Sized to its preferred size and laid out, the panel's first two children must share the
		// same left edge.
		p.setSize(p.getPreferredSize());
		p.doLayout();
		assertEquals(p.getComponent(0).getX(), p.getComponent(1).getX());
	}
}
