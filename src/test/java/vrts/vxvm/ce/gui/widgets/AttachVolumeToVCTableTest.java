/*
 * Checks that AttachVolumeToVCTable reports the volume, disk group and mode placed in the first,
 * second and fourth cells of the selected row, reports nothing selected before a row is picked,
 * and that removeAllRows leaves the model with no rows.
 */
package vrts.vxvm.ce.gui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The attach table answering the volume, disk group and mode of the selected row.
 */
public class AttachVolumeToVCTableTest {

	@Test
	public void answersTheSelectedRow() {
		AttachVolumeToVCTable t = new AttachVolumeToVCTable();
		DefaultTableModel model = (DefaultTableModel) t.getTable().getModel();
		model.addRow(new Object[] {"Volume1", "DG1", "2.00 GB", "Read/Write"});
		model.addRow(new Object[] {"Volume2", "DG1", "1.00 GB", "Read Only"});
		assertEquals(4, t.getTable().getColumnCount());
		assertFalse(t.isSelected());
		// Only the second row is selected, so every answer below must come from the Volume2 row
		// and not from the first row added.
		t.getTable().setRowSelectionInterval(1, 1);
		assertTrue(t.isSelected());
		assertEquals("Volume2", t.getSelectedVolume());
		assertEquals("DG1", t.getSelectedDG());
		assertEquals("Read Only", t.getSelectedMode());
		t.removeAllRows();
		assertEquals(0, t.getTable().getRowCount());
	}
}
