/*
 * Drives the create disk group wizard as a user would. Each test opens it from the New Disk Group
 * menu item of chosen disks, clicks its buttons on the event thread, and answers any message box
 * from a helper thread. It then compares the requests returned by TestSupport.requests. The wizard
 * field is filled by open and used by every later click and message, so open must run first in
 * each test. After each test every window is disposed, so a leftover dialog cannot be caught by
 * the next test's window scan.
 */
package vrts.vxvm.ce.gui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.menuItem;
import static vrts.TestSupport.requests;

import java.awt.Window;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.widgets.List2ListPanel;
import vrts.vxvm.util.validators.DiskOpValidator;

/**
 * Create a disk group: the wizard from the menu of free disks, on an OS type 0 and an OS type 1
 * host.
 */
public class CreateDiskGroupWizardTest {

	/**
	 * Set by open to the showing wizard it finds; click and message act on it.
	 */
	private CreateDiskGroupWizard wizard;

	@Before
	public void load() {
		TestSupport.loadTestData();
	}

	@After
	public void close() throws Exception {
		// Disposal runs on the event thread and the test waits for it, so no window from this test
		// is still showing when the next one scans Window.getWindows.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	@Test
	public void nameAndTwoDisksSendTheDiskAddRequest() throws Exception {
		open("Harddisk6", "Harddisk7");
		click("Next >");
		edt(() -> component(wizard, JTextField.class).setText("NewDG"));
		click("Next >");
		click("Next >");
		click("Finish");
		// Exactly one request is expected. It carries the typed name and both disks in the order
		// they were chosen, with every other flag false.
		assertEquals(Arrays.asList("request 1001 on host1: dgname=NewDG, disks=[Harddisk6, Harddisk7], createdg=true, "
				+ "shared=false, private=false, createldm=false, clustershared=false"), requests());
		assertFalse(wizard.isShowing());
	}

	@Test
	public void noNameAndNoDiskAreRefused() throws Exception {
		open("Harddisk6", "Harddisk7");
		click("Next >");
		// The first Next with no name is refused and its box answered OK. The name is then filled
		// but all disks are moved back, so the second refusal must be the no-disks message.
		assertEquals("Please enter a disk group name.", message("Next >", "OK"));
		edt(() -> component(wizard, JTextField.class).setText("NewDG"));
		click("<< Remove All");
		assertTrue(message("Next >", "OK").endsWith(VxVmCommon.resource.getText("CreateDiskGroupWizard_NODISKS_MESSAGE_ERROR")));
		// Neither refusal may send a request.
		assertTrue(requests().isEmpty());
	}

	@Test
	public void ideDiskIsRefusedForAClusterGroup() throws Exception {
		open("Harddisk5");
		click("Next >");
		edt(() -> component(wizard, JTextField.class).setText("ClusterDG"));
		// With Harddisk5 selected, asking for a cluster disk group must be refused with the IDE
		// disk cluster message.
		click("Create cluster disk group");
		assertTrue(message("Next >", "OK").endsWith(VxVmCommon.resource.getText("CreateDiskGroupWizard_IDEDISK_CLUSTER_MESSAGE_ERROR")));
		assertTrue(requests().isEmpty());
	}

	@Test
	public void diskCheckPageListsTheDisksOnOsType1() throws Exception {
		// sdb and sdc come from the OS type 1 host. There, Next first asks a question whose text
		// starts with the add disk text. Answering Yes leads to a table listing each disk with
		// false in its second column.
		open("sdb", "sdc");
		click("Next >");
		edt(() -> component(wizard, JTextField.class).setText("UnixDG"));
		assertTrue(message("Next >", "Yes").startsWith(VxVmCommon.resource.getText("VmAddDiskDialog_ADD")));
		JTable table = component(wizard, JTable.class);
		assertEquals(Arrays.asList("sdb", false, "sdc", false),
				Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(1, 0), table.getValueAt(1, 1)));
		click("Next >");
		click("Finish");
		// On this host two requests go out in this order: the 11001 request for the disks, then
		// the same kind of 1001 request sent on host1.
		assertEquals(Arrays.asList("request 11001 on unixhost: createdg=true, disks=[sdb, sdc], shared=false",
				"request 1001 on unixhost: dgname=UnixDG, disks=[sdb, sdc], createdg=true, shared=false, private=false, "
						+ "createldm=false, clustershared=false"), requests());
	}

	@Test
	public void aHostOffersOnlyTheFreeDisksTheRuleAccepts() throws Exception {
		// Opened from the host itself, the left list must include Harddisk6, and each offered disk
		// must pass DiskOpValidator.canCreateDiskGroup on its own.
		open("host1");
		click("Next >");
		List2ListPanel picker = component(wizard, List2ListPanel.class);
		Vector offered = picker.getLeftPane().getAllObjects();
		assertTrue(offered.toString(), offered.toString().contains("Harddisk6"));
		for (Object disk : offered) {
			assertTrue(disk + " is usable", DiskOpValidator.canCreateDiskGroup(new Vector(Arrays.asList(disk))));
		}
	}

	/** Opens the wizard from the menu of the named disks. */
	private void open(String... names) throws Exception {
		IData[] disks = new IData[names.length];
		for (int i = 0; i < names.length; i++) {
			disks[i] = find(names[i]);
		}
		// The item must be enabled for this selection. It is clicked later on the event thread so
		// a dialog that does not return until closed cannot hold up this test thread. The loop
		// then polls every 50 ms, for up to 10 seconds, for the showing wizard.
		JMenuItem item = menuItem("New Disk Group", disks);
		assertTrue(item.isEnabled());
		SwingUtilities.invokeLater(item::doClick);
		for (int i = 0; i < 200 && wizard == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof CreateDiskGroupWizard && w.isShowing()) {
					wizard = (CreateDiskGroupWizard) w;
				}
			}
		}
	}

	private void click(String text) throws Exception {
		edt(() -> button(wizard, text).doClick());
	}

	private static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Clicks the wizard's button and answers the message box it shows; returns its message. */
	private String message(String text, final String answer) throws Exception {
		// The watcher thread must start before the click. click waits on the event thread, and the
		// modal box keeps doClick from returning until it is answered, so only another thread can
		// read the message and press the answer. It polls every 50 ms for up to 10 seconds and
		// stops after the first box it finds.
		final String[] message = new String[1];
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200 && message[0] == null; i++) {
				for (Window w : Window.getWindows()) {
					JOptionPane pane = w.isShowing() ? component(w, JOptionPane.class) : null;
					if (pane != null) {
						message[0] = String.valueOf(pane.getMessage());
						TestSupport.press(button(w, answer));
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.start();
		click(text);
		// After join, message[0] holds the shown text, or null if no box appeared within the
		// polling time.
		t.join();
		return message[0];
	}
}
