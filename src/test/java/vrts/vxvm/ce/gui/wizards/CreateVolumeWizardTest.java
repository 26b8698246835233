/*
 * Drives the create volume wizard of the DataDG disk group through its buttons on the event thread
 * and checks the requests it records. Before each test, the New Volume item is clicked later on
 * the event thread. The test then polls up to 10 seconds for the showing wizard. One test runs to
 * Finish and expects a create request followed by a drive letter request. The other expects an
 * empty mount path to be refused with nothing sent.
 */
package vrts.vxvm.ce.gui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.requests;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.fs.ce.gui.widgets.ChangeDriveLetterPathPanel;
import vrts.onegui.vm.widgets.VDecIntTextCombo;
import vrts.vxvm.ce.VxVmCommon;

/**
 * The create volume wizard, opened from a disk group's menu and driven by its buttons.
 */
public class CreateVolumeWizardTest {

	private Window wizard;

	@Before
	public void open() throws Exception {
		TestSupport.loadTestData();
		final JMenuItem item = TestSupport.menuItem("New Volume", find("DataDG"));
		assertTrue(item.isEnabled());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				item.doClick();
			}
		});
		for (int i = 0; i < 200 && wizard == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof CreateVolumeWizard && w.isShowing()) {
					wizard = w;
				}
			}
		}
	}

	@Test
	public void createsTheVolumeAndGivesItTheDriveLetter() throws Exception {
		// All these steps run as one event thread task, so each click has taken effect before the
		// next component is looked up. Striped plus Add All >> puts both DataDG disks into the
		// volume.
		onEdt(new Runnable() {
			public void run() {
				component(wizard, JTextField.class).setText("Vol7");
				component(wizard, VDecIntTextCombo.class).getTextfield().setText("1");
				button(wizard, "Striped").doClick();
				button(wizard, "Add All >>").doClick();
				button(wizard, "Next >").doClick();
				component(component(wizard, ChangeDriveLetterPathPanel.class), JComboBox.class).setSelectedItem("E:");
				button(wizard, "Next >").doClick();
				button(wizard, "Show Commands").doClick();
			}
		});
		// Show Commands must preview the create request as text without sending it, so the request
		// list is still empty here.
		assertTrue(texts(wizard).contains("The command line(s) to be executed: \nrequest 2006 on DataDG: "));
		assertTrue(requests().isEmpty());
		onEdt(new Runnable() {
			public void run() {
				button(wizard, "Finish").doClick();
			}
		});
		List<String> requests = requests();
		assertEquals(2, requests.size());
		String create = requests.get(0);
		assertTrue(create, create.startsWith("request 2006 on DataDG: "));
		// Only these parts are checked, so the create request may carry other parameters around
		// them.
		for (String p : new String[] { "volname=Vol7", "size=2097152s", "layout=2", "disks=[Harddisk71, Harddisk72]" }) {
			assertTrue(create, create.contains(p));
		}
		// The drive letter chosen on the path page goes out as a second, separate request after
		// the create.
		assertEquals("request 2023 on DataDG: volname=Vol7, driveletter=E:", requests.get(1));
		assertFalse(wizard.isShowing());
	}

	@Test
	public void refusesAnEmptyMountPath() throws Exception {
		final String[] message = new String[1];
		onEdt(new Runnable() {
			public void run() {
				component(wizard, JTextField.class).setText("Vol7");
				button(wizard, "Next >").doClick();
				button(wizard, "Mount at the empty folder").doClick();
			}
		});
		// The Next click below waits on the event thread, which stays inside the modal message
		// until it is closed, so a separate thread must read the message. It clicks OK through
		// invokeLater, which the modal dialog's own event loop still runs.
		Thread answer = new Thread() {
			public void run() {
				for (int i = 0; i < 200 && message[0] == null; i++) {
					for (Window w : Window.getWindows()) {
						final JOptionPane pane = w.isShowing() ? component(w, JOptionPane.class) : null;
						if (pane != null) {
							message[0] = String.valueOf(pane.getMessage());
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									button(pane, "OK").doClick();
								}
							});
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
		answer.start();
		onEdt(new Runnable() {
			public void run() {
				button(wizard, "Next >").doClick();
			}
		});
		answer.join();
		// After the refusal the wizard must still be on the path page, and the Cancel that follows
		// must send nothing.
		assertEquals(VxVmCommon.resource.getText("CreateVolumeWizard_EmptyMountPath"), message[0]);
		assertTrue(component(wizard, ChangeDriveLetterPathPanel.class).isShowing());
		onEdt(new Runnable() {
			public void run() {
				button(wizard, "Cancel").doClick();
			}
		});
		assertTrue(requests().isEmpty());
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** The texts of the text areas under c. */
	private static String texts(Component c) {
		// Walks the component tree depth first, adding each JTextArea's text followed by a
		// newline, so several areas come out joined in tree order.
		String s = c instanceof JTextArea ? ((JTextArea) c).getText() + "\n" : "";
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				s += texts(k);
			}
		}
		return s;
	}
}
