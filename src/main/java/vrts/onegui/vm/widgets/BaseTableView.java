package vrts.onegui.vm.widgets;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.utils.ExtensionUtility;
import vrts.ob.gui.views.table.ObTable;
import vrts.ob.gui.views.table.ObTableColumn;
import vrts.onegui.renderers.NameCellRenderer;
import vrts.onegui.vm.util.VoConstants;
import vrts.vxvm.ce.VxVmCommon;

/**
 * A table view of row objects (IData) built for one object. Subclasses give the rows with
 * makeRowVector; refresh loads them and lets the extension's customizer set the columns, or
 * shows the Name column, followed by the Host column while VxVmCommon.isShowHost is true.
 */
public abstract class BaseTableView extends JPanel implements IView {

	/** The object the view is built for. */
	protected IData m_currentSelectedObject;

	private final ObTable table = new ObTable();

	private boolean firstCallDone = false;

	public BaseTableView() {
		super(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public ObTable getTable() {
		return table;
	}

	/** True for a copy of another view; views are not copied here. */
	public boolean getClone() {
		return false;
	}

	/** The object of the view that a copy was made of: the view's own object. */
	public IData getOriginalObject() {
		return m_currentSelectedObject;
	}

	/** The rows (IData) to show for the object, or null for none. */
	protected abstract Vector makeRowVector(IData data);

	/**
	 * Loads the rows again. Before the first load makeRowVector runs once on the view's object, as
	 * the subclasses record their object on that call.
	 */
	public void refresh() {
		if (!firstCallDone) {
			firstCallDone = true;
			makeRowVector(m_currentSelectedObject);
		}
		Vector rows = makeRowVector(m_currentSelectedObject);
		table.setRows(rows == null ? new Vector() : rows);
		applyClientExtensionCustomization(rows == null || rows.isEmpty() ? null : (IData) rows.elementAt(0));
	}

	/** Sets the columns: by the customizer of rows like rowObject, else the Name column; then Host. */
	protected void applyClientExtensionCustomization(IData rowObject) {
		ICustomize customizer = rowObject == null ? null : ExtensionUtility.getCustomizer(rowObject);
		if (customizer != null) {
			customizer.update(rowObject, table);
		} else {
			String header = VoConstants.guiLocalizedResource.getText("NAME_COLUMN_HEADER");
			ObTableColumn name = new ObTableColumn(header);
			table.addColumn(name);
			table.setColumnRenderer(header, new NameCellRenderer());
		}
		if (VxVmCommon.isShowHost) {
			ObTableColumn host = new ObTableColumn(VoConstants.guiLocalizedResource.getText("HOST_COLUMN_HEADER"));
			for (Object row : table.getRowHeader()) {
				host.setValue((IData) row, VxVmCommon.getHostName((IData) row));
			}
			table.addColumn(host);
		}
	}

	public String getID() {
		return getClass().getName();
	}

	public Image getIcon() {
		return null;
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
}
