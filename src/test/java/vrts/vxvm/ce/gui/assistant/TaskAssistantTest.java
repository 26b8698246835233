/*
 * Starts a console on the test data and runs the Task Assistant's items from the first menu of the
 * frame's menu bar, with the tree selection set through select(). Dialogs the tasks open are
 * answered through TestSupport.clickLater or, where a choice is needed, by a separate thread that
 * waits for the dialog and works it on the event thread. Every window is disposed after each test.
 */
package vrts.vxvm.ce.gui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.clickLater;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.requests;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.Console;
import vrts.ob.gui.core.Environment;
import vrts.vxvm.ce.gui.voltasks.VmEnableCachingDialog;
import vrts.vxvm.ce.gui.wizards.CreateCacheAreaWizard;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * The Task Assistant's tasks, run from the console's Tasks menu on the tree's selection.
 */
public class TaskAssistantTest {

	private JMenu tasks;

	@Before
	public void start() throws Exception {
		new Console(TestSupport.loadTestData());
		// The Tasks menu is the first menu of the frame's menu bar; run() picks items from it by
		// index.
		tasks = ((JFrame) Environment.getParentFrame()).getJMenuBar().getMenu(0);
	}

	@After
	public void close() {
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	private void select(String name) {
		JTree tree = component(Environment.getParentFrame(), JTree.class);
		IData object = find(name);
		// Rows are expanded while walking, so the growing row count brings deeper nodes into
		// reach; the match is by identity of the node's user object with the found IData.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent();
			if (node.getUserObject() == object) {
				tree.setSelectionPath(new TreePath(node.getPath()));
				return;
			}
		}
		// Reached when no row holds the object.
		throw new IllegalArgumentException(name);
	}

	private void run(int task) {
		tasks.getItem(task).doClick();
	}

	/**
	 * Returns the first showing window of the type, or null when none shows; it does not wait.
	 */
	private static <T> T showing(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		return null;
	}

	@Test
	public void definitionsListThreeLocalizedTasksWithTheirKeywords() {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tasks.getItemCount(); i++) {
			titles.add(tasks.getItem(i).getText());
		}
		assertEquals(Arrays.asList("Create a cache area", "Enable caching on a volume", "Take a volume offline"), titles);
		assertEquals("Takes the selected volume offline. [Volume] [Configure]", tasks.getItem(2).getToolTipText());
	}

	@Test
	public void wizardTaskOpensTheCreateCacheAreaWizard() {
		select("DG1");
		// Cancel is arranged before the item runs, so the wizard it opens gets closed.
		clickLater("Cancel");
		run(0);
		boolean opened = false;
		for (Window w : Window.getWindows()) {
			opened |= w instanceof CreateCacheAreaWizard;
		}
		assertTrue(opened);
	}

	@Test
	public void dialogTaskOpensEnableCachingForTheChosenVolume() throws Exception {
		select("DG1");
		final boolean[] comboShown = new boolean[1];
		// Works the selection dialog from outside the test thread: it polls until the dialog
		// shows, then on the event thread checks that the combo lies within the dialog, picks
		// Volume2 and presses OK.
		Thread choose = new Thread() {
			public void run() {
				try {
					while (showing(VolumeSelectionDialog.class) == null) {
						Thread.sleep(50);
					}
					final VolumeSelectionDialog dialog = showing(VolumeSelectionDialog.class);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							JComboBox volumes = component(dialog, JComboBox.class);
							comboShown[0] = new Rectangle(dialog.getSize()).contains(
									SwingUtilities.convertRectangle(volumes.getParent(), volumes.getBounds(), dialog));
							for (int i = 0; i < volumes.getItemCount(); i++) {
								if ("Volume2".equals(((VmVolume) volumes.getItemAt(i)).getName())) {
									volumes.setSelectedIndex(i);
								}
							}
							TestSupport.button(dialog, "OK").doClick();
						}
					});
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
		choose.start();
		run(1);
		// Waits at most 10 seconds for the chooser thread before the results are checked.
		choose.join(10000);
		assertTrue("the volume combo lies inside the dialog", comboShown[0]);
		VmEnableCachingDialog enable = showing(VmEnableCachingDialog.class);
		assertEquals("Volume2", component(enable, JTextField.class).getText());
	}

	@Test
	public void cancellingTheSelectionRunsNothing() {
		select("DG1");
		clickLater("Cancel");
		run(1);
		// Cancel in the selection dialog leaves no enable caching dialog showing.
		assertEquals(null, showing(VmEnableCachingDialog.class));
	}

	@Test
	public void confirmationTaskTakesTheSelectedVolumeOffline() {
		select("Volume1");
		clickLater("Yes");
		run(2);
		assertEquals(Arrays.asList("request 6064 on Volume1"), requests());
		select("DG1");
		// With a disk group selected, the message is answered with OK and no second request is
		// sent.
		clickLater("OK");
		run(2);
		assertFalse(requests().size() > 1);
	}
}
