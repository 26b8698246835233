package vrts.common.ui.frame;

import java.awt.Container;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Base of the application frames. A frame opened on a base container that is itself a VBaseFrame
 * joins that frame's related frames. The constructors set the title without calling setTitle,
 * which subclasses override.
 */
public class VBaseFrame extends JFrame {

	/** The base container the frame was opened on, or null. */
	protected Container m_parent;

	private final Vector relatedFrames = new Vector();

	public VBaseFrame() {
		this(null, false);
	}

	public VBaseFrame(Container base, boolean autoDelete) {
		join(base);
	}

	public VBaseFrame(String title, Container base, boolean autoDelete) {
		super(title);
		join(base);
	}

	private void join(Container base) {
		m_parent = base;
		if (base instanceof VBaseFrame) {
			((VBaseFrame) base).relatedFrames.add(this);
		}
	}

	/** The frames opened on this one, as VBaseFrames. */
	public Vector getRelatedFrames() {
		return relatedFrames;
	}
}
