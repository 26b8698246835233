package vrts.onegui.vm.image;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * An image filter that makes the pixels of one colour transparent.
 */
public class VTransparentFilter extends RGBImageFilter {

	private final int rgb;

	public VTransparentFilter(Color color) {
		rgb = color.getRGB() & 0xffffff;
		canFilterIndexColorModel = true;
	}

	public int filterRGB(int x, int y, int pixel) {
		return (pixel & 0xffffff) == rgb ? pixel & 0xffffff : pixel;
	}
}
