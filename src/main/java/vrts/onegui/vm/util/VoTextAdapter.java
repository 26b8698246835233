package vrts.onegui.vm.util;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import vrts.onegui.util.VoBug;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.widgets.VContentPanel;

/**
 * An adapter that works on all JTextComponents and limits keys that the user can enter
 * to only English characters as defined by the isEnglishCharacter method below.<p>
 * Hitting the enter key causes VDialog.activateDefault on the parent dialog.<p>
 * Changing the text of the component causes VContentPanel.setChangedNotify to be called
 * on the parent panel.
 */
public class VoTextAdapter implements KeyListener, DocumentListener 
{
    /**
     * These are compared with key characters alongside the KeyEvent codes in subclass isValidKey.
     */
    protected static final int BACKSPACE = 65288;
    protected static final int DELETE = 65535;
    protected JTextComponent comp = null;
    /**
     * firsttime suppresses the first insert event. lasttext holds the text seen at the last insert
     * that changed it.
     */
    private boolean firsttime = true;
    private String lasttext = null;

    /**
     * This is the default constructor used for automatic instantiation
     * with form beans.
     */
    public VoTextAdapter() 
    {
    	// This runs from the constructor before subclass field initializers, so overrides must not
    	// depend on subclass fields.
    	this.initSystemUtil();
    }
    
        
    /*
     * Constructs an adapter for the given text component.
     */
    public VoTextAdapter(JTextComponent comp) 
    {
        this.comp = comp;
        this.initSystemUtil();
    }
    
    
    /**
     * Hook for subclasses to initialize helper state.
     * Does nothing by default.
     * */
    protected void initSystemUtil()
    {
    }
    
    
    
    /**
     * Used to get a document to use as the model for the 
     * edit view.
     * <p>
     * This default implementation returns the document from the 
     * component if it exists, otherwise a new <code>PlainDocument</code>.
     *
     * @returns a default <code>Document</code> instance for a text component.
     */   
    
    //@tag Localization       
    public Document createDefaultModel() 
    {
        if (comp != null) 
        {
            // This returns the component's existing document, so no filtering is added.
            return comp.getDocument();
        } 
        else 
        {
            return new PlainDocument();
        }
    }



    public void setTextComponent(JTextComponent comp) {
        this.comp = comp;
    }


    /**
     * Checks whether the key is allowed. All keys are allowed by default.
     * @param key key character 
     */
    public boolean isValidKey(int key) 
    {
        return true;
    }


    /**
     * returns true only if the given char is english leter.
     * @param ch char code.
     * @returns true if the given code is English letters.
     */


    //@tag Localization
    public boolean isEnglishCharacter(char ch) 
    {
        // Only characters above 127 that can be part of a Java identifier are rejected, for
        // example 'é'. All ASCII passes.
        if (Character.isJavaIdentifierPart(ch) && ch > 127) 
        {
            return false;
        } 
        else 
        {
            return true;
        }
    }


    public void insertUpdate(DocumentEvent evt) 
    {
	// The first insert event after construction never notifies.
	if (firsttime) 
	{
	    firsttime = false;
	    return;
	}
	Document doc = evt.getDocument();
	int docLen = doc.getLength();
	String text = null;
	try 
	{
	    text = doc.getText(0, docLen);
	} 
	catch (BadLocationException e) 
	{
	    if (VoBug.DEBUGTEST) 
	    {
		VoBug.test("VoTextField insertUpdate(): " + e.getMessage());
	    }
	    return;
	}
	// Identical text skips notification. Only insertions notify; removals and attribute changes do
	// not.
	if (text.equals(lasttext)) 
	{
	    return;
	}
	lasttext = text;

	if (comp == null) 
	{
	    return;
	}

	//Notify the parent panel, that something is changed.
	Container cont = comp.getParent();
	
	// Only a direct VContentPanel parent is notified.
	if (cont instanceof VContentPanel) 
	{
	    ((VContentPanel)cont).setChangedNotify();
	}
    }

    public void changedUpdate(DocumentEvent evt) 
    {

    }


    public void removeUpdate(DocumentEvent evt) 
    {

    }
    

    public void keyPressed(KeyEvent e) 
    {
	int key = e.getKeyCode();
	char keychar = e.getKeyChar();
	// An adapter without a component binds to the first text component that sends it a key.
	if (comp == null) 
	{
	   Object src = e.getSource();
	   if (src instanceof JTextComponent) 
	   {
	       comp = (JTextComponent)src;
	   }
	}
	// Unlike in the subclasses, Enter is never consumed here.
	if (key == KeyEvent.VK_ENTER) 
	{
	    if (comp == null) 
	    {
	       return;
	    }
	    
	    VDialog d = VGuiUtil.getVDialogParent(comp);
	    if (VoBug.DEBUGTEST) 
	    {
		VoBug.test("TEXTFIELD ENTER:: " + d);
	    }
	    if (d != null) 
	    {
		d.activateDefault();
	    }
	    return;
	}

	// Keys that fail either check are consumed.
	if (!isValidKey(keychar) || !isEnglishCharacter(e.getKeyChar())) 
	{
	    e.consume();
	}
    }

 
    public void keyReleased(KeyEvent e) 
    {

    }


    public void keyTyped(KeyEvent e) 
    {

    }
    
        

}
