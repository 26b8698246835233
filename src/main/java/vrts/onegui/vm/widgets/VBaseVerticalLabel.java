package vrts.onegui.vm.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;

import javax.swing.JPanel;

import vrts.onegui.util.VoBug;
import vrts.onegui.vm.image.VImageUtil;
import vrts.onegui.vm.image.VTransparentFilter;
import vrts.onegui.vm.util.VCleanup;
import vrts.onegui.vm.util.VGuiGlobals;

/**
 *	A rotated label (-90 degrees [counter clockwise])
 */
public class VBaseVerticalLabel extends JPanel implements VCleanup {
	private static final long serialVersionUID = 1L;

	/**
	 * A filter that makes the given color transparent
	 */
	private VTransparentFilter tif = null;

	/** static alignment constant */
	public static final int TOP = 0;

	/** static alignment constant */
	public static final int CENTER = 1;

	/** static alignment constant */
	public static final int BOTTOM = 2;

	/** margin to the left/right of the text */
	protected int marginWidth = 3;

	/** margin to the top/bottom of the text */
	protected int marginHeight = 3;

	/** alignment constant */
	protected int alignment = CENTER;

	/** label text */
	protected String text;

	/** background color */
	protected Color background;

	/** label color */
	protected Color foreground;

	/** label font */
	protected Font font;

	/** the size of this */
	private Dimension size = new Dimension(0, 0);

	/** tracks loading of the filtered image */
	private MediaTracker tracker = new MediaTracker(this);

	/** true when the text image has to be drawn again */
	private boolean change = true;
	/**
	 * the rotated text image, reused as long as nothing has changed
	 */
	Image rotated = null;

	/**
	 * Construct a vertical Label (no text!)
	 */
	public VBaseVerticalLabel() {
		this("");
	}

	/**
	 * Construct a vertical Label with given text
	 * @param text the text
	 */
	public VBaseVerticalLabel(String text) {
		this(text, CENTER, 3, 3);
	}

	/**
	 * Construct a vertical Label with given text and margins
	 * @param text the text
	 * @param marginWidth the margin to the left/right of the text
	 * @param marginHeight the margin to the top/bottom of the text
	 */
	public VBaseVerticalLabel(String text, int marginWidth, int marginHeight) {
		this(text, CENTER, marginWidth, marginHeight);
	}

	/**
	 * Construct a vertical Label with given text, align and margins
	 * @param text the text
	 * @param alignment the alignment
	 * @param marginWidth the margin to the left/right of the text
	 * @param marginHeight the margin to the top/bottom of the text
	 */
	public VBaseVerticalLabel(String text, int alignment,
			int marginWidth, int marginHeight) {
		background = (Color)VGuiGlobals.vup.get("background");
		foreground = (Color)VGuiGlobals.vup.get("foreground");
		font = (Font)VGuiGlobals.vup.get("systemFont");
		this.text = text;
		this.marginWidth = marginWidth;
		this.marginHeight = marginHeight;
		setFont(font);
	}

	/**
	 * Construct a vertical Label with given text and align
	 * @param text the text
	 * @param alignment the alignment
	 */
	public VBaseVerticalLabel(String text, int alignment) {
		this(text, alignment, 3, 3);
	}

	/**
	 * Set the margins (margin to the left/right of the text and the margin
	 * to the top/bottom of the text).
	 * @param marginWidth the margin to the left/right of the text
	 * @param marginHeight the margin to the top/bottom of the text
	 */
	public void setMargins(int marginWidth, int marginHeight) {
		change = true;
		this.marginWidth = marginWidth;
		this.marginHeight = marginHeight;
		repaint();
	}

	/**
	 * Set the margin width (margin to the left/right of the text).
	 * @param marginWidth the margin to the left/right of the text
	 */
	public void setMarginWidth(int marginWidth) {
		change = true;
		this.marginWidth = marginWidth;
		repaint();
	}

	/**
	 * Set the margin height (margin to the top/bottom of the text).
	 * @param marginHeight the margin to the top/bottom of the text
	 */
	public void setMarginHeight(int marginHeight) {
		change = true;
		this.marginHeight = marginHeight;
		repaint();
	}

	/**
	 * Set the background color, used when the image is re-drawn
	 * @param background the background color
	 */
	public void setBackground(Color background) {
		change = true;
		this.background = background;
		super.setBackground(background);
		repaint();
	}

	/**
	 * Set the foreground color, used when the (text) image is re-drawn
	 * @param foreground the foreground color
	 */
	public void setForeground(Color foreground) {
		change = true;
		this.foreground = foreground;
		super.setForeground(foreground);
		repaint();
	}

	/**
	 * Set the font
	 * @param font the font
	 */
	public void setFont(Font font) {
		change = true;
		this.font = font;
		super.setFont(font);
		repaint();
	}

	/**
	 * Set the label (text)
	 * @param text the label (text)
	 */
	public void setLabel(String text) {
		setText(text);
	}
	
	/**
	 * Set the label (text)
	 * @param text the label (text)
	 */
	public void setText(String text) {
		change = true;
		this.text = text;
		repaint();
	}

	/**
	 * Measure this (size)
	 */
	protected void measure() {
		// The text box is turned on its side. With line height 15, max advance 10, string width 60
		// and margins 3, the size is 21 wide by 76 high.
		FontMetrics fm = getFontMetrics(font);
		if (fm == null){
			VoBug.test("measure: no font metrics yet");
			return;
		}
		int height = fm.getHeight();
		int width = fm.getMaxAdvance();
		// in case the max advance is unknown
		if (width == -1)
			width = 0;
		width = width + fm.stringWidth(text);
		size.width = height + 2 * marginHeight;
		size.height = width + 2 * marginWidth;
		// Goes through super.setSize so this class's setSize does not mark the image stale and
		// repaint.
		super.setSize(size);
	}

	/**
	 * Overrides super class
	 * @param g the graphics context to use for painting
	 */
	public void update(Graphics g) {
		// Paints directly, without the usual background clear first.
		paint(g);
	}

	/**
	 * Paint the shape
	 * @param g the graphics context to use for painting
	 */
	public void paint(Graphics g) {
		// The size is recomputed from the painting context's metrics on every paint, so it follows
		// the font even if measure found no metrics.
		FontMetrics fm = g.getFontMetrics(font);
		int height = fm.getHeight();
		int width = fm.getMaxAdvance();
		if (width == -1)
			width = 0;
		width = width + fm.stringWidth(text);
		size.width = height + 2 * marginHeight;
		size.height = width + 2 * marginWidth;
		super.setSize(size);

		// Rebuilt on every paint so that the current background color is the one made transparent.
		tif = new VTransparentFilter(background);

		// The text is drawn again only after a setter marked a change; otherwise the cached
		// rotated image is reused. The drawing is width by height, and rotating it swaps the two.
		if (change) {
			Image main = createImage(width, height);
			Graphics g2 = main.getGraphics();
			g2.setColor(background);
			g2.fillRect(0, 0, width, height);
			g2.setColor(foreground);
			// The baseline sits descent plus one pixel above the bottom, keeping descenders inside
			// the image.
			g2.drawString(text, marginWidth, height - 1 - fm.getDescent());
			rotated = VImageUtil.rotateImageMinus90(this, main);
			change = false;
		}
		Image filtered = createImage(new FilteredImageSource(
			rotated.getSource(), tif));
		// Every filtered image goes under tracker ID 0 until it is checked, and statusID with
		// load=true starts loading. The image is drawn only once loading is complete, so an early
		// paint can draw nothing.
		tracker.addImage(filtered, 0);
		// draws the image, if completely loaded successfully
		if ((tracker.statusID(0, true) & MediaTracker.COMPLETE) != 0) {
			// we swapped height/width here, and the margins with them!
			g.drawImage(filtered, marginHeight, marginWidth, height, width, this);
		}
		tracker.removeImage(filtered, 0);
	}

	/**
	 * Overrides super class. Measures this.
	 */
	public void addNotify() {
		// Measured once the component has a native peer; measure returns early if no font metrics
		// are available yet.
		super.addNotify();
		measure();
	}

	/**
	 * Sets the size of this
	 */
	public void setSize(Dimension size) {
		// Keeps the caller's Dimension object itself, so later changes to that object resize this
		// label.
		change = true;
		this.size = size;
		repaint();
	}

	/**
	 * Returns the size of this
	 */
	public Dimension getSize() {
		// Returns the internal Dimension, not a copy; preferred and minimum size hand out the same
		// object.
		return size;
	}

	/**
	 * Preferred size of this
	 */
	public Dimension getPreferredSize() {
		return getSize();
	}

	/**
	 * Minimum size of this
	 */
	public Dimension getMinimumSize() {
		return getSize();
	}
	
	/**
	 * Must be the last call on this label, since measure, paint and getSize all rely on the fields
	 * cleared here.
	 */
	public void cleanup(){
		tif = null;
		text = null;
		background = null;
		foreground = null;
		size = null;
		tracker = null;
	}
}
