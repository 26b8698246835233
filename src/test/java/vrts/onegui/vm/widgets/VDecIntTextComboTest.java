package vrts.onegui.vm.widgets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VDecIntTextComboTest {

	/** 20971520 sectors of 512 bytes are 10 GB. */
	@Test
	public void showsSectorsInTheBestUnit() {
		VDecIntTextCombo combo = new VDecIntTextCombo("20971520", 12, VDecIntTextCombo.SECTORS, VDecIntTextCombo.BEST);
		combo.setBlockSize(512);
		assertEquals("10", combo.getText());
		assertEquals(VDecIntTextCombo.GB, combo.getSelectedUnit());
		assertEquals(20971520L, combo.getSectorValue());
	}

	/** Read-only with conversion: a unit change shows the same size in the new unit. */
	@Test
	public void readOnlyUnitChangeConvertsTheSize() {
		VDecIntTextCombo combo = new VDecIntTextCombo("20971520", 12, VDecIntTextCombo.SECTORS, VDecIntTextCombo.BEST);
		combo.setBlockSize(512);
		combo.enableEdit(false);
		combo.enableConversion(true);
		combo.getCombobox().setSelectedIndex(VDecIntTextCombo.MB);
		assertEquals("10240", combo.getText());
		assertEquals(10240.0, combo.getMBValue(), 0.0);
		combo.getCombobox().setSelectedIndex(VDecIntTextCombo.SECTORS);
		assertEquals("20971520", combo.getText());
		assertEquals(20971520L, combo.getSectorValue());
	}

	/** A size given in GB keeps its magnitude when the block size changes before a unit switch. */
	@Test
	public void unitChangeAfterBlockSizeChange() {
		VDecIntTextCombo combo = new VDecIntTextCombo("2", 12, VDecIntTextCombo.GB, VDecIntTextCombo.GB);
		combo.setBlockSize(4096);
		combo.enableEdit(false);
		combo.enableConversion(true);
		combo.getCombobox().setSelectedIndex(VDecIntTextCombo.MB);
		assertEquals(2048.0, combo.getMBValue(), 0.0);
	}
}
