package vrts.onegui.vm.util;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node that can be shown disabled; it starts enabled.
 */
public class DisabledNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	private boolean enabled = true;

	public DisabledNode(Object userObject) {
		super(userObject);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
