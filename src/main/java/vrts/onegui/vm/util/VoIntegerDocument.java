package vrts.onegui.vm.util;

import java.text.DecimalFormatSymbols;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/*
 * This class reads key strokes from the user checks them.
 * Only numeric values are kept.
 */
public class VoIntegerDocument extends PlainDocument {
    private static final long serialVersionUID = 1L;
    private boolean editable = true;
    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    char gs = dfs.getGroupingSeparator();

    /**
     * Insert the data from the actual key stroke into the
     * PlainDocument if they are numeric values.
     * @param offset The current position in string.
     * @param str    String to be inserted.
     * @param attr   Attributes of the inserted content.
     */
    public void insertString(int offset, String str, AttributeSet attr)
	throws BadLocationException {
	// Non-editable documents drop inserts without notice, and a null string is ignored.
	if (editable) {
	    if (str == null) return;
	    char[] source = str.toCharArray();
	    String result = "";
	    // Only ASCII digits survive, so signs and grouping and decimal separators are dropped. For
	    // example, "-1,234" becomes "1234".
	    for (int i = 0; i < source.length; i++) {
		if ((source[i] >= '0') && (source[i] <= '9')) {
		    result += source[i];
		}
	    }
	    super.insertString(offset, result, attr);
	}
    }

    /**
     * Method to allow the text in the control to be read-only or editable.
     * @param editable  Value of enable or disable edit.
     */
    public void enableEdit(boolean editable) {
        this.editable = editable;
    }


    /**
     * Method to check if in a text control edit is disabled/enabled.
     * @return boolean  If edit is enabled.
     */
    public boolean isEditable() {
        return this.editable;
    }
}
