package vrts.onegui.vm.util;

import java.text.DecimalFormatSymbols;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/*
 * This class reads key strokes from the user checks them.
 * The keys are either a numeric value or decimal seperator.
 */
public class VoDecimalDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;
	private boolean               editable = true;
	/**
	 * The separators come from the default locale when the document is created.
	 */
	DecimalFormatSymbols dfs = new DecimalFormatSymbols();
	char ds = dfs.getDecimalSeparator();
	char gs = dfs.getGroupingSeparator();

	/**
	 * Insert the data from the actual key stroke into the
	 * PlainDocument if they are numeric values or decimal separators
	 * from the current system locale.
	 * @param offset The current position in string.
	 * @param str    String to be inserted.
	 * @param attr   Attributes of the inserted content.
	 */
	public void 
	 insertString(int offset, String str, 
	 AttributeSet attr) throws BadLocationException {
	// While the document is not editable, inserts are dropped without notice.
	if (editable) {
	    if (str == null) return;
	    char[] source = str.toCharArray();
	    String result = "";
	    // Only ASCII digits and the decimal separator are kept. For example, with '.' as
	    // separator, inserting "12a.5" into an empty document stores "12.5".
	    for (int i = 0; i < source.length; i++) {
		if ((source[i] >= '0') && (source[i] <= '9'))
			result += source[i];
		// A separator is kept only if neither the document nor the text kept so far has one.
		if (source[i] == ds) {
		    if (getText(0, getLength()).indexOf(ds) == -1 && result.indexOf(ds) == -1)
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
