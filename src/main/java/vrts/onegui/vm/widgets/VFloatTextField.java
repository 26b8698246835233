package vrts.onegui.vm.widgets;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import vrts.onegui.util.VoStringUtil;

public class VFloatTextField extends VoTextField implements KeyListener
{
    private static final long serialVersionUID = 1L;

    public VFloatTextField() {
        super();
        addKeyListener(this);
    }

    public VFloatTextField(int columns) {
        super(columns);
        addKeyListener(this);
    }
    /**
     * Constructor.
     *
     * @param text The text value displayed by the field, must be numberical.
     * 
     * @throws NumberFormatException
     */
    public VFloatTextField(
        String          text) 
        throws NumberFormatException 
    {
        super(text);
        // Parses only to reject non-numeric text with NumberFormatException, after super has set
        // the text. The value is discarded, and null skips the check.
        if (text != null)
            Double.valueOf(text).doubleValue();
        addKeyListener(this);
    }

    
    /**
     * Constructor.
     *
     * @param text The text value displayed by the field, must be numberical.
     * @param columns      The field width.
     * 
     * @throws NumberFormatException
     */
    public VFloatTextField(
        String          text,
        int           columns) 
        throws NumberFormatException 
    {
        super(text, columns);
        if (text != null)
            Double.valueOf(text).doubleValue();
        addKeyListener(this);
    }
    /**
     * Only digit or - or . from ascii num key or numpad key can input. 
     */
    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    public void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
    
        char c = e.getKeyChar();
        //do not inupt enter key
        if ( code == KeyEvent.VK_ENTER) {
             e.consume();
        }        
        // key is not valid or is not an English character
        else if (!isValidKey(c) || !VoStringUtil.isEnglishCharacter(c)) {
            e.consume();
        }
    }


    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
    }

    /**
     * special key
     */
    private final static int BACKSPACE   = 0xff08;
    private final static int DELETE   = 0xffff;
    
    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent e) {
        // The typed character is what the field inserts, so an invalid one is consumed here too.
        char c = e.getKeyChar();
        if (!isValidKey(c) || !VoStringUtil.isEnglishCharacter(c)) {
            e.consume();
        }
    }

    /**
     * Tests whether a key may be entered into the field.
     * @param c -- char to test 
     * @return true if the key is accepted
     */
    protected boolean isValidKey(int c) {
        /**
         * DOT => . 
         */
        final int DOT      = KeyEvent.VK_PERIOD;

        /**
         * MINUS => -
         */
        final int MINUS    = KeyEvent.VK_MINUS;
        // The char is compared with VK codes. This works because VK_BACK_SPACE, VK_DELETE,
        // VK_0..VK_9, VK_PERIOD, VK_MINUS, VK_SPACE and VK_TAB have the same values as their ASCII
        // characters.
        if (c == BACKSPACE || c== DELETE || c == KeyEvent.VK_BACK_SPACE || c == KeyEvent.VK_DELETE){ 
            return true;
        } if (c >= KeyEvent.VK_0 && c<= KeyEvent.VK_9) {
            return true;
        }
        // space and tab are rejected
        if (c == KeyEvent.VK_SPACE || c == KeyEvent.VK_TAB) {
            return false;
        }
        // The candidate is appended to the end of the current text, whatever the caret position.
        String text = getText() + (char)c;
        if (c == MINUS) {
            // Minus is accepted only into an empty field: "" plus '-' gives "-" and is accepted,
            // while "5" plus '-' gives "5-" and is rejected.
            return text.equals("-");
        }
        if (c == DOT) {
            // A second dot is rejected: "1.5" plus '.' holds two dots.
            if (VoStringUtil.countCharactersInString(text, (char)c) > 1) {
                return false;
            } else {
                return true;
            }
        }
        // Any other character is refused.
        return false;
    }
}
