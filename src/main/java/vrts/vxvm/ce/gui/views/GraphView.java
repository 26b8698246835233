/*
 * Lays out one bordered label per disk, left to right, wrapping as FlowLayout needs. The
 * constructor draws nothing, so the panel stays empty until drawViews or refresh runs.
 */
package vrts.vxvm.ce.gui.views;

import java.awt.FlowLayout;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.IView;
import vrts.onegui.vm.util.VNumUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * A graphical view of the disks of a node's host: one box per disk with its name and size.
 */
public class GraphView extends JPanel implements IView {

	private final IData node;

	public GraphView(IData node) {
		super(new FlowLayout(FlowLayout.LEFT));
		this.node = node;
	}

	/** Draws the boxes again from the host's current disks. */
	public void drawViews() {
		// Clearing first keeps each redraw from appending a second set of boxes.
		removeAll();
		// The block size is read once per drawing and passed to every size conversion below.
		int blockSize = VxVmCommon.getBlockSize(node);
		for (Object o : VmObjectFactory.getDisks(node)) {
			VmDisk disk = (VmDisk) o;
			JLabel box = new JLabel("<html>" + disk.getName() + "<br>"
					+ VNumUtil.sizeToGridDisplayUnits(disk.getPublen(), (byte) 5, VNumUtil.SHORT_DISPLAY, 2, blockSize));
			// The border takes the panel's foreground color at drawing time, so a later color
			// change shows only after the next redraw.
			box.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(getForeground()),
					BorderFactory.createEmptyBorder(4, 8, 4, 8)));
			add(box);
		}
		// Children changed after layout, so the panel must be laid out and painted again to show
		// them.
		revalidate();
		repaint();
	}

	public String getTitle() {
		return VxVmCommon.resource.getText("GraphView_TITLE");
	}

	public String getID() {
		return "VxVmGraphView";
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

	public void refresh() {
		drawViews();
	}
}
