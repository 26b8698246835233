/*
 * Stacks an InfoPanel, built once from the node, above the table view's component. Title and icon
 * come from the table view, and refresh updates both parts.
 */
package vrts.vxvm.ce.gui.views;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JPanel;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.IView;

/**
 * The view the console shows for a node: the info panel of the node above its table view.
 */
public class ContentPanel extends JPanel implements IView {

	private final IView tableView;
	private final InfoPanel infoPanel = new InfoPanel();

	public ContentPanel(IView tableView, IData node) {
		super(new BorderLayout());
		this.tableView = tableView;
		// The node is only read here and is not kept; later refreshes rely on the info panel
		// itself.
		infoPanel.buildUI(node);
		add(infoPanel, BorderLayout.NORTH);
		add(tableView.getViewComponent(), BorderLayout.CENTER);
	}

	public IView getTableView() {
		return tableView;
	}

	public InfoPanel getInfoPanel() {
		return infoPanel;
	}

	public String getTitle() {
		return tableView.getTitle();
	}

	public String getID() {
		return "VxVmContentPanel";
	}

	public Image getIcon() {
		return tableView.getIcon();
	}

	public JComponent getViewComponent() {
		return this;
	}

	public boolean isPersistent() {
		return false;
	}

	public int getLocationPreference() {
		return 0;
	}

	public void refresh() {
		// The table is refreshed before the info panel.
		tableView.refresh();
		infoPanel.refresh();
	}
}
