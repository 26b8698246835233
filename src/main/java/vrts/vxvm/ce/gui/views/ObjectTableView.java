package vrts.vxvm.ce.gui.views;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.widgets.BaseTableView;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * A table of the objects of one type: the children of the node it is built for or, for a view of
 * a whole host, every object of the type on the node's host. The title is the resource text
 * "&lt;class name&gt;_TITLE".
 */
public abstract class ObjectTableView extends BaseTableView {

	private final String type;
	private final boolean wholeHost;

	protected ObjectTableView(IData node, String type, boolean wholeHost) {
		m_currentSelectedObject = node;
		this.type = type;
		this.wholeHost = wholeHost;
	}

	public String getTitle() {
		return VxVmCommon.resource.getText(getClass().getSimpleName() + "_TITLE");
	}

	public String getID() {
		return "VxVm" + getClass().getSimpleName();
	}

	/** Nothing to gather: refresh reads the rows. */
	public void fillData() {
	}

	protected Vector makeRowVector(IData node) {
		if (node == null) {
			return null;
		}
		return wholeHost ? VmObjectFactory.getObjects(node, type) : VmObjectFactory.getChildren(node, type);
	}
}
