/*
 * Plays the whole VSS SQL restore wizard from a second thread while the test thread opens it from
 * the Restore item of SqlServerWriter. The assertions follow the test thread's doClick directly,
 * so they rely on that call returning only after the wizard has finished. The user thread finds
 * the wizard through its first page and picks a temporary XML file in the file chooser. It then
 * chooses the no recovery option and reads the summary before pressing Finish.
 */
package vrts.vxvm.ce.gui.wizards;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vrts.TestSupport;
import vrts.vxvm.ce.VxVmCommon;

public class VSSSqlRestoreWizardTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Written by the user thread and read by the test thread, hence volatile.
	 */
	private volatile String summary;

	/** The first showing window holding a component of the type, within 10 seconds. */
	private static <T> T showing(Class<T> type) throws InterruptedException {
		// Polls every 50 ms, 200 times, for about 10 seconds, then fails with the type's name.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				T found = w.isShowing() ? TestSupport.component(w, type) : null;
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static void click(Window w, String text, boolean wait) throws Exception {
		AbstractButton b = null;
		// Waits up to 10 seconds for the button to appear. With wait false the click is only
		// queued; Browse needs this because its file chooser stays open until approved and would
		// hold up an invokeAndWait.
		for (int i = 0; i < 200 && (b = TestSupport.button(w, text)) == null; i++) {
			Thread.sleep(50);
		}
		final AbstractButton button = b;
		Runnable r = new Runnable() {
			public void run() {
				button.doClick();
			}
		};
		if (wait) {
			SwingUtilities.invokeAndWait(r);
		} else {
			SwingUtilities.invokeLater(r);
		}
	}

	@Test(timeout = 60000)
	public void restoresTheChosenComponentFromTheBackupSet() throws Exception {
		TestSupport.loadTestData();
		final File xml = tmp.newFile("daily.xml");
		Thread user = new Thread() {
			public void run() {
				try {
					VSSSqlRestoreWizard w = (VSSSqlRestoreWizard) SwingUtilities.getWindowAncestor(
							showing(VSSSqlRestorePage1.class));
					click(w, "Next >", true);
					click(w, "Browse...", false);
					final JFileChooser fc = showing(JFileChooser.class);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							fc.setSelectedFile(xml);
							fc.approveSelection();
						}
					});
					click(w, "Next >", true);
					click(w, VxVmCommon.resource.getText("VSSSqlRestoreWizard_NO_RECOVERY"), true);
					click(w, "Next >", true);
					summary = TestSupport.component(w.page4, JTextArea.class).getText();
					click(w, "Finish", true);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
		// As a daemon, the thread cannot keep the JVM alive if the wizard never finishes; the 60
		// second timeout ends the test in that case.
		user.setDaemon(true);
		user.start();
		TestSupport.menuItem("Restore", TestSupport.find("SqlServerWriter")).doClick();
		assertEquals(Arrays.asList("request 12006 on SqlServerWriter: XMLFileName=" + xml.getPath()
				+ ", RestoreType=1, SubComponentNamez=[SalesDB], flag=0"), TestSupport.requests());
		assertEquals("Backup set: " + xml.getPath() + "\nWriter: SqlServerWriter\nComponent: SalesDB\n"
				+ "Volumes:\n  Volume1\n  Volume2\n", summary);
	}
}
