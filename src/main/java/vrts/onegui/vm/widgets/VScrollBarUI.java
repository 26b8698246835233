/*
 * A scroll bar UI that sizes the bar from the VScrollPane.width UI default and draws both arrow
 * buttons as VArrowButton.
 */
package vrts.onegui.vm.widgets;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar UI whose thickness comes from the "VScrollPane.width" UI
 * default, 16 pixels if that is not set.
 */
class VScrollBarUI extends BasicScrollBarUI {

    private JScrollBar m_bar;

    public VScrollBarUI(JScrollBar bar) {
        m_bar = bar;
    }

    /**
     * The thickness is width and the length is three times it; with width 20 a vertical bar
     * prefers 20 by 60 and a horizontal one 60 by 20.
     */
    public Dimension getPreferredSize(JComponent c) {

        Integer width = (Integer)UIManager.getDefaults().get("VScrollPane.width");

        if (width != null) {
            return (m_bar.getOrientation() == JScrollBar.VERTICAL
                    ? new Dimension(width.intValue(), 3 * width.intValue())
                    : new Dimension(3 * width.intValue(), width.intValue()));
        }
        else {
            return (m_bar.getOrientation() == JScrollBar.VERTICAL
                    ? new Dimension(16, 48)
                    : new Dimension(48, 16));
        }
	}

    /**
     * Both buttons receive the direction BasicScrollBarUI passes in, so each arrow points its own
     * way.
     */
    protected JButton createDecreaseButton(int orientation) {
		return new VArrowButton(orientation);
	}

    protected JButton createIncreaseButton(int orientation) {
		return new VArrowButton(orientation);
	}

}
