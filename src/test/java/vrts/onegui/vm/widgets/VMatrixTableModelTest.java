package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VMatrixTableModelTest {

	/** The default model keeps each row's title beside its status image. */
	@Test
	public void defaultModelKeepsTitles() {
		VMatrixTableModel model = new VMatrixTableModel();
		model.addRow("Disks");
		model.setRowTitle("Volumes", 0);
		assertEquals("Volumes", model.getValueAt(0, 1));
	}

	/** A row inserted before a parent row leaves that row's expansion state with it. */
	@Test
	public void insertedRowKeepsLaterRowsState() {
		VMatrixTableModel model = new VMatrixTableModel(true, "Name");
		model.addRow("Disks");
		model.addRow("Volumes");
		model.expandRow(1);
		model.insertRow(1, "Harddisk1");
		assertFalse(model.getRowExpansionState(1));
		assertTrue(model.getRowExpansionState(2));
		model.collapseRow(2);
		assertFalse(model.getRowExpansionState(2));
	}
}
