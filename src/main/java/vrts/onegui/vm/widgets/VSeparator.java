package vrts.onegui.vm.widgets;

import java.awt.Color;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import vrts.common.preferences.event.ColorEvent;
import vrts.common.preferences.event.PreferenceEvent;
import vrts.common.util.VOrientation;
import vrts.onegui.util.VoBug;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VUpdatePreferences;

/**
 * VSeparator is here to capture updates when changing preferences.
 * Otherwise it is the same as JSeparator.
 */
public class VSeparator extends JSeparator implements VUpdatePreferences {

    private static final long serialVersionUID = 1L;

    private Color background;

    private VOrientation orientation;

    /**
     * Creates a horizontal separator.
     */
    public VSeparator() { }

    /**
     * Creates a separator with the specified of orientation.
     */
    public VSeparator(VOrientation orientation) {
        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this separator.
     *
     * @param orientation VOrientation.VERTICAL for a vertical separator;
     * anything else gives a horizontal one
     */
    public void setOrientation(VOrientation orientation) {
        this.orientation = orientation;

        int swingOrientation = SwingConstants.HORIZONTAL;

        // The constant is the receiver, so a null argument is allowed and gives a horizontal
        // separator.
        if (VOrientation.VERTICAL.equals(orientation)) {
            swingOrientation = SwingConstants.VERTICAL;
        }

        super.setOrientation(swingOrientation);
    }


    /**
     * Sets the orientation from a Swing orientation constant.
     */
    public void setOrientation(int swingOrientation) {
        // Any value other than VERTICAL is recorded as HORIZONTAL. The raw value still goes to
        // JSeparator, which throws IllegalArgumentException for values other than HORIZONTAL and
        // VERTICAL.
        VOrientation orientation = VOrientation.HORIZONTAL;
        if (swingOrientation == SwingConstants.VERTICAL) {
            orientation = VOrientation.VERTICAL;
        }
        this.orientation = orientation;
        super.setOrientation(swingOrientation);
    }

    /**
     * Returns a string representation of this JSeparator. This
     * method is intented to be used only for debugging purposes,
     * and the content and format of the returned string may vary
     * between implementations. The returned string may be empty
     * but may not be <code>null</code>.
     *
     * @return  a string representation of this JSeparator
     */
    public String paramString() {
        // Appends the recorded VOrientation, which stays null until an orientation has been set
        // through one of these setters.
        return super.paramString() + orientation;
    }

    public void updatePreferences(PreferenceEvent event) {
	if (event instanceof ColorEvent) {
	    // Any color event reapplies the "background" preference, whichever color actually changed.
	    background = (Color)VGuiGlobals.vup.get("background");
	    setBackground(background);
	    repaint();
	}
    }

    /**
     * Only logs when finalize debugging is on; there is nothing to release.
     */
    public void finalize() {
	if (VoBug.DEBUGFINALIZE) VoBug.finalize("Finalize: " + this.getClass().getName() + "[" + this.getName() + "]");
    }
}
