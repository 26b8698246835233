package vrts.onegui.vm.util;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;

import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import vrts.onegui.util.VoStringUtil;
import vrts.onegui.vm.dialogs.VDialog;

/**
 * An adapter that works on both JTextAreas and JTextFields and
 * limits the keys that can be typed to digits 0-9 and a single
 * decimal point.
 */
public class VoDecimalTextAdapter extends VoTextAdapter {

    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    char ds = dfs.getDecimalSeparator();
    char gs = dfs.getGroupingSeparator();

    public VoDecimalTextAdapter(JTextComponent comp) {
	super(comp);
    }

    /**
     * This subclass override to instantiate a VoDecimalDocument.
     */
    public Document createDefaultModel() {
	// This returns a fresh filtering document rather than the component's current one.
	return new VoDecimalDocument();
    }

    /**
     * This is the empty VoDecimalTextAdapter constructor used 
     * for automatic instantiation with form beans.
     */
    public VoDecimalTextAdapter() {
	super();
    }

    /**
     * Callback for key events.
     */
    public void keyPressed(KeyEvent e) {
	int key = e.getKeyCode();
	char keychar = e.getKeyChar();
	Component comp = (Component)e.getSource();
	// Alt combinations pass through unfiltered.
	if (e.isAltDown()) return;
	// Enter triggers the enclosing dialog's default action and is consumed only when such a dialog
	// exists.
	if (key == KeyEvent.VK_ENTER) {
	    VDialog d = VGuiUtil.getVDialogParent(comp);
	    if (d != null) {
		d.activateDefault();
		e.consume();
	    }
	    return;
	}

	if (!isValidKey(keychar))
	    e.consume();
    }

    public boolean isValidKey(int key) {
	// Without a component every key is accepted.
	if (comp == null) return true;
	if (key == BACKSPACE) return true;
	if (key == DELETE) return true;
	if (key == KeyEvent.VK_BACK_SPACE) return true;
	if (key == KeyEvent.VK_DELETE) return true;
	if ((key >= '0') && (key <= '9')) return true;
	if ((key == ' ') || (key == '\t')) return false;
	
	// The key is counted as if appended at the end. For example, "3.1" plus '.' holds two
	// separators and is rejected.
	String str = comp.getText() + (char)key;
	if (key == ds) {
	    if (VoStringUtil.countCharactersInString(str, (char)key) > 1)
		return false;
	    else
		return true;
	}
	if (key == gs) {
	    // Don't allow a grouping separator
	    return false;
	}
	return false;
    }

    /**
     * Get the double value of the text.
     * @param text	String to convert to double.
     * @return		Double value of text.
     */
    public double getValue(String text) {
	// Grouping characters are removed before the decimal separator becomes '.'. Otherwise a '.'
	// grouping separator would strip the new point. With ',' as decimal and '.' as grouping
	// separator, "1.234,5" becomes "1234.5". Text that still isn't numeric throws
	// NumberFormatException.
	if (text.length() > 0)
	    return Double.valueOf(removeGroupChar(text).replace(ds, '.'));
	return 0;
    }

    /**
     * Get the double value of the text.
     * @return	Double value of text.
     */
    public double getValue() {
	if (comp != null) {
	    if(comp.getText().length() != 0)
		return getValue(comp.getText());
	}
	return 0;
    }

    /**
     * Removes the group chars from the input String.
     * @param		String to remove group off.
     * @return		String with group removed. 
     */
    public String removeGroupChar(String text) {
	char[] chars = text.toCharArray();
	String result = "";
	for (int i = 0; i < chars.length; i++) {
	   if (chars[i] != gs)
	       result = result + chars[i];
	}
	return result;
    }
}
