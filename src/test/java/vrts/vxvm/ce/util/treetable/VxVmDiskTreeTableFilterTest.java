/*
 * Checks the disk tree table filter's column layouts on the disks of DG1. firstRow adds them,
 * takes the first row under the root and pairs each header with its cell, so a header over the
 * wrong cell shows up as a wrong pair.
 */
package vrts.vxvm.ce.util.treetable;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import vrts.TestSupport;
import vrts.onegui.vm.treetable.VoTreeTableModel;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * The disk tree table's layouts: each header over the cell it names.
 */
public class VxVmDiskTreeTableFilterTest {

	@Before
	public void load() {
		TestSupport.loadTestData();
	}

	/** The first disk row as "header=value" per column, each column's class read too. */
	private static List<String> firstRow(VxVmDiskTreeTableFilter filter) {
		filter.addChildren(VmObjectFactory.getDisks(TestSupport.find("DG1")));
		VoTreeTableModel model = filter.getTreeTableModel();
		Object row = model.getChild(model.getRoot(), 0);
		List<String> cells = new ArrayList<String>();
		// Column 0 is skipped. getColumnClass is called for every other column only so that an
		// exception there fails the test; its result is unused.
		for (int i = 1; i < model.getColumnCount(); i++) {
			model.getColumnClass(i);
			cells.add(model.getColumnName(i) + "=" + model.getValueAt(row, i));
		}
		return cells;
	}

	private static String text(String key) {
		return VxVmCommon.resource.getText(key);
	}

	@Test
	public void sizeShownWithTypeOrWithPctle() {
		String size = text("VxVmDiskTreeTableFilter_SIZE") + "=10.000 GB";
		// Both layouts expect an empty first cell and 10.000 GB under the size header. Only the
		// first header changes: TYPE for the first flag set, PCTLE for the second.
		assertEquals(Arrays.asList(text("VxVmDiskTreeTableFilter_TYPE") + "=", size),
				firstRow(new VxVmDiskTreeTableFilter(true, false, true, false)));
		assertEquals(Arrays.asList(text("VxVmDiskTreeTableFilter_PCTLE") + "=", size),
				firstRow(new VxVmDiskTreeTableFilter(true, true, false, false)));
	}
}
