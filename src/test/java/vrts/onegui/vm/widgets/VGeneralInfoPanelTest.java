package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * Sets an 8 by 8 image icon on a VGeneralInfoPanel and searches the panel's direct children for a
 * label holding that icon.
 */
public class VGeneralInfoPanelTest {

	/** The information icon set on the panel is shown in it. */
	@Test
	public void informationIconIsShown() {
		VGeneralInfoPanel panel = new VGeneralInfoPanel("Done");
		ImageIcon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
		panel.setInformationIcon(icon);
		boolean shown = false;
		for (Component c : panel.getComponents()) {
			// Only direct children are searched, and the icon is matched by identity, not by
			// equality.
			shown |= c instanceof JLabel && ((JLabel) c).getIcon() == icon;
		}
		assertTrue(shown);
	}
}
