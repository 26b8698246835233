/*
 * Paints a gray-scale copy of the wrapped icon. On the first paint it draws the icon onto an
 * offscreen image filled with the component's background color. It then passes that image through
 * a filter that replaces each pixel's red, green and blue with their average, and caches the
 * result. Later paints only draw the cached image.
 */
package vrts.onegui.vm.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

import javax.swing.Icon;

public class GraydIcon implements Icon {
	
	Icon icon;
	Icon originalIcon;
	Image image;
	
	public GraydIcon(Icon icon) {
		this.icon = icon;
		originalIcon = icon;
	}
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The gray image is built once, from the first component passed in, so later changes to
		// that component's background are not shown.
		if (image == null) {
			Image img = c.createImage(getIconWidth(), getIconHeight());
			Graphics graphics = img.getGraphics();
			graphics.setColor(c.getBackground());
			graphics.fillRect(0,0,getIconWidth(), getIconHeight());
			icon.paintIcon(c, graphics, 0, 0);
			graphics.dispose();
			GrayFilter filter = new GrayFilter();
			ImageProducer p =
			new FilteredImageSource(img.getSource(), filter);
			image = c.createImage(p);
		}
		g.drawImage(image, x, y, null);
	}
	public int getIconWidth() {
		return icon.getIconWidth();
	}
	public int getIconHeight() {
		return icon.getIconHeight();
	}
	public Icon getIcon() {
		return originalIcon;
	}
    class GrayFilter extends RGBImageFilter {

       public GrayFilter() {
        }

        public int filterRGB(int x, int y, int rgb) {
            int sum = ((rgb & 0xff0000) >> 16) +
             ((rgb & 0xff00) >> 8) +
             (rgb & 0xff);
            // For example, the color 0x204060 gives (32 + 64 + 96) / 3 = 64, so each channel
            // becomes 64, and alpha is kept. The sum is at most 765, so the average never exceeds
            // 255.
            sum = Math.min(255, sum / 3);
            return (rgb & 0xff000000) | sum << 16 | sum << 8 | sum;
        }


       
    }


}
