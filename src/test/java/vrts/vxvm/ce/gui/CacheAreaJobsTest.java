/*
 * Runs the cache-area jobs against freshly loaded test data by clicking their menu items, working
 * through the wizards and dialogs they open, and checking the requests logged. Clicks go to the
 * event thread with invokeLater, so a modal window they open never blocks the test thread, and
 * window() polls until the expected window shows. The helper edt() waits until events queued
 * before it have run, which keeps each step in order. All windows are disposed on the event thread
 * after every test.
 */
package vrts.vxvm.ce.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.clickLater;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.menuItem;
import static vrts.TestSupport.requests;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vrts.TestSupport;
import vrts.ob.ci.StorageServer;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.catasks.ShrinkCacheAreaDialog;
import vrts.vxvm.ce.gui.widgets.JTreeTable;
import vrts.vxvm.ce.gui.widgets.TreeTable2ListPanel;
import vrts.vxvm.ce.gui.wizards.CreateCacheAreaWizard;
import vrts.vxvm.ce.gui.wizards.GrowCacheAreaWizard;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.VmObjectFactory;

/** The cache-area jobs, run from the menus the entry point builds. */
public class CacheAreaJobsTest {

	private StorageServer server;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void load() {
		server = TestSupport.loadTestData();
	}

	@After
	public void close() {
		// Disposed on the event thread because wizards and message dialogs from a job may still be
		// open, possibly modal, when a test ends.
		edt(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			}
		});
	}

	@Test
	public void createSendsTheNameTheSSDsAndTheDefaultFlagOnTheFirstSSD() {
		Window w = open(menuItem("Create Cache Area", find("Cache9")), CreateCacheAreaWizard.class);
		click(w, "Next >");
		// button() answers null for the Next button here, the same result click() rejects as no
		// enabled button, until an SSD is added.
		assertNull("Next waits for an SSD", button(w, "Next >"));
		assertEquals("the SSD without signature is not offered", 2, picker(w).getAllTreeObjects().size());
		component(w, JTextField.class).setText("CA9");
		add(w, "SSD91", "SSD92");
		// The default flag box; with it checked, the request is expected to carry flags=258 and to
		// go to the first SSD.
		component(w, VoCheckBox.class).setSelected(true);
		click(w, "Next >");
		click(w, "Finish");
		assertFalse(w.isShowing());
		assertEquals(Arrays.asList("request 15001 on SSD91: CacheObjectName=CA9, daids=[SSD91, SSD92], flags=258"),
				requests());
	}

	@Test
	public void createLocksTheDefaultBoxBesideADefaultAreaAndRefusesAnExistingName() {
		Window w = open(menuItem("Create Cache Area", find("Cache")), CreateCacheAreaWizard.class);
		click(w, "Next >");
		// Beside CA1, a default area of Cache, the default box is disabled.
		assertFalse(component(w, VoCheckBox.class).isEnabled());
		component(w, JTextField.class).setText("CA1");
		add(w, "Harddisk5");
		click(w, "Next >");
		// Next on a name that already exists raises a message; after OK the picker page still
		// shows and nothing has been sent.
		JOptionPane pane = message();
		assertTrue(String.valueOf(pane.getMessage()).contains("CA1 already exists"));
		click(SwingUtilities.getWindowAncestor(pane), "OK");
		assertTrue(picker(w).isShowing());
		assertEquals(0, requests().size());
	}

	@Test
	public void growAddsTheChosenSSDToTheArea() {
		click(growWithHarddisk5("CA1"), "Finish");
		click(growWithHarddisk5("CA1_1"), "Finish");
		assertEquals(Arrays.asList("request 15007 on CA1: daids=[Harddisk5]", "request 15007 on CA1_1: daids=[Harddisk5]"),
				requests());
	}

	@Test
	public void growShowsAFailureInTheMessageBody() {
		Window w = growWithHarddisk5("CA1");
		// Makes the server answer result 5; the failure message below is the one VxVmLibCommon
		// gives for 0x5.
		server.setResult(5);
		click(w, "Finish");
		// The first message dialog after Finish is dismissed; the next one is the failure, titled
		// with the product name.
		click(SwingUtilities.getWindowAncestor(message()), "OK");
		JOptionPane pane = message();
		assertEquals(VxVmLibCommon.getMessageForResult(find("CA1"), "0x5"), pane.getMessage());
		assertEquals(VxVmCommon.resource.getText("PRODUCT_NAME"),
				((JDialog) SwingUtilities.getWindowAncestor(pane)).getTitle());
		click(SwingUtilities.getWindowAncestor(pane), "OK");
	}

	@Test
	public void saveSummaryAsksBeforeReplacingTheHtmlFileOfANameTypedWithoutExtension() throws Exception {
		Window create = open(menuItem("Create Cache Area", find("Cache9")), CreateCacheAreaWizard.class);
		click(create, "Next >");
		component(create, JTextField.class).setText("CA9");
		add(create, "SSD91");
		click(create, "Next >");
		final File html = folder.newFile("Summary.html");
		// The same check runs on the summary page of the create wizard and of the grow wizard,
		// with the file reset to old before each pass.
		for (Window w : new Window[] { create, growWithHarddisk5("CA1") }) {
			Files.write(html.toPath(), "old".getBytes());
			click(w, "Save Summary");
			final JFileChooser chooser = component(window(JDialog.class, JFileChooser.class), JFileChooser.class);
			// The chooser is driven on the event thread; the name is given without .html, yet the
			// replace prompt names Summary.html.
			edt(new Runnable() {
				public void run() {
					chooser.setSelectedFile(new File(html.getParentFile(), "Summary"));
					chooser.approveSelection();
				}
			});
			JOptionPane pane = message();
			assertEquals(html.getPath() + VxVmCommon.resource.getText("SaveAsReplace"), pane.getMessage());
			// Answering No must leave the file's old content in place.
			click(SwingUtilities.getWindowAncestor(pane), "No");
			assertEquals("old", new String(Files.readAllBytes(html.toPath())));
		}
	}

	@Test
	public void shrinkRemovesSomeOfTheAreasSSDsButNotAll() {
		Window d = open(menuItem("Shrink Cache Area", find("CA1")), ShrinkCacheAreaDialog.class);
		// Until a disk is added, button() finds no OK.
		assertNull("OK waits for a disk", button(d, "OK"));
		// Picking both Harddisk3 and Harddisk4 is refused with ShrinkCacheAreaNoDiskError and
		// sends nothing; the test name reads this as removing all of the area's SSDs.
		add(d, "Harddisk3", "Harddisk4");
		click(d, "OK");
		JOptionPane pane = message();
		assertEquals(VxVmCommon.resource.getText("ShrinkCacheAreaNoDiskError"), pane.getMessage());
		click(SwingUtilities.getWindowAncestor(pane), "OK");
		assertEquals(0, requests().size());
		// Empties the list so only Harddisk3 is picked on the second try.
		click(d, "<< Remove All");
		add(d, "Harddisk3");
		click(d, "OK");
		assertEquals(Arrays.asList("request 15011 on CA1: daids=[Harddisk3], flags=256"), requests());
	}

	@Test
	public void shrinkKeepsTheSSDColumnsWhenAnotherAreaIsChosen() throws Exception {
		final Window d = open(menuItem("Shrink Cache Area", find("CA1")), ShrinkCacheAreaDialog.class);
		// CA2 is chosen in the combo on the event thread; the picker must still show three
		// columns, with the vendor id third.
		final CacheArea ca2 = VmObjectFactory.createCacheArea(find("CA2"));
		edt(new Runnable() {
			public void run() {
				component(d, JComboBox.class).setSelectedItem(ca2);
			}
		});
		JTreeTable table = component(picker(d), JTreeTable.class);
		assertEquals(3, table.getColumnCount());
		assertEquals(VxVmCommon.resource.getText("VxVmDiskTreeTableFilter_VENDORID"), table.getColumnName(2));
	}

	@Test
	public void deleteSendsTheNameToTheParentCachePoolAfterConfirming() {
		// Arranged before the item runs, since the confirmation it raises is modal and holds the
		// click until answered.
		clickLater("Yes");
		menuItem("Delete Cache Area", find("CA1")).doClick();
		clickLater("Yes");
		menuItem("Delete Cache Area", find("CA1_1")).doClick();
		// Deletion goes to the parent CachePool, once per area, naming the area in
		// CacheObjectName.
		assertEquals(Arrays.asList("request 15002 on CachePool: CacheObjectName=CA1",
				"request 15002 on CachePool: CacheObjectName=CA1_1"), requests());
	}

	@Test
	public void growAndShrinkAreOfferedForOneOnlineAreaOnly() {
		for (String item : new String[] { "Grow Cache Area", "Shrink Cache Area" }) {
			assertTrue(menuItem(item, find("CA1")).isEnabled());
			assertFalse(menuItem(item, find("CA2")).isEnabled());
			// With CA1 and CA1_1 both selected, the items are disabled.
			assertFalse(menuItem(item, find("CA1"), find("CA1_1")).isEnabled());
		}
	}

	/**
	 * Opens the grow wizard for the area, adds Harddisk5 and stops on the page where Finish is
	 * clicked.
	 */
	private Window growWithHarddisk5(String area) {
		Window w = open(menuItem("Grow Cache Area", find(area)), GrowCacheAreaWizard.class);
		click(w, "Next >");
		add(w, "Harddisk5");
		click(w, "Next >");
		return w;
	}

	/**
	 * Runs r on the event thread and waits; checked exceptions become IllegalStateException. Must
	 * not be called on the event thread, where invokeAndWait throws.
	 */
	private static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the item on the event thread and answers the window of the type it shows. */
	private static <T extends Window> T open(final JMenuItem item, Class<T> type) {
		// invokeLater keeps a modal window opened by the item from blocking this thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				item.doClick();
			}
		});
		return type.cast(window(type, Component.class));
	}

	/** The message pane of the showing message dialog. */
	private static JOptionPane message() {
		return component(window(JDialog.class, JOptionPane.class), JOptionPane.class);
	}

	/** The showing window of the type that holds a component of the class, within 10 seconds. */
	private static Window window(Class<?> type, Class<?> holding) {
		// 200 passes about 50 ms apart give the 10 seconds; each unsuccessful pass lets queued
		// events run and sleeps before scanning again.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && component(w, holding) != null) {
					return w;
				}
			}
			edt(new Runnable() {
				public void run() {
				}
			});
			sleep();
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/** Clicks the button on the event thread; a modal dialog it opens stays open. */
	private static void click(Component c, String text) {
		final javax.swing.AbstractButton b = button(c, text);
		if (b == null) {
			throw new AssertionError("no enabled button " + text);
		}
		// Queued rather than run here, so that a modal dialog the click opens does not block the
		// test thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		// This empty task returns once the click has run; a modal dialog's nested event loop still
		// runs it, so click returns with that dialog open.
		edt(new Runnable() {
			public void run() {
			}
		});
	}

	private static TreeTable2ListPanel picker(Window w) {
		return component(w, TreeTable2ListPanel.class);
	}

	/** Selects the named disks in the picker's tree table and moves them to its list. */
	private static void add(Window w, String... disks) {
		JTreeTable table = component(picker(w), JTreeTable.class);
		// Cleared first so only the named disks, matched by the text of column 0, are moved.
		table.clearSelection();
		for (int row = 0; row < table.getRowCount(); row++) {
			if (Arrays.asList(disks).contains(String.valueOf(table.getValueAt(row, 0)))) {
				table.addRowSelectionInterval(row, row);
			}
		}
		click(w, "Add >");
	}

	private static void sleep() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
