package vrts.onegui.vm.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.BevelBorder;

/**
 * A bevel border one pixel wide, raised (0) or lowered (1); lowered by default.
 */
public class VThinBevelBorder extends BevelBorder {

	private static final long serialVersionUID = 1L;

	public VThinBevelBorder() {
		this(LOWERED);
	}

	/** @param bevelType RAISED (0) or LOWERED (1) */
	public VThinBevelBorder(int bevelType) {
		super(bevelType);
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		insets.set(1, 1, 1, 1);
		return insets;
	}

	protected void paintRaisedBevel(Component c, Graphics g, int x, int y, int width, int height) {
		paintEdges(g, x, y, width, height, getHighlightOuterColor(c), getShadowOuterColor(c));
	}

	protected void paintLoweredBevel(Component c, Graphics g, int x, int y, int width, int height) {
		paintEdges(g, x, y, width, height, getShadowOuterColor(c), getHighlightOuterColor(c));
	}

	/** The top and left edges in one colour, the bottom and right edges in the other. */
	private void paintEdges(Graphics g, int x, int y, int width, int height, Color topLeft, Color bottomRight) {
		Color old = g.getColor();
		g.setColor(topLeft);
		g.drawLine(x, y, x + width - 2, y);
		g.drawLine(x, y, x, y + height - 2);
		g.setColor(bottomRight);
		g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
		g.setColor(old);
	}
}
