/*
 * Starts a console on the test data before each test and drives it directly: showing node views,
 * reading their tables and info panels, and opening property sheets. Tables are read through the
 * content panel's table view, and info panels through the trimmed text of their labels. Property
 * sheet edits are checked against the request log that TestSupport keeps, counted from its size
 * before the edit. The console's parent frame is disposed after each test, so every test starts on
 * a new frame.
 */
package vrts.vxvm.ce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vrts.TestSupport.button;
import static vrts.TestSupport.component;
import static vrts.TestSupport.find;
import static vrts.TestSupport.requests;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.Console;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.views.table.ObTable;
import vrts.onegui.vm.widgets.BaseTableView;
import vrts.vxvm.ce.gui.views.ContentPanel;
import vrts.vxvm.ce.gui.views.InfoPanel;

/**
 * The extension in the console: start, node views, info panel and property pages.
 */
public class ConsoleViewsTest {

	private Console console;

	@Before
	public void start() throws Exception {
		// Rebuilt before every test on newly loaded test data; the tests below show views and
		// property sheets through this console.
		console = new Console(TestSupport.loadTestData());
	}

	@After
	public void close() {
		Environment.getParentFrame().dispose();
	}

	@Test
	public void startLoadsTheExtensionAndShowsTheObjectTree() {
		assertTrue(VxVmCommon.entryPoint.getCommonHandler() instanceof VxVmCommon);
		// The tree root's first child is taken as the host node, and the names are matched against
		// its children's toString values.
		TreeNode host = ((TreeNode) component(Environment.getParentFrame(), JTree.class).getModel().getRoot()).getChildAt(0);
		List<String> children = new ArrayList<String>();
		for (int i = 0; i < host.getChildCount(); i++) {
			children.add(host.getChildAt(i).toString());
		}
		assertEquals("host1", host.toString());
		assertTrue(children.containsAll(Arrays.asList("DG1", "CachePool", "Cache", "Harddisk5")));
	}

	@Test
	public void cacheGroupNodeListsItsCacheAreas() {
		ObTable table = table(console.showView(find("Cache")));
		assertTrue(names(table).containsAll(Arrays.asList("CA1", "CA2")));
		assertEquals(Arrays.asList("Name", "Size", "State", "Default"), headers(table));
	}

	@Test
	public void cacheAreaListsItsShownChildAreas() {
		ObTable table = table(console.showView(find("CA1")));
		assertEquals(Arrays.asList("CA1_1"), names(table));
		assertEquals(Arrays.asList("Name", "Size", "State", "Default"), headers(table));
		assertEquals(Arrays.asList("CA1_1", "2097152", "Online", "No"),
				Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2), table.getValueAt(0, 3)));
	}

	@Test
	public void tablesShownAfterTheCacheGroupShowTheHostAgain() {
		// Shown first only for what it leaves behind: the DG1 table after it must come back with
		// the Name and Host columns, not the four cache columns.
		console.showView(find("Cache"));
		ObTable table = table(console.showView(find("DG1")));
		assertEquals(Arrays.asList("Harddisk1", "Harddisk2"), names(table));
		assertEquals(Arrays.asList("Name", "Host"), headers(table));
	}

	@Test
	public void infoPanelShowsTheLinesOfAVolumeAndACacheArea() {
		List<String> volume = texts(((ContentPanel) console.showView(find("Volume1"))).getInfoPanel());
		assertTrue(volume.toString(), volume.containsAll(Arrays.asList("Volume1", "DG1", "2.00 GB", "NTFS")));
		List<String> area = texts(((ContentPanel) console.showView(find("CA2"))).getInfoPanel());
		assertTrue(area.toString(), area.containsAll(Arrays.asList("CA2", "2.00 GB", "Offline", "No")));
	}

	@Test
	public void infoPanelRefreshKeepsTheGenericPanelShownAfterAVolume() {
		// Built on its own, outside the console, so only buildUI and refresh shape its labels.
		InfoPanel panel = new InfoPanel();
		panel.buildUI(find("Volume1"));
		// Rebuilt for the host after the volume; the refresh below must reproduce the host's
		// generic labels, not the volume's.
		panel.buildUI(find("host1"));
		List<String> generic = texts(panel);
		panel.refresh();
		assertEquals(generic, texts(panel));
	}

	@Test
	public void cacheAreaPropertyPageReplacesTheDefaultPages() {
		JTabbedPane tabs = component(console.showProperties(find("CA1")), JTabbedPane.class);
		assertEquals(1, tabs.getTabCount());
		assertEquals(VxVmCommon.resource.getText("CacheAreaPropertyPanel_TITLE"), tabs.getTitleAt(0));
	}

	@Test
	public void diskGroupCommentIsSentOnOkOnlyWhenChanged() {
		// Request counts are measured from here, so entries already in the log don't affect the
		// comparisons.
		int before = requests().size();
		// Pressing OK on an untouched sheet must send nothing.
		button(console.showProperties(find("DG1")), "OK").doClick();
		assertEquals(before, requests().size());

		JDialog sheet = console.showProperties(find("DG1"));
		// The first editable text field, searched depth first, is the comment field holding Main
		// data.
		JTextField comment = editableField(sheet);
		assertEquals("Main data", comment.getText());
		comment.setText("Backups");
		button(sheet, "OK").doClick();
		assertEquals(before + 1, requests().size());
		assertEquals("request 2011 on DG1: value=Backups", requests().get(before));
	}

	private static ObTable table(IView view) {
		// Assumes the view is a ContentPanel whose table view is a BaseTableView; any other view
		// fails the test with a ClassCastException.
		return ((BaseTableView) ((ContentPanel) view).getTableView()).getTable();
	}

	private static List<String> names(ObTable table) {
		List<String> names = new ArrayList<String>();
		for (Object row : table.getRowHeader()) {
			// Each row header entry is read as IData, and its Name property value is converted
			// with String.valueOf.
			names.add(String.valueOf(((IData) row).getProperty("Name").getValue()));
		}
		return names;
	}

	private static List<String> headers(ObTable table) {
		List<String> headers = new ArrayList<String>();
		for (int i = 0; i < table.getColumnCount(); i++) {
			headers.add(table.getColumnName(i));
		}
		return headers;
	}

	/**
	 * Depth-first, pre-order search; returns the first editable JTextField, or null when the tree
	 * has none.
	 */
	private static JTextField editableField(Component c) {
		if (c instanceof JTextField && ((JTextField) c).isEditable()) {
			return (JTextField) c;
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				JTextField found = editableField(k);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static List<String> texts(Component c) {
		List<String> texts = new ArrayList<String>();
		if (c instanceof JLabel) {
			// Trimmed so padding around label text does not break the containsAll comparisons.
			texts.add(((JLabel) c).getText().trim());
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				texts.addAll(texts(k));
			}
		}
		return texts;
	}
}
