package vrts.onegui.vm.widgets;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;

import vrts.common.ui.VLabel;
import vrts.onegui.vm.util.VIcons;

/**
 * This is a form for displaying general information to the users.
 *
 */

public class VGeneralInfoPanel extends VContentPanel
{
    private static final long serialVersionUID = 1L;
    /**
     * private. The main label in the panel.
     */
    private VLabel             icon;
    /**
     * private. A text field displaying user information.
     */
    private VoTextArea         text;
    /**
     * public VERITAS_IMG icon image
     */
    public final VImageIcon VERITAS_IMG = new VIcons().INFO_VERITAS_LARGE_IMG;
    /**
     * private static.  The default label insets. 
     */
    private static Insets labelinsets = new Insets(6, 10, 0, 0);
    /**
     * private static.  The default icon insets. 
     */
    private static Insets iconinsets = new Insets(6, 4, 0, 0);
    /**
     * Constructor for internal use only.
     */  
    public VGeneralInfoPanel( String message ) 
    {
        GridBagConstraints gbc = new GridBagConstraints();

        /* First, the icon label. */
        icon                = new VLabel( VERITAS_IMG );
        /* Next, the information label. */
        text               = new VoTextArea(message, 2, 30) 
                                 {
                                     private static final long serialVersionUID = 1L;

                                     /* (non-Javadoc)
                                      * @see javax.swing.JComponent#isFocusable()
                                      */
                                     public boolean isFocusable() 
                                     {
                                         return false;
                                     }
                                 };
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setRequestFocusEnabled(false);
        text.setEditable(false);
        gbc.gridx           = 0;
        gbc.gridy           = 0;
        gbc.anchor          = GridBagConstraints.WEST;
        gbc.insets          = iconinsets;
        add(icon, gbc);
        // Right of the icon, the text spans the rest of the row, stretches horizontally only and
        // sits left-aligned with labelinsets.
        gbc.gridx           = 1;
        gbc.gridwidth       = GridBagConstraints.REMAINDER;
        gbc.anchor          = GridBagConstraints.WEST;
        gbc.fill            = GridBagConstraints.HORIZONTAL;
        gbc.weightx         = 1.0;
        gbc.weighty         = 0.0;
        gbc.insets          = labelinsets;
        add(text, gbc);

        placeSeparator(8, 0);

        // The layout is validated once all children are added.
        validate();
    }

    /**
     * Constructor.  Creates the panel with empty information text.
     * 
     */  
    public VGeneralInfoPanel()
    {
        // Creates the panel with empty text.
        this("");
    }

    
    /**
     * Public.  Set the icon and information text.
     * 
     * @param message  The text of the information
     * @param infoIcon  The icon to display, or null for the default icon
     */
    public void setInformation(String message, ImageIcon infoIcon ) 
    {
        text.setText( message );
        // Null restores the default icon instead of clearing it.
        if ( infoIcon == null ) 
            icon.setIcon( VERITAS_IMG );
        else 
            icon.setIcon( infoIcon );
    }

    /**
     * Public.  Set the information text.
     * 
     * @param message  The text of the information
     */
    public void setInformationText(String message ) 
    {
        text.setText( message );
    }

    /**
     * Public.  Set the information icon.
     * 
     * @param infoIcon  The icon to display, or null for the default icon
     */
    public void setInformationIcon(ImageIcon infoIcon ) 
    {
        if ( infoIcon == null ) 
            icon.setIcon(VERITAS_IMG);
        else
            icon.setIcon( infoIcon );
    }

    /**
     * Clear a information from the panel.  It's not safe if
     * any derived class change the label property in this panel.
     */
    public void clearInformation() 
    {
        if (text != null)
            text.setText("");
        // The icon is always reset to the default, whatever was shown.
        icon.setIcon( VERITAS_IMG );
    }
    /**
     * Public.  Get a string from text label
     * 
     * @return String - return the string from text label
     */
    public String getInformation () 
    {
        return text.getText();
    }
    /**
     * get textarea component
     * @return text area
     */
    public VoTextArea getTextArea()
    {
        return text;
    }
}
