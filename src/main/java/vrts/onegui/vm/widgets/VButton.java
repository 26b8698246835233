/*
 * Extends a Swing button so it follows user color and font preferences, reports clicks to an
 * enclosing panel when asked to, and handles the Enter key itself. Each constructor ends in
 * buildVButton, which registers the button as its own key and action listener. keyPressed then
 * reads a UI style held in a static field that all instances share.
 */
package vrts.onegui.vm.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Icon;
import javax.swing.JButton;

import vrts.common.preferences.event.ColorEvent;
import vrts.common.preferences.event.FontEvent;
import vrts.common.preferences.event.PreferenceEvent;
import vrts.onegui.util.VoBug;
import vrts.onegui.util.VoSystemUtil;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.util.VGuiUtil;
import vrts.onegui.vm.util.VUpdatePreferences;

public class VButton extends JButton implements VUpdatePreferences,
    KeyListener, ActionListener {

    private static final long serialVersionUID = 1L;

    protected boolean updateFont = true;

    protected boolean updateColor = true;

    /**
     * Fetched once, on first construction, and shared by every VButton.
     */
    private static VoSystemUtil systemObj;

    /**
     * Static, so each new button refreshes it from systemObj, and all buttons read that value in
     * keyPressed.
     */
    private static int uistyle;

    /**
     * Off by default; while false, actionPerformed notifies no panel.
     */
    private boolean actionParticipation = false;

    public VButton() {
        buildVButton();
        setName("base constructor");
    }

    public VButton(String label) {
        super(label);
        buildVButton();
        setName(label);
    }

    public VButton(Icon icon) {
        super(icon);
        buildVButton();
        // Icon-only buttons have no label, so they all get this same fixed name.
        setName("nolabelbutton");
    }

    public VButton(String label, Icon icon) {
        super(label, icon);
        buildVButton();
        setName(label);
    }

    private void buildVButton() {
        if (systemObj == null)
            systemObj = VoSystemUtil.getSystemUtil();
        uistyle = systemObj.getUIStyle();

        addKeyListener(this);
        addActionListener(this);
        // Keeps the button from being made a root pane's default button.
        setDefaultCapable(false);
    }

    public void setFont(Font newfont) {
        super.setFont(newfont);
    }

    public void setBackground(Color newcolor) {
        super.setBackground(newcolor);
    }

    public void setUpdateFont(boolean flag) {
        updateFont = flag;
    }

    public void setUpdateColor(boolean flag) {
        updateColor = flag;
    }

    @Override
    public void setText(String newtext) {
        super.setText(newtext);
    }

    public void setActionButtonParticipation(boolean flag) {
        actionParticipation = flag;
    }

    /**
     * Sets the top and bottom insets to the same value and keeps left and right; e.g. margin 4
     * gives top = bottom = 4.
     */
    public void setVMargin(int margin) {
        Insets insets = getMargin();
        insets.top = margin;
        insets.bottom = margin;
        setMargin(insets);
    }

    /**
     * Reports only the top inset, so it matches the value given to setVMargin only while top and
     * bottom are equal.
     */
    public int getVMargin() {
        Insets insets = getMargin();
        return insets.top;
    }

    public void setHMargin(int margin) {
        Insets insets = getMargin();
        insets.left = margin;
        insets.right = margin;
        setMargin(insets);
    }

    public int getHMargin() {
        Insets insets = getMargin();
        return insets.left;
    }

    // Update the fonts,dimensions etc of all the component
    // based on users settings.Ex font, foreground Color,
    // backGround Color etc
    public void updatePreferences(PreferenceEvent pe) {
        String prefName = pe.getPreferenceName();
        // Each branch acts only for the preference names it checks and only while its update flag
        // is set; other names and event types are ignored.
        if (pe instanceof ColorEvent) {
            if (updateColor) {
                if ("background".equals(prefName)) {
                    setBackground(((ColorEvent) pe).getColorValue());
                    validate();
                } else if ("foreground".equals(prefName)) {
                    setForeground(((ColorEvent) pe).getColorValue());
                    validate();
                }
            }
        } else if (pe instanceof FontEvent) {
            if (!updateFont)
                return;
            // The preference name must match this exact string for a font change to apply.
            if ("sytemFont".equals(prefName)) {
                setFont(((FontEvent) pe).getFontValue());
                validate();
            }
        } // fontEvent
    } // userPreference Change

    public void actionPerformed(ActionEvent e) {
        Container parentContainer = getParent();
        // Only the direct parent is tested, and only a VActionPanel or VContentPanel receives the
        // change notice.
        if (!actionParticipation) {
            return;
        }

        // Notify the enclosing panel that something changed
        if (parentContainer instanceof VActionPanel) {
            ((VActionPanel) parentContainer).setChangedNotify();
        } else if (parentContainer instanceof VContentPanel) {
            ((VContentPanel) parentContainer).setChangedNotify();
        }
    }

    public void keyPressed(KeyEvent e) {
        int key_code = e.getKeyCode();

        if (key_code == KeyEvent.VK_ENTER) {
            // Enter first looks for a default-button parent, then falls back to a VFrame parent;
            // if neither is found, nothing happens.
            Component parent = VGuiUtil.getDefaultButtonParent(this);
            // this button may not have a direct
            // vframe so we have to look for one
            // up the heirarchy
            if (parent == null) {
                parent = VGuiUtil.getVFrameParent(this);
            }
            if (VoBug.DEBUGTEST) {
                VoBug.test("BUTTON ENTER:: " + parent);
            }
            if (parent != null) {
                // With UI style 1 the button clicks itself and consumes the key; otherwise only a
                // VDialog parent is asked to activate its default button.
                if (uistyle == 1) {
                    doClick();
                    e.consume();
                } else if (parent instanceof VDialog) {
                    // let the dialog activate its default button
                    ((VDialog) parent).activateDefault();
                }
            }

        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    protected void finalize() {
        if (VoBug.DEBUGFINALIZE) {
            VoBug.finalize("Finalize: " + getClass().getName());
        }
        // Only the key listener added in buildVButton is removed here; the action listener stays.
        removeKeyListener(this);
    }

}
