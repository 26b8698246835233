package vrts.onegui.vm.dialogs;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.util.resource.VLocalizedResource;

/**
 * Holds a dialog's detail panel under a titled frame, "Options" until setTitle changes it.
 */
public class VInternalDPContainer extends JPanel {

	private static final long serialVersionUID = 1L;

	private final TitledBorder border;

	private VDetailPanel detailPanel;

	/**
	 * @param dialog the dialog that shows the container
	 * @param detailPanel the panel to show, or null
	 * @param resource the strings the default title comes from
	 */
	public VInternalDPContainer(VDialog dialog, VDetailPanel detailPanel, VLocalizedResource resource) {
		super(new BorderLayout());
		border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
				resource.getText("OPTIONS"));
		setBorder(border);
		setDetailPanel(detailPanel);
	}

	/** Shows the given panel in place of the former one. */
	public void setDetailPanel(VDetailPanel detailPanel) {
		if (this.detailPanel != null) {
			remove(this.detailPanel);
		}
		this.detailPanel = detailPanel;
		if (detailPanel != null) {
			add(detailPanel, BorderLayout.CENTER);
		}
		revalidate();
	}

	public void setTitle(String title) {
		border.setTitle(title);
		repaint();
	}
}
