/*
 * Paints a GraydIcon copy of a solid red 10 by 10 icon into a 20 by 20 image at offset (5, 5). It
 * then checks the first and last pixel of the painted square.
 */
package vrts.onegui.vm.util;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class GraydIconTest {

	/** A red icon painted at (5, 5) comes out grey over its whole area. */
	@Test
	public void greyCopyCoversTheIconWhereverItIsPainted() {
		Icon red = new Icon() {
			public void paintIcon(Component c, Graphics g, int x, int y) {
				g.setColor(Color.RED);
				g.fillRect(x, y, 10, 10);
			}
			public int getIconWidth() {
				return 10;
			}
			public int getIconHeight() {
				return 10;
			}
		};
		JFrame frame = new JFrame();
		JLabel label = new JLabel("x");
		// Packing the frame makes the label displayable before it is passed to paintIcon; the
		// frame is disposed in finally.
		frame.add(label);
		frame.pack();
		try {
			BufferedImage out = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
			Graphics g = out.getGraphics();
			new GraydIcon(red).paintIcon(label, g, 5, 5);
			g.dispose();
			// (5, 5) and (14, 14) are opposite corners of the 10-pixel square that starts at
			// offset 5, so a copy painted at (0, 0) would fail the second check.
			assertEquals(0xFF555555, out.getRGB(5, 5));
			assertEquals(0xFF555555, out.getRGB(14, 14));
		} finally {
			frame.dispose();
		}
	}
}
