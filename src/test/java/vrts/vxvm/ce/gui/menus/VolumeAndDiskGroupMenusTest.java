/*
 * Loads the test data before each test, clicks the volume and disk group menu items for named
 * objects, fills in the dialogs they open and checks the requests logged. Confirmation and message
 * boxes are answered by answer(), a daemon thread started before the click that presses a button
 * by its text and collects the messages. Where a request may come later, waitFor() polls the log.
 * assertOneFieldPerRow() checks the layout of the dialogs' content panels.
 */
package vrts.vxvm.ce.gui.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.menuItem;
import static vrts.TestSupport.requests;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VDecIntTextCombo;
import vrts.vxvm.ce.gui.dgtasks.VmImportDiskGroupDialog;
import vrts.vxvm.ce.gui.voltasks.FFRVolumeDialog;
import vrts.vxvm.ce.gui.voltasks.VmEnableCachingDialog;
import vrts.vxvm.ce.gui.voltasks.VmShrinkVolumeDialog;

/**
 * The volume and disk group menus of the test data's objects, their enable rules, and the
 * requests their items send.
 */
public class VolumeAndDiskGroupMenusTest {

	/**
	 * Each test is stopped after 20 seconds, so a dialog left waiting fails the test instead of
	 * hanging the run.
	 */
	@org.junit.Rule
	public org.junit.rules.Timeout timeout = new org.junit.rules.Timeout(20000);

	@Before
	public void load() {
		TestSupport.loadTestData();
	}

	@Test
	public void enableCachingSendsTheChosenAreaOrNoneForTheDefault() throws Exception {
		menuItem("Enable Caching", find("Volume1")).doClick();
		// Found right after the click; window() does not wait.
		VmEnableCachingDialog dialog = window(VmEnableCachingDialog.class);
		assertOneFieldPerRow(dialog);
		// Index 1 picks an area; the expected request names CA1_1 as CA_ID.
		component(dialog, JComboBox.class).setSelectedIndex(1);
		button(dialog, "OK").doClick();
		menuItem("Enable Caching", find("Volume1")).doClick();
		dialog = window(VmEnableCachingDialog.class);
		// The second run checks the box instead, and the request then carries no CA_ID.
		component(dialog, JCheckBox.class).setSelected(true);
		button(dialog, "OK").doClick();
		assertEquals("request 15003 on Volume1: CacheOPDataVolumes=[Volume1], CA_ID=CA1_1", requests().get(0));
		assertEquals("request 15003 on Volume1: CacheOPDataVolumes=[Volume1]", requests().get(1));
	}

	@Test
	public void disableCachingAfterConfirming() throws Exception {
		// Started before the click, so the thread is already polling when the confirmation
		// appears.
		answer(1, "Yes");
		menuItem("Disable Caching", find("CachedVol")).doClick();
		assertEquals("[request 15004 on CachedVol: CacheOPDataVolumes=[CachedVol]]", requests().toString());
	}

	@Test
	public void bringOnline() throws Exception {
		answer(1, "Yes");
		menuItem("Bring Volume Online", find("OfflineVol")).doClick();
		assertEquals("[request 6063 on OfflineVol]", requests().toString());
	}

	@Test
	public void takeOffline() throws Exception {
		answer(1, "Yes");
		menuItem("Take Volume Offline", find("DataVol")).doClick();
		assertEquals("[request 6064 on DataVol]", requests().toString());
	}

	@Test
	public void shrinkByASizeSendsTheNewSizeAndRefusesASizeAboveTheVolume() throws Exception {
		menuItem("Shrink Volume", find("Volume1")).doClick();
		VmShrinkVolumeDialog dialog = window(VmShrinkVolumeDialog.class);
		assertTrue(dialog.getHeight() > 100);
		// Depth-first order of the size fields: index 1 is the shrink amount and index 2 the new
		// size, as the Max Shrink check shows.
		List<VDecIntTextCombo> sizes = all(dialog, VDecIntTextCombo.class);
		button(dialog, "Max Shrink").doClick();
		assertEquals("the server's max shrink", 1048576, sizes.get(1).getSectorValue());
		// The new size follows as the volume size 4194304 minus the server's maximum shrink
		// 1048576, both in sectors.
		assertEquals(4194304 - 1048576, sizes.get(2).getSectorValue());
		// A new size typed in MB; OK then raises a message saying it must be smaller than the
		// current volume size.
		type(sizes.get(2), "3072");
		List<String> messages = answer(1, "OK");
		button(dialog, "OK").doClick();
		assertTrue(messages.get(0).contains("must be smaller than the current volume size"));
		// Typing the shrink amount instead passes; after Yes two requests are logged, 6065 and
		// then 6066 with the new size.
		type(sizes.get(1), "512");
		answer(1, "Yes");
		button(dialog, "OK").doClick();
		assertEquals("[request 6065 on Volume1, request 6066 on Volume1: newsize=3145728]", requests().toString());
	}

	@Test
	public void importWithANewName() throws Exception {
		menuItem("Import Disk Group", find("DG3")).doClick();
		VmImportDiskGroupDialog dialog = window(VmImportDiskGroupDialog.class);
		assertOneFieldPerRow(dialog);
		component(dialog, JTextField.class).setText("Imported");
		button(dialog, "OK").doClick();
		// Awaited with waitFor, since the import request may not be logged yet when OK returns.
		assertTrue(waitFor("request 2003").startsWith("request 2003 on DG3: newname=Imported"));
	}

	@Test
	public void importOnAHostOfOSType1OffersForceBelowTheNewName() throws Exception {
		menuItem("Import Disk Group", find("UnixDG2")).doClick();
		VmImportDiskGroupDialog dialog = window(VmImportDiskGroupDialog.class);
		assertOneFieldPerRow(dialog);
		// The host of UnixDG2 has OS type 1, where the dialog offers a Force import button.
		button(dialog, "Force import").doClick();
		button(dialog, "OK").doClick();
		assertTrue(waitFor("request 2003").contains("force=true"));
	}

	@Test
	public void deportOfTwoGroupsForcesTheOneWithOpenVolumes() throws Exception {
		// Two questions are answered Yes; the second must mention open volumes, and only
		// LocalDG1's request carries force=true.
		List<String> questions = answer(2, "Yes");
		menuItem("Deport Disk Group", find("LocalDG1"), find("LocalDG2")).doClick();
		waitFor("request 2004 on LocalDG2");
		assertTrue(questions.get(1).contains("open volumes"));
		assertTrue(requests().contains("request 2004 on LocalDG1: force=true"));
		assertTrue(requests().contains("request 2004 on LocalDG2"));
	}

	@Test
	public void deportOfAMonitoredGroupTheUserForcesIsForcedWithoutOpenVolumes() throws Exception {
		// Answering both boxes Yes forces the deport of MonitoredDG.
		answer(2, "Yes");
		menuItem("Deport Disk Group", find("MonitoredDG")).doClick();
		assertEquals("request 2004 on MonitoredDG: force=true", waitFor("request 2004"));
	}

	@Test
	public void upgrade() throws Exception {
		answer(1, "Yes");
		menuItem("Upgrade Disk Group Version", find("DG4")).doClick();
		assertEquals("[request 2009 on DG4]", requests().toString());
	}

	@Test
	public void fastFileRestoreFromASnapshot() throws Exception {
		menuItem("Fast File Restore", find("DataVol")).doClick();
		FFRVolumeDialog dialog = window(FFRVolumeDialog.class);
		// Two paths on separate lines become the files list of the request, sent with the snapshot
		// DataVolSnap.
		component(dialog, JTextArea.class).setText("F:\\docs\\a.txt\nF:\\b.txt");
		button(dialog, "OK").doClick();
		assertEquals("[request 6067 on DataVol: snapshot=DataVolSnap, files=[F:\\docs\\a.txt, F:\\b.txt]]",
				requests().toString());
	}

	@Test
	public void itemsAreDisabledWhereTheValidatorsRefuse() {
		assertFalse(menuItem("Bring Volume Online", find("Volume3")).isEnabled());
		assertFalse(menuItem("Take Volume Offline", find("Volume2")).isEnabled());
		assertFalse(menuItem("Enable Caching", find("CachedVol")).isEnabled());
		assertFalse(menuItem("Disable Caching", find("Volume1")).isEnabled());
		assertFalse(menuItem("Shrink Volume", find("Volume2")).isEnabled());
		assertFalse(menuItem("Fast File Restore", find("Volume1")).isEnabled());
		assertFalse(menuItem("Import Disk Group", find("DG1")).isEnabled());
		assertFalse(menuItem("Deport Disk Group", find("DG3")).isEnabled());
		assertFalse(menuItem("Upgrade Disk Group Version", find("DG1")).isEnabled());
	}

	/**
	 * No two components of a content panel of the window overlap, and none reaches past its panel's
	 * right edge: every caption sits beside its own field and nothing is covered.
	 */
	private static void assertOneFieldPerRow(Window w) {
		// Every pair of components is compared once, with j running after i, so panels with many
		// parts cost quadratic checks.
		for (VContentPanel panel : all(w, VContentPanel.class)) {
			Component[] parts = panel.getComponents();
			for (int i = 0; i < parts.length; i++) {
				assertTrue(parts[i] + " inside", parts[i].getX() + parts[i].getWidth() <= panel.getWidth());
				for (int j = i + 1; j < parts.length; j++) {
					assertFalse(parts[i] + " over " + parts[j], parts[i].getBounds().intersects(parts[j].getBounds()));
				}
			}
		}
	}

	/** The showing window of the given class. */
	private static <T> T window(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		throw new IllegalStateException("no " + type.getSimpleName());
	}

	private static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				found.addAll(all(k, type));
			}
		}
		return found;
	}

	/** Types the size in MB into the size field, as a user does. */
	private static void type(VDecIntTextCombo size, String text) {
		// The unit is set to MB before the text, and a synthetic key release is sent straight to
		// the field's key listeners so code that reacts to typing updates the value; setText alone
		// fires no key event.
		size.getCombobox().setSelectedIndex(VDecIntTextCombo.MB);
		JTextField field = size.getTextfield();
		field.setText(text);
		KeyEvent e = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0');
		for (KeyListener l : field.getKeyListeners()) {
			l.keyReleased(e);
		}
	}

	/**
	 * Answers the next n message boxes, from another thread, with the button of the given text;
	 * the list gets their messages.
	 */
	private static List<String> answer(final int n, final String text) {
		// Synchronized because the answering thread adds to it while the test reads it.
		final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
		Thread t = new Thread() {
			public void run() {
				// Windows already answered are skipped, so a box that is still closing isn't
				// pressed or counted twice.
				Set<Window> done = new HashSet<Window>();
				long end = System.currentTimeMillis() + 10000;
				// Stops after n messages or 10 seconds, whichever comes first; when fewer boxes
				// appear, the list is simply shorter.
				while (messages.size() < n && System.currentTimeMillis() < end) {
					for (Window w : Window.getWindows()) {
						JOptionPane pane = w.isShowing() && !done.contains(w) ? component(w, JOptionPane.class) : null;
						final javax.swing.AbstractButton b = pane == null ? null : button(w, text);
						if (b != null) {
							done.add(w);
							messages.add(String.valueOf(pane.getMessage()));
							TestSupport.press(b);
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// Daemon, so a thread still waiting for boxes doesn't keep the JVM alive.
		t.setDaemon(true);
		t.start();
		return messages;
	}

	/** The first request that starts with the prefix, waiting for it up to 5 seconds. */
	private static String waitFor(String prefix) throws InterruptedException {
		// 100 polls 50 ms apart give the 5 seconds; the whole log is scanned in order on each
		// poll.
		for (int i = 0; i < 100; i++) {
			for (String r : requests()) {
				if (r.startsWith(prefix)) {
					return r;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + prefix + " in " + requests());
	}
}
