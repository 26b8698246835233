/*
 * Stand-in for the storage-management console (host program, not part of this project).
 * It opens the parent frame, connects to the storage server stand-in, loads the extension and
 * shows the server's object tree. Selecting a node shows the extension's view of it and tells the
 * extension's view listener; a right click offers the extension's items for the selected nodes,
 * then "Properties", the object's property sheet with the pages the extension arranges. The Tasks
 * menu lists the extension's Task Assistant tasks and runs the chosen one on the tree's selection.
 * Usage: java -jar <jar> [data file]; without a file it loads storage.xml from the classpath.
 */
package vrts.ob.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import vrts.common.assistant.VTaskAssistantManager;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.StorageServer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.common.assistant.AssistantTask;
import vrts.ob.common.assistant.Keyword;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.core.event.VIPViewEvent;
import vrts.ob.gui.extension.IClientExtension;
import vrts.ob.gui.extension.IPropertyPages;
import vrts.ob.gui.isis.DefaultPropertyPage;
import vrts.ob.gui.utils.ExtensionUtility;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.util.resource.VLocalizedResource;

public class Console {

	/** The extension the console loads, and the interface of the objects it serves. */
	static final String EXTENSION = "vrts.vxvm.ce.VxVmClientExtension";
	static final GUID INTERFACE = new GUID("{61678c9a-1dd2-11b2-9623-0800209ead9c}");

	final StorageServer server;
	final IClientExtension extension;
	final VBaseFrame frame = new VBaseFrame();
	final JTree tree;
	final JSplitPane split;
	final JMenu tasks = new JMenu("Tasks");
	final List<AssistantTask> taskList = new ArrayList<AssistantTask>();
	final List<Keyword> keywords = new ArrayList<Keyword>();

	public Console(StorageServer server) throws Exception {
		this.server = server;
		Environment.setParentFrame(frame);
		extension = (IClientExtension) Class.forName(EXTENSION).newInstance();
		ExtensionUtility.register(INTERFACE, extension);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Storage");
		for (IData host : server.getRoots()) {
			root.add(node(host));
		}
		tree = new JTree(root);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				IData selected = selected();
				if (selected != null) {
					showView(selected);
				}
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}
		});
		split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), null);
		split.setDividerLocation(250);
		addTasks();
		frame.setTitle("Storage console");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(split, BorderLayout.CENTER);
		frame.setSize(1000, 650);
	}

	/**
	 * Loads the extension's task definitions and lists its tasks, titled and described in its
	 * resource, with the titles of their keywords.
	 */
	private void addTasks() {
		URL definitions = extension.getTaskDefinitions();
		if (definitions == null) {
			return;
		}
		VLocalizedResource resource = extension.getResource();
		VTaskAssistantManager manager = VTaskAssistantManager.getInstance();
		manager.initVTaskManager(definitions, resource);
		manager.updateTasks(taskList);
		manager.updateKeywords(keywords);
		for (final AssistantTask task : taskList) {
			JMenuItem item = new JMenuItem(resource.getText(task.getTitle()), task.getSmallIcon());
			StringBuilder tip = new StringBuilder(resource.getText(task.getDescription()));
			for (Keyword keyword : keywords) {
				if (task.getKeywords().contains(keyword.getId())) {
					tip.append(" [").append(resource.getText(keyword.getTitleKey())).append(']');
				}
			}
			item.setToolTipText(tip.toString());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					runTask(task.getTaskID());
				}
			});
			tasks.add(item);
		}
		JMenuBar bar = new JMenuBar();
		bar.add(tasks);
		frame.setJMenuBar(bar);
	}

	/** Runs a task with the console's window and the objects selected in its tree. */
	public void runTask(String taskID) {
		HashMap data = new HashMap();
		data.put("taskID", taskID);
		data.put("parentWindow", frame);
		data.put("selectedObjects", selection());
		VTaskAssistantManager.getInstance().executeTask(extension.getClass().getClassLoader(), data);
	}

	private DefaultMutableTreeNode node(IData object) throws Exception {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(object);
		Vector children = server.getObjects(object.getChildren("VRTS_Object"));
		for (Object child : children) {
			node.add(node((IData) child));
		}
		return node;
	}

	private IData selected() {
		TreePath path = tree.getSelectionPath();
		Object o = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
		return o instanceof IData ? (IData) o : null;
	}

	/** Shows the extension's view of the node, then tells the extension's view listener. */
	public IView showView(IData node) {
		IView view = extension.getView(node);
		split.setRightComponent(view == null ? null : view.getViewComponent());
		if (view != null) {
			extension.getViewListener().viewShown(new VIPViewEvent(view));
		}
		split.setDividerLocation(250);
		return view;
	}

	private void popup(MouseEvent e) {
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (!e.isPopupTrigger() || path == null) {
			return;
		}
		if (!tree.isPathSelected(path)) {
			tree.setSelectionPath(path);
		}
		Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
		if (!(node instanceof IData)) {
			return;
		}
		final IData object = (IData) node;
		JPopupMenu menu = new JPopupMenu();
		extension.addMenuItems(menu, selection());
		if (menu.getComponentCount() > 0) {
			menu.addSeparator();
		}
		JMenuItem properties = new JMenuItem("Properties");
		properties.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				showProperties(object);
			}
		});
		menu.add(properties);
		menu.show(tree, e.getX(), e.getY());
	}

	/** The objects of the selected tree nodes. */
	Vector selection() {
		Vector objects = new Vector();
		TreePath[] paths = tree.getSelectionPaths();
		for (int i = 0; paths != null && i < paths.length; i++) {
			Object o = ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
			if (o instanceof IData) {
				objects.add(o);
			}
		}
		return objects;
	}

	/**
	 * Opens the object's property sheet: the console's default page, arranged by the extension.
	 * OK calls each page's onConfirm and closes the sheet; Cancel closes it.
	 */
	public JDialog showProperties(IData object) {
		final PropertySheet sheet = new PropertySheet();
		sheet.insertPropertyPage(new DefaultPropertyPage(object), 0);
		extension.addPropertyPages(object, sheet);
		final JDialog dialog = new JDialog(frame, object + " Properties");
		JTabbedPane tabs = new JTabbedPane();
		for (IPropertyPage page : sheet.pages) {
			tabs.addTab(page.getTitle(), page.getComponent());
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (IPropertyPage page : sheet.pages) {
					page.onConfirm();
				}
				dialog.dispose();
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(tabs, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
		return dialog;
	}

	private static class PropertySheet implements IPropertyPages {

		final List<IPropertyPage> pages = new ArrayList<IPropertyPage>();

		public Enumeration getPropertyPages() {
			return Collections.enumeration(new ArrayList<IPropertyPage>(pages));
		}

		public void removePropertyPage(IPropertyPage page) {
			pages.remove(page);
		}

		public void insertPropertyPage(IPropertyPage page, int index) {
			pages.add(index, page);
		}
	}

	public static void main(String[] args) throws Exception {
		InputStream in = args.length > 0 ? new FileInputStream(args[0]) : Console.class.getResourceAsStream("/storage.xml");
		final Console console = new Console(StorageServer.load(in));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				console.frame.setVisible(true);
			}
		});
	}
}
