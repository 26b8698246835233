package vrts.common.ui;

import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The library's panel: a JPanel that lays out its children with a GridBagLayout unless another
 * layout is given.
 */
public class VPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public VPanel() {
		this(new GridBagLayout());
	}

	public VPanel(LayoutManager layout) {
		super(layout);
	}
}
