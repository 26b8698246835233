package vrts.onegui.vm.image;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Image helpers.
 */
public class VImageUtil {

	/**
	 * A copy of the image turned by -90 degrees (a quarter turn anticlockwise), so its width and
	 * height swap and a line of text reads from bottom to top. The component observes the loading.
	 */
	public static Image rotateImageMinus90(Component c, Image image) {
		int width = image.getWidth(c);
		int height = image.getHeight(c);
		BufferedImage rotated = new BufferedImage(height, width, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = rotated.createGraphics();
		g.translate(0, width);
		g.rotate(-Math.PI / 2);
		g.drawImage(image, 0, 0, c);
		g.dispose();
		return rotated;
	}

	private VImageUtil() {
	}
}
