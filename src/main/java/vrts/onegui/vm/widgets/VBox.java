/*
 * Wraps one component in a panel with an etched border, titled when a title is given, and lets the
 * component fill the panel inside the given insets.
 */
package vrts.onegui.vm.widgets;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.border.Border;

import vrts.common.ui.VPanel;
import vrts.common.ui.border.VBorderFactory;
import vrts.onegui.util.Assert;
import vrts.onegui.vm.util.VGuiGlobals;

/**
 * A container with inner (etched) border.
 */
public class VBox extends VPanel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Used by the two-argument constructor and, through it, the one-argument constructor.
	 */
	private static Insets defaultInsets = VGuiGlobals.insets_0_5_0_5;

   /**
    * Box Container
    * @param c the component inside the box
    * @param s the title of the box
    */
   public VBox(Component c, String s) {
        this(c, s, defaultInsets);
   }

   public VBox(Component c, String s, Insets in) {
		Assert.notNull(c);
		
		GridBagLayout g = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(g);
		Border b = null;
		
		// Only the border differs between the branches: a non-null title gives a titled etched
		// border, and null gives a plain one, with the same insets in both.
		if (s != null) {
			b = VBorderFactory.createTitledEtchedBorder(s);
			gbc.insets = in;
		}
		else {
			b = VBorderFactory.createEtchedBorder();
			gbc.insets = in;
		}
			
		gbc.anchor = GridBagConstraints.CENTER;
		// Both weights of 1 together with `BOTH` fill let the single child take all space inside
		// the border.
		gbc.weighty = 1; 
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.BOTH;
		g.setConstraints(c, gbc);
		add(c);
		setBorder(b);
	}
	
	public VBox(Component c) {
		this(c, null);
	}
   
   	/**
   	 * Resizes through `setBounds`, keeping the current location.
   	 */
   	public void setSize(int width, int height) {
		setBounds(getLocation().x, getLocation().y, width, height);
   }
}
