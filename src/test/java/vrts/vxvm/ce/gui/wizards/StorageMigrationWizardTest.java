/*
 * Drives the storage migration wizard opened from a disk group's Migrate Storage item. Buttons are
 * clicked by their shown text or by localized resource text. Each test opens the wizard itself,
 * since the disk group differs between tests. Tests check the last recorded request, so requests
 * recorded earlier do not matter. The offline volume test instead counts requests before its
 * click, to show the refusal sends nothing.
 */
package vrts.vxvm.ce.gui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.requests;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.onegui.vm.util.VoConstants;
import vrts.vxvm.ce.VxVmCommon;

/**
 * Storage migration from a disk group's menu: volumes to a target disk, a refused volume, and a
 * disk of an enclosure to its target.
 */
public class StorageMigrationWizardTest {

	/**
	 * Set by open; its page1 and page3 fields are read directly by the tests.
	 */
	private StorageMigrationWizard wizard;

	@Before
	public void setUp() {
		TestSupport.loadTestData();
	}

	private void open(String dg) throws Exception {
		JMenuItem item = TestSupport.menuItem("Migrate Storage", find(dg));
		assertTrue(item.isEnabled());
		SwingUtilities.invokeLater(() -> item.doClick());
		// Polls every 50 ms, for up to 10 seconds, for the showing wizard.
		for (int i = 0; i < 200 && wizard == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof StorageMigrationWizard && w.isShowing()) {
					wizard = (StorageMigrationWizard) w;
				}
			}
		}
	}

	private void click(String text) throws Exception {
		// invokeAndWait makes each click finish on the event thread before the next step reads the
		// wizard.
		SwingUtilities.invokeAndWait(() -> button(wizard, text).doClick());
	}

	@Test
	public void volumesOfTheDiskGroupMoveToTheChosenDisk() throws Exception {
		open("MigDG");
		click("Next >");
		click("Next >");
		click(VoConstants.guiLocalizedResource.getText("List2ListPanel_ADDALL"));
		click("Next >");
		click("Finish");
		// Add All moves every offered target disk, so all three appear in the request along with
		// both volumes of MigDG.
		assertEquals("request 2022 on MigDG: volumes=[MigVol1, MigVol2], targetdisks=[Harddisk6, Harddisk7, Harddisk17]",
				requests().get(requests().size() - 1));
	}

	@Test
	public void onlyVirtualMachinesAreOfferedAndOneMovesItsVolumes() throws Exception {
		open("MigDG");
		// Only VM1 may be offered as a machine. Choosing the Hyper-V source then limits the move
		// to MigVol2.
		JComboBox machines = component(wizard.page1, JComboBox.class);
		List<Object> offered = new ArrayList<Object>();
		for (int i = 0; i < machines.getItemCount(); i++) {
			offered.add(machines.getItemAt(i));
		}
		assertEquals(Arrays.asList("VM1"), offered);
		click(VxVmCommon.resource.getText("StorageMigrationPage3_SourceHyper-V"));
		click("Next >");
		click("Next >");
		click(VoConstants.guiLocalizedResource.getText("List2ListPanel_ADDALL"));
		click("Next >");
		click("Finish");
		assertEquals("request 2022 on MigDG: volumes=[MigVol2], targetdisks=[Harddisk6, Harddisk7, Harddisk17]",
				requests().get(requests().size() - 1));
	}

	@Test
	public void anOfflineVolumeIsRefused() throws Exception {
		open("DG1");
		click("Next >");
		final String[] message = new String[1];
		// The watcher is not joined. The Next click below blocks in invokeAndWait until the modal
		// message is closed, and the watcher records the text before it queues the OK click, so
		// message[0] is set once that click returns.
		new Thread(() -> {
			for (int i = 0; i < 200 && message[0] == null; i++) {
				for (Window w : Window.getWindows()) {
					JOptionPane pane = w.isShowing() ? component(w, JOptionPane.class) : null;
					if (pane != null) {
						message[0] = (String) pane.getMessage();
						SwingUtilities.invokeLater(() -> button(w, "OK").doClick());
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
		// Counted before the click, so the refusal and the later Cancel can be shown to add no
		// request.
		int before = requests().size();
		click("Next >");
		assertEquals(VxVmCommon.resource.getUMIMessage("StorageMigrationPage3_VolumeSelectionError", 2), message[0]);
		assertTrue(wizard.page3.isShowing());
		click("Cancel");
		assertEquals(before, requests().size());
	}

	@Test
	public void aDiskOfTheEnclosureMovesToItsTarget() throws Exception {
		open("MigDG");
		click(VxVmCommon.resource.getText("StorageMigrationPage3_SourceArray"));
		click("Next >");
		// The button is found by its text, which carries a leading space before the resource text.
		click(" " + VxVmCommon.resource.getText("StorageMigrationPage3_checkBoxDisk"));
		// Selecting the first table row picks Harddisk15 as the only source disk, expected to move
		// to Harddisk6.
		SwingUtilities.invokeAndWait(() -> component(wizard.page3, JTable.class).setRowSelectionInterval(0, 0));
		click("Next >");
		click("Next >");
		click("Finish");
		assertEquals("request 2022 on MigDG: sourcedisks=[Harddisk15], targetdisks=[Harddisk6]",
				requests().get(requests().size() - 1));
	}
}
