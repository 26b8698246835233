/*
 * Packs a vertical label in a frame and paints it into a transparent image of its own size. It
 * then checks that every drawn pixel lies at least 10 pixels in from the left and right edges.
 */
package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.Test;

public class VBaseVerticalLabelTest {

	/** The top/bottom text margin, on its side, ends up left and right of the text. */
	@Test
	public void marginsStayOnTheirSides() {
		JFrame frame = new JFrame();
		VBaseVerticalLabel label = new VBaseVerticalLabel("HHHH");
		frame.add(label);
		frame.pack();
		try {
			// The margins are set after pack, and the image is sized from the label's packed size
			// read next.
			label.setMargins(0, 10);
			Dimension size = label.getSize();
			BufferedImage out = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
			Graphics g = out.getGraphics();
			label.paint(g);
			g.dispose();
			int drawn = 0;
			for (int x = 0; x < out.getWidth(); x++) {
				for (int y = 0; y < out.getHeight(); y++) {
					// The image starts fully transparent, so an alpha above zero marks a pixel the
					// label drew.
					if ((out.getRGB(x, y) >>> 24) != 0) {
						assertTrue(x >= 10 && x < size.width - 10);
						drawn++;
					}
				}
			}
			// Without this check, a paint that drew nothing would also pass the margin test.
			assertTrue(drawn > 0);
		} finally {
			frame.dispose();
		}
	}
}
