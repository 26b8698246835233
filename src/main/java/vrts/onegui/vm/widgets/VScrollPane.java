/*
 * A scroll pane with scrolling helpers and null-guarded accessors over its two scroll bars.
 * buildVScrollPane, run by every constructor, picks the bars, keeps them in hScrollbar and
 * vScrollbar for every helper to work through, and registers the pane as its own focus and mouse
 * listener. Each scroll step adds or subtracts a delta from the current value and clamps the
 * result to the bar's minimum and maximum before setting it. cleanup removes both listeners and
 * drops the bar references, after which the guarded accessors return -1 or do nothing.
 */
package vrts.onegui.vm.widgets;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import vrts.onegui.util.VoBug;
import vrts.onegui.vm.util.VCleanup;

public class VScrollPane extends JScrollPane
		 implements FocusListener,
			    MouseListener,
			    VCleanup {

    private static final long serialVersionUID = 1L;

    private JScrollBar hScrollbar;
    private JScrollBar vScrollbar;

    public VScrollPane() {
	super();
	buildVScrollPane();

    }

    public VScrollPane(int vsbPolicy, int hsbPolicy) {
	super(vsbPolicy, hsbPolicy);
	buildVScrollPane();
    }

    public VScrollPane(Component view) {
	super(view);
	buildVScrollPane();
    }
    public VScrollPane(Component view,
		  int vsbPolicy, int hsbPolicy) {
	super(view, vsbPolicy, hsbPolicy);
	buildVScrollPane();
    }

    private void buildVScrollPane() {

	// On Windows, detected by os.name containing "Windows", both bars are replaced by
	// VScrollPaneBar so they use VScrollBarUI; on other systems the pane's default bars are kept.
	if (System.getProperty("os.name").indexOf("Windows") != -1) {
	    hScrollbar = new VScrollPaneBar(JScrollBar.HORIZONTAL);
	    vScrollbar = new VScrollPaneBar(JScrollBar.VERTICAL);
	    this.setHorizontalScrollBar(hScrollbar);
	    this.setVerticalScrollBar(vScrollbar);
	} else {
	    hScrollbar = this.getHorizontalScrollBar();
	    vScrollbar = this.getVerticalScrollBar();
	}

	addFocusListener(this);
	addMouseListener(this);
    }

    /**
     * Steps down by the vertical bar's unit increment.
     */
    public void scrollDown() {
      scrollDown(vScrollbar.getUnitIncrement());
    }

    /**
     * The result is clamped to the bar's range; for example, with minimum 0, maximum 100, value 95
     * and delta 10, 105 becomes 100. A negative delta scrolls up.
     */
    public void scrollDown(int delta) {
      int max = vScrollbar.getMaximum();
      int min = vScrollbar.getMinimum();
      int value = vScrollbar.getValue() + delta;
      if (value > max) {
	value = max;
      }
      if (value < min) {
	value = min;
      }
      // Need to also force the other scrollbar srolling
      if (getHValue() == 0) {
	// The horizontal value is nudged only when it is 0; any other horizontal position is left as
	// it is.
	setHValue(1);
      }
      setVValue(value);

    }

    public void scrollUp() {
      scrollUp(vScrollbar.getUnitIncrement());
    }

    /**
     * Works like scrollDown but without the horizontal nudge; with value 3 and delta 10, the
     * result -7 is raised to the minimum.
     */
    public void scrollUp(int delta) {
      int max = vScrollbar.getMaximum();
      int min = vScrollbar.getMinimum();
      int value = vScrollbar.getValue() - delta;
      if (value < min) {
	value = min;
      }
      if (value > max) {
	value = max;
      }
      setVValue(value);
    }

    public void scrollLeft() {
      if (hScrollbar != null)
      scrollLeft(hScrollbar.getUnitIncrement());
    }

    /**
     * Returns without scrolling when there is no horizontal bar.
     */
    public void scrollLeft(int delta) {
      if (hScrollbar == null) return;
      int max = hScrollbar.getMaximum();
      int min = hScrollbar.getMinimum();
      int value = hScrollbar.getValue() - delta;
      if (value < min) {
	value = min;
      }
      if (value > max) {
	value = max;
      }
      setHValue(value);
    }

    public void scrollRight() {
      if (hScrollbar == null) return;
      scrollRight(hScrollbar.getUnitIncrement());
    }

    public void scrollRight(int delta) {
      if (hScrollbar == null) return;
      int max = hScrollbar.getMaximum();
      int min = hScrollbar.getMinimum();
      int value = hScrollbar.getValue() + delta;
      if (value > max) {
	value = max;
      }
      if (value < min) {
	value = min;
      }
      // Need to also force the other scrolling
      if (getVValue() == 0) {
	// The vertical value is nudged to 1 only when it is 0, before the horizontal move.
	setVValue(1);
      }
      setHValue(value);

    }

    /**
     * The pane never reports itself as focusable.
     */
    public boolean isFocusable() {
      return false;
    }

    public void setFocus(boolean focus) {


    }

    public int getHUnitIncrement() {
      // -1 marks a missing bar, as it does in the other getters below.
      if (hScrollbar == null) return -1;
      return hScrollbar.getUnitIncrement();
    }
    public void setHUnitIncrement(int inc) {
      if (hScrollbar == null) return;
      hScrollbar.setUnitIncrement(inc);
    }
    public int getVUnitIncrement() {
      if (vScrollbar == null) return -1;
      return vScrollbar.getUnitIncrement();
    }
    public void setVUnitIncrement(int inc) {
      if (vScrollbar == null) return;
        vScrollbar.setUnitIncrement(inc);
    }
    public int getHValue() {
      if (hScrollbar == null) return -1;
      return hScrollbar.getValue();
    }
    public void setHValue(int v) {
      if (hScrollbar == null) return;
      hScrollbar.setValue(v);
    }

    public void setVValue(int v) {
      if (vScrollbar == null) return;
      vScrollbar.setValue(v);
    }

    public int getVValue() {
      if (vScrollbar == null) return -1;
      return vScrollbar.getValue();
    }
    public int getVMaximum() {
      if (vScrollbar == null) return -1;
      return vScrollbar.getMaximum();
    }
    public void setVMaximum(int h) {
      if (vScrollbar == null) return;
      vScrollbar.setMaximum(h);
    }
    public int getVMinimum() {
      if (vScrollbar == null) return -1;
      return vScrollbar.getMinimum();
    }
    public int getHMaximum() {
      if (hScrollbar == null) return -1;
      return hScrollbar.getMaximum();
    }
    public void setHMaximum(int h) {
      if (hScrollbar == null) return;
      hScrollbar.setMaximum(h);
    }
    public int getHMinimum() {
      if (hScrollbar == null) return -1;
      return hScrollbar.getMinimum();
    }
    public void paint(Graphics g) {
	super.paint(g);
    }

    public void focusLost(FocusEvent e) {
	// we should just update the receiver
	// because we should not take on another focus
	repaint();
    }

    public void focusGained(FocusEvent e) {
	repaint();
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * A mouse press asks for focus; the focus listeners below only repaint.
     */
    public void mousePressed(MouseEvent e) { requestFocus(); }

    public void mouseExited(MouseEvent e) { }

    public void mouseEntered(MouseEvent e) {        }

    public void mouseClicked(MouseEvent e) {        }

    /**
     * Removes the listener registrations this pane made on itself and
     * drops its scroll bar references.
     */
    public void cleanup() {
        if (VoBug.DEBUGFINALIZE) {
            VoBug.finalize("Cleanup: " + this.getClass().getName() + "[" + this.getName() + "]");
        }
        removeFocusListener(this);
        removeMouseListener(this);
        // Once the references are dropped, the guarded H and V accessors, scrollLeft and
        // scrollRight do nothing.
        hScrollbar = null;
        vScrollbar = null;
    }

    /**
     * Special version of ScrollBar that installs VScrollBarUI.
     */
    class VScrollPaneBar extends JScrollPane.ScrollBar {
        private static final long serialVersionUID = 1L;

        /**
         * Installs VScrollBarUI when the bar is built; updateUI installs it again, so a
         * look-and-feel update does not replace it.
         */
        public VScrollPaneBar(int orientation) {
            super(orientation);
            setUI(new VScrollBarUI(this));
        }

        public void updateUI() {
            setUI(new VScrollBarUI(this));
        }
    }
}
