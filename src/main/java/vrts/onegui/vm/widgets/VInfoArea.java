package vrts.onegui.vm.widgets;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.onegui.util.VoBug;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.util.VIcons;
import vrts.onegui.vm.util.VInfoAreaPopulater;
import vrts.onegui.vm.util.VUpdatePreferences;

/** 
 * VInfoArea
 *
 * VInfoArea displays information messages to the users.
 */
public class VInfoArea extends JPanel implements VInfoAreaPopulater, VUpdatePreferences
{
    private static final long serialVersionUID = 1L;
    private VLabel icon;
    private VoTextArea text;
    VPanel infoPanel;
    VSeparator sep = new VSeparator();
    public final VImageIcon INFO_IMG;
    public final VImageIcon ERROR_IMG;
    public final VImageIcon WARNING_IMG;
    public VInfoArea(String message) 
    {
        /************************* Layout it out ***************************/
        // row/column constraints
        VIcons vi = new VIcons();
	// The three images come from one VIcons instance and are assigned once.
	INFO_IMG = vi.INFO_INFO_IMG;
	ERROR_IMG = vi.INFO_ERROR_IMG;
	WARNING_IMG = vi.INFO_WARNING_IMG;
        GridBagLayout gbl   = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        // The separator sits on top, with a 4 pixel gap above the icon and text row.
        setLayout   ( new BorderLayout(0,4) );
        add         ( "North", sep );

        infoPanel = new VPanel();  // info panel container for icon and text
        infoPanel.setLayout ( gbl  );

        // put info icon in first cell
        icon                = new VLabel( INFO_IMG );
        gbc.gridx           = 0;
        gbc.gridy           = 0;
        // RELATIVE makes the icon next-to-last in the row, and the text takes the REMAINDER.
        gbc.gridwidth       = GridBagConstraints.RELATIVE;
        gbc.anchor          = GridBagConstraints.NORTHWEST;
        gbc.insets          = VGuiGlobals.insets_0_4_0_0;
        infoPanel.add(icon, gbc);

        // put info text next
        text               = new VoTextArea(message, 3, 30) 
        {
            private static final long serialVersionUID = 1L;

            // The message area never takes focus, so tab traversal skips it.
            public boolean isFocusable() 
            {
                return false;
            }
        };
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setRequestFocusEnabled(false);
        text.setEditable(false);
        // The background is copied once. Later changes to the panel background are not followed.
        text.setBackground(this.getBackground() );
        
        gbc.gridx           = GridBagConstraints.RELATIVE;
        gbc.gridwidth       = GridBagConstraints.REMAINDER;
        gbc.anchor          = GridBagConstraints.WEST;
        gbc.fill            = GridBagConstraints.HORIZONTAL;
        gbc.weightx         = 1.0;
        gbc.weighty         = 0.0;
        gbc.insets          = VGuiGlobals.insets_0_8_0_0;
        infoPanel.add(text, gbc);
        add("Center", infoPanel  );
        validate();
    }

    /**
     *  Display the information inside the information panel.
     */
    public void setWarningMessage(String message) 
    {
        text.setText(message);
        // Each setter replaces both the text and the icon, so no stale icon remains.
        icon.setIcon(  WARNING_IMG);
    }

    /**
     *  Display the information inside the information panel.
     */
    public void setInfoMessage(String message) 
    {
        text.setText(message);
	icon.setIcon(  INFO_IMG );
    }

    /**
     *  Display the information inside the information panel.
     */
    public void setErrorMessage(String message) 
    {
        text.setText(message);
	icon.setIcon(  ERROR_IMG );
    }

    /**
     *  Clear the message from the panel.  It's not safe if
     * any derived class change the label property in this panel.
     */
    public void clearMessage() 
    {
        if (text != null)
            text.setText("");
	// Clearing always restores the info icon.
	icon.setIcon(  INFO_IMG );
    }

    /**
     * Get a message from text label
     * 
     * @return String value of text label
     */
    public String getMessage () 
    {
        return text.getText();
    }
    /**
     * Hide a line separator which enable to make no line at all 
     * when message area is ueeless.
     */
    public void hideSeparator() 
    {
        sep.setVisible(false);
    }

    /**
     * Public. Get a insets.
     * @return - insets
     */
    public Insets getInsets ()
    {
        // Always returns the shared constant, whatever border is set.
        return VGuiGlobals.insets_0_5_0_0;
    }
    /**
     * Preference changes have no effect on this panel.
     */
    public void updatePreferences(PreferenceEvent event)
    {
    }

    /**
     * Only logs when finalize debugging is enabled. No resources are released here.
     */
    public void finalize() 
    {
        if (VoBug.DEBUGFINALIZE)
            VoBug.finalize("Finalize: " + this.getClass().getName() + "[" + getName() + "]");
    }//finalize()
}
