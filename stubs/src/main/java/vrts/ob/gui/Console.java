/*
 * Stand-in for the storage-management console (host program, not part of this project).
 * It opens the parent frame, connects to the storage server stand-in and shows its object tree.
 * Usage: java -jar <jar> [data file]; without a file it loads storage.xml from the classpath.
 */
package vrts.ob.gui;

import java.awt.BorderLayout;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.StorageServer;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;

public class Console {

	final StorageServer server;
	final VBaseFrame frame = new VBaseFrame();
	final JTree tree;

	public Console(StorageServer server) throws Exception {
		this.server = server;
		Environment.setParentFrame(frame);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Storage");
		for (IData host : server.getRoots()) {
			root.add(node(host));
		}
		tree = new JTree(root);
		frame.setTitle("Storage console");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), null),
				BorderLayout.CENTER);
		frame.setSize(900, 600);
	}

	private DefaultMutableTreeNode node(IData object) throws Exception {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(object);
		Vector children = server.getObjects(object.getChildren("VRTS_Object"));
		for (Object child : children) {
			node.add(node((IData) child));
		}
		return node;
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
