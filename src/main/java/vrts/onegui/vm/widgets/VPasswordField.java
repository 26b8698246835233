/*
 * A password field that styles itself from the shared user preferences, tracks its own text so it
 * can tell a VContentPanel parent about edits, and hands Enter to the enclosing dialog. Every
 * constructor ends in buildVPasswordField, which sets margin, colors and font and registers the
 * field as its own focus, key and document listener; cleanup removes those three registrations.
 * lasttext holds the last full text seen; the text constructors and setText set it, and
 * insertUpdate compares against it so a notification whose text is unchanged is ignored.
 * Preference events later re-apply color and font: editable fields stay white and use the user
 * font, while read-only ones take the preference background and the system font.
 */
package vrts.onegui.vm.widgets;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import vrts.common.preferences.event.ColorEvent;
import vrts.common.preferences.event.FontEvent;
import vrts.common.preferences.event.PreferenceEvent;
import vrts.onegui.util.VoBug;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.util.VCleanup;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VGuiUtil;
import vrts.onegui.vm.util.VUpdatePreferences;

/**
 * VPasswordField is a password field with added preformated properities.
 * It follows font and color preference updates.
 */
public class VPasswordField extends JPasswordField
				    implements FocusListener,
					       VUpdatePreferences,
					       KeyListener,
					       DocumentListener,
					       VCleanup {

    private static final long serialVersionUID = 1L;

    /**
     * Cleared by the first insertUpdate, which then returns without comparing or recording the
     * text.
     */
    boolean firsttime = true;

    /**
     * Last full text seen; null until a text constructor, setText or a later insert sets it.
     */
    String lasttext = null;

    // Constructors
    public VPasswordField() {
    	super();
    	buildVPasswordField();
    }

    public VPasswordField(int columns) {
    	super(columns);
    	buildVPasswordField();
    }

    public VPasswordField(String text) {
    	super(text);
    	lasttext = text;
    	buildVPasswordField();
    }

    public VPasswordField(String text, int columns) {
    	super(text, columns);
    	lasttext = text;
    	buildVPasswordField();
     }

    private void buildVPasswordField() {

    	this.setMargin(VGuiGlobals.textFieldInsets);

    	this.setName("default build");
    	// The field is editable by default, so it starts white; the preference background is only
    	// used after setEditable(false), or by a background preference event while the field is
    	// read-only.
    	setBackground(Color.white);
    	// background color is sent only when user is in edit mode
    	// (VPasswordField is editable)
    	setForeground((Color)VGuiGlobals.vup.get("foreground"));
    	setFont((Font)VGuiGlobals.vup.get("userFont"));

    	addFocusListener(this);
    	addKeyListener(this);
    	getDocument().addDocumentListener(this);

    	this.validate();
    }

    /**
     * Records the new text so that insertUpdate skips any notification whose full document text
     * equals it.
     */
    public void setText(String text) {
    	super.setText(text);
    	this.lasttext = text;
    }

    public void setEditable(boolean editable) {
	if (editable) {
	    this.setBackground(Color.white);
	} else {
	    this.setBackground((Color)VGuiGlobals.vup.get("background"));
	}
	super.setEditable(editable);
    }

    public void processEvent( AWTEvent evnt ) {
	if ( evnt instanceof FocusEvent ) {
	    super.processEvent(evnt);
	} else {
	    super.processEvent( evnt );
	}
    }

    /**
     * Returns false only for characters above 127 that Java accepts in identifiers; for example
     * 'a' (97) gives true and 'é' (233), a letter, gives false.
     */
    protected boolean isEnglishCharacter( char key ) {
	if (!Character.isJavaIdentifierPart(key) || key <= 127) return true;
	else return false;
    }


    /**
     * On each insert the whole document text is read; if it differs from lasttext it is stored and
     * setChangedNotify is called, but only when the direct parent is a VContentPanel. Removals go
     * to removeUpdate, which does nothing, so deleting characters neither notifies nor updates
     * lasttext.
     */
    public void insertUpdate( DocumentEvent e ) {
	if (firsttime) {
	    firsttime = false;
	    return;
	}
	Document doc = e.getDocument();
	int length = doc.getLength();
	String compare = null;
	try {
	    compare = doc.getText(0, length);
	} catch (BadLocationException badx) {
	    // A failed read drops the event without notifying the parent.
	    if (VoBug.DEBUGTEST) VoBug.test("VPasswordField insertUpdate(): " + badx.getMessage());
	    return;
	}
	if (compare.equals(lasttext)) return; // bogus call
	lasttext = compare;
	Container parent = this.getParent();
	if (parent instanceof VContentPanel) {
	    VContentPanel contentpanel = (VContentPanel)parent;
	    contentpanel.setChangedNotify();
	}
	return;
    }

    public void changedUpdate( DocumentEvent e ) {

    }

    public void removeUpdate( DocumentEvent e ) {

    }


    public void focusGained(FocusEvent e) {
    	// The gainFocusSelectAll preference is read as a Boolean on every focus change; read-only
    	// fields keep whatever selection they had.
    	if (((Boolean)VGuiGlobals.vup.get("gainFocusSelectAll")).booleanValue() && isEditable()) {
    		selectAll();
    	}
    }

    public void focusLost(FocusEvent e) {
    	if (((Boolean)VGuiGlobals.vup.get("gainFocusSelectAll")).booleanValue() && isEditable()) {
  		// Clears the selection that was made when focus was gained.
  		select(0, 0); // deselect the selected text
    	}
    }

    /**
     * Enter looks up the nearest VDialog ancestor and calls activateDefault on it; with no such
     * ancestor nothing happens. Any other key whose character isEnglishCharacter rejects is
     * consumed.
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {

            // Enter activates the default button of the enclosing dialog
            VDialog top = VGuiUtil.getVDialogParent(this);
	    if (VoBug.DEBUGTEST) VoBug.test("TEXTFIELD ENTER:: " + top);
            if (top != null) {
                top.activateDefault();
            }
        } else if (!isEnglishCharacter( e.getKeyChar() )) {
            e.consume();
        }
    }

    public void keyReleased( KeyEvent e ) {

    }

    public void keyTyped( KeyEvent e ) {

    }

    /**
     * Only color and font events are handled; every other preference event type is ignored.
     */
    public void updatePreferences(PreferenceEvent event) {
    	if (event instanceof ColorEvent) {
    	    ColorEvent ce = (ColorEvent)event;
    	    updateColor(ce.getPreferenceName(), ce.getColorValue());
    	} else if (event instanceof FontEvent) {
    	    FontEvent fe = (FontEvent)event;
    	    updateFont(fe.getPreferenceName(), fe.getFontValue());
    	}
    }

    /**
     * A background change keeps editable fields white and applies the new color only to read-only
     * ones, while a foreground change always applies; a repaint happens only when one of these two
     * names matched.
     */
    private void updateColor(String pName, Color cValue) {
    	boolean needsRepaint = false;

    	if ("background".equals(pName)) {
	    if (isEditable()) {
		setBackground(Color.white);
	    } else {
		setBackground(cValue);
	    }
    	    needsRepaint = true;
    	} else if ("foreground".equals(pName)) {
    	    setForeground(cValue);
    	    needsRepaint = true;
    	}

    	if (needsRepaint) {
    	    repaint();
    	}
    }

    /**
     * systemFont applies only to read-only fields and userFont only to editable ones, matching the
     * userFont chosen in buildVPasswordField; validate runs only when a font was actually set.
     */
    private void updateFont(String pName, Font fValue) {
	boolean needsValidate = false;

	if ("systemFont".equals(pName)) {
	    if (!isEditable()) {
		setFont(fValue);
		needsValidate = true;
	    }
	} else if ("userFont".equals(pName)) {
	    if (isEditable()) {
		setFont(fValue);
		needsValidate = true;
	    }
	}
	if (needsValidate) {
	    validate();
	}
    }

    /**
     * Removes the listener registrations this field made on itself and
     * its document.
     */
    public void cleanup() {
        if (VoBug.DEBUGFINALIZE) {
            VoBug.finalize("Cleanup: " + this.getClass().getName() + "[" + this.getName() + "]");
        }
        removeFocusListener(this);
        removeKeyListener(this);
        getDocument().removeDocumentListener(this);
    }
}
