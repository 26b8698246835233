package vrts.onegui.vm.util;

import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;

import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import vrts.onegui.util.VoStringUtil;
import vrts.onegui.vm.dialogs.VDialog;

/**
 * An adapter that works on both JTextAreas and JTextFields
 *  and limits the keys that can be typed to digits 0-9.
 */
public class VoIntegerTextAdapter extends VoTextAdapter 
{
    private DecimalFormatSymbols 	dfs = new DecimalFormatSymbols();
    private char 					gs = dfs.getGroupingSeparator();

    public VoIntegerTextAdapter(JTextComponent comp)
    {
	super(comp);
    }


    /**
     * This subclass override to instantiate a VoIntegerDocument.
     */
    public Document createDefaultModel() 
    {
	// This returns a fresh digit-only document rather than the component's current one.
	return new VoIntegerDocument();
    }


    public void keyPressed(KeyEvent e) 
    {
	int key = e.getKeyCode();
	char keychar = e.getKeyChar();

	if (e.isAltDown()) 
	{
	    return;
	}
	
	// Enter uses the stored component to find the dialog and is consumed only when a dialog is
	// found.
	if (key == KeyEvent.VK_ENTER) 
	{
	    VDialog d = VGuiUtil.getVDialogParent(comp);
	    if (d != null) 
	    {
		d.activateDefault();
		e.consume();
	    }
	} 
	else
	{
	    // A key must pass both isValidKey and the English-character check.
	    if(!isValidKey(keychar) || !VoStringUtil.isEnglishCharacter(keychar))
	    {
		e.consume();
	    }
	}
    }


    public boolean isValidKey(int key) 
    {
    	// The grouping separator is rejected before the control-character check below.
    	if(key == gs)
    		return false;
    	
        // Control characters below space are always accepted.
        if (key < ' ') return true;
        if (key == BACKSPACE) return true;
        if (key == DELETE) return true;
        if (key == KeyEvent.VK_BACK_SPACE) return true;
        if (key == KeyEvent.VK_DELETE) return true; 

        // comp must be set here. The text plus the key must parse as an int, so a lone leading '-'
        // or typing past 2147483647 is rejected.
        String str = comp.getText() + (char)key;
      
        if (str != null && !str.equals("")) 
        {
            try 
            {
                Integer.parseInt(str);
                return true; 
            } 
            catch (NumberFormatException e) 
            {
                return false;
            }
        } 
        else 
            return true;  
    }

    /**
     * Get the long value of the text.
     * @param text	String to convert to long.
     * @return		Long value of text.
     */
    public long getValue(String text) {
	// The text is parsed as a long after grouping separators are removed. Empty text gives 0.
	if (text.length() > 0)
	    return Long.valueOf(removeGroupChar(text));
	return 0;
    }

    /**
     * Get the long value of the text.
     * @return	Long value of text.
     */
    public long getValue() {
	if (comp != null) {
	    if(comp.getText().length() != 0)
		return getValue(comp.getText());
	}
	return 0;
    }


    /**
     * Removes the group chars from the input String.
     * @param    	String to remove group off.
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
