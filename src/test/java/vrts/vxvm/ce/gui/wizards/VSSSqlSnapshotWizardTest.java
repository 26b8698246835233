/*
 * Drives the VSS SQL snapshot and scheduled snapshot wizards of SqlServerWriter. Before each
 * test's own steps, the wizard is opened from the writer's menu, the XML path is filled and
 * DRHost1, the one offered secondary host, is added. The wizard is found by its dialog title and
 * kept in a field so tearDown can dispose it. Each test counts requests before Finish, waits for
 * exactly one new request, and checks its text, including the vxibc command built from CMD.
 */
package vrts.vxvm.ce.gui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.menuItem;
import static vrts.TestSupport.requests;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.vxvm.ce.gui.widgets.List2ListPanel;

public class VSSSqlSnapshotWizardTest {

	/**
	 * The %s is filled with the snapshot list, one entry per volume, entries joined by a
	 * semicolon, as in the expected strings below.
	 */
	private static final String CMD = "vxibc -g dg1 -m \"0;#sec=DRHost1;%s;\" regsend SyncSnapshot_dg1_salesrvg salesrvg rlk_drhost1";
	private Window wizard;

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

	/** Opens the writer's menu item, fills the first page and picks the secondary host. */
	private void openAndChooseHost(String item) throws Exception {
		// Queued on the event thread so the opened dialog cannot block this thread; the dialog is
		// then found by a title containing Database.
		SwingUtilities.invokeLater(() -> menuItem(item, find("SqlServerWriter")).doClick());
		wizard = showing(JDialog.class, "Database");
		SwingUtilities.invokeAndWait(() -> component(wizard, JTextField.class).setText("C:\\backup\\daily.xml"));
		click("Next >");
		SwingUtilities.invokeAndWait(() -> {
			List2ListPanel hosts = component(wizard, List2ListPanel.class);
			// The left list must offer only DRHost1; selecting it and pressing Add > makes it the
			// secondary host.
			assertEquals(Arrays.asList("DRHost1"), hosts.getLeftPane().getAllObjects());
			hosts.getLeftPane().setSelectedIndex(0);
		});
		click("Add >");
	}

	private <T extends Window> T showing(Class<T> type, String title) throws Exception {
		// The title is read through a JDialog cast, so the type passed must be a JDialog. Polls
		// for about 10 seconds.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && ((JDialog) w).getTitle().contains(title)) {
					return type.cast(w);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + title);
	}

	/** Sets the plex of the volume's row on the plex page. */
	private void choosePlex(String volume, String plex) {
		// Column 1 holds the volume name and column 2 the plex; every row naming the volume gets
		// the plex.
		JTable table = component(wizard, JTable.class);
		for (int row = 0; row < table.getRowCount(); row++) {
			if (volume.equals(table.getValueAt(row, 1))) {
				table.setValueAt(plex, row, 2);
			}
		}
	}

	private void click(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> button(wizard, text).doClick());
	}

	private String request(int before) throws Exception {
		// Waits up to 5 seconds for the count to grow, then requires exactly one new request and
		// returns it.
		for (int i = 0; i < 100 && requests().size() == before; i++) {
			Thread.sleep(50);
		}
		assertEquals(before + 1, requests().size());
		return requests().get(before);
	}

	@Test
	public void snapshotOnTheSecondaryHostCarriesTheVxIbcCommand() throws Exception {
		openAndChooseHost("Snapshot");
		click("Next >");
		assertTrue(component(wizard, JTextArea.class).getText().endsWith("Synchronized snapshot on: DRHost1\n"));
		int before = requests().size();
		click("Finish");
		// Without plexes, each entry is the volume name followed by its _daily snapshot name.
		assertEquals("request 12007 on SqlServerWriter: XMLFileName=C:\\backup\\daily.xml, ComponentNamez=[SalesDB], "
				+ "VOLUME_IDZ=[Volume1, Volume2], VxIbcCommand=" + String.format(CMD, "Volume1 Volume1_daily;Volume2 Volume2_daily"), request(before));
	}

	@Test
	public void plexPageRefusesAVolumeWithoutPlexThenCarriesThePlexes() throws Exception {
		openAndChooseHost("Snapshot");
		SwingUtilities.invokeAndWait(() -> component(wizard, JCheckBox.class).setSelected(true));
		click("Next >");
		SwingUtilities.invokeAndWait(() -> choosePlex("Volume1", "Volume1-03"));
		// Only Volume1 has a plex at this point, so Next is queued instead of awaited. The modal
		// message it raises is found by its title, read and closed before Volume2 gets its plex.
		SwingUtilities.invokeLater(() -> button(wizard, "Next >").doClick());
		JDialog message = showing(JDialog.class, "Storage Manager");
		assertEquals("Select a snapshot plex for every volume on these secondary hosts: DRHost1",
				component(message, JOptionPane.class).getMessage());
		SwingUtilities.invokeAndWait(() -> button(message, "OK").doClick());
		SwingUtilities.invokeAndWait(() -> choosePlex("Volume2", "Volume2-02"));
		click("Next >");
		int before = requests().size();
		click("Finish");
		// With plexes, each entry carries plex= and the plex name between the volume and its
		// snapshot name.
		assertTrue(request(before).endsWith(String.format(CMD,
				"Volume2 plex=Volume2-02 Volume2_daily;Volume1 plex=Volume1-03 Volume1_daily")));
	}

	@Test
	public void scheduledSynchronizedSnapshotCarriesScheduleAndSecondaryHosts() throws Exception {
		openAndChooseHost("Schedule snapshots");
		click("Next >");
		SwingUtilities.invokeAndWait(() -> component(wizard, JTextField.class).setText("Nightly"));
		int before = requests().size();
		click("Finish");
		String r = request(before);
		// START_TIME is left unchecked by cutting the match at its name; the end must carry the
		// volumes, XML file, component and secondary hosts.
		assertTrue(r, r.startsWith("request 14002 on SqlServerWriter: OP_CODE=3, TASK_NAME=Nightly, TASK_DESC=, START_TIME="));
		assertTrue(r, r.endsWith(", VOLUME_IDZ=[Volume1, Volume2], XMLFileName=C:\\backup\\daily.xml, "
				+ "COMPONENT_NAME=SalesDB, SECONDARY_HOSTZ=[DRHost1]"));
	}
}
