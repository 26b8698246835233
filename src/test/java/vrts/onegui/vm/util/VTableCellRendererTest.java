/*
 * Feeds one VTableCellRenderer a sequence of cell values (text, null, image, text). It checks that
 * each call replaces the text and icon left by the call before it.
 */
package vrts.onegui.vm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;

import javax.swing.JTable;

import org.junit.Test;

public class VTableCellRendererTest {

	/** Each cell shows only its own text or icon, not the one of the cell painted before. */
	@Test
	public void cellShowsOnlyItsOwnContent() {
		VTableCellRenderer renderer = new VTableCellRenderer();
		JTable table = new JTable();
		renderer.getTableCellRendererComponent(table, "Volume1", false, false, 0, 0);
		// A null value after text must give empty text and the renderer's blankIcon, not the
		// "Volume1" of row 0.
		renderer.getTableCellRendererComponent(table, null, false, false, 1, 0);
		assertEquals("", renderer.getText());
		assertSame(renderer.blankIcon, renderer.getIcon());
		// An image cell sets an icon, so the text cell that follows must clear the icon back to
		// null.
		renderer.getTableCellRendererComponent(table, new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), false, false, 2, 0);
		renderer.getTableCellRendererComponent(table, "Volume2", false, false, 3, 0);
		assertEquals("Volume2", renderer.getText());
		assertNull(renderer.getIcon());
	}
}
