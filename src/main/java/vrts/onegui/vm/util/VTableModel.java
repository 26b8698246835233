package vrts.onegui.vm.util;

import javax.swing.table.DefaultTableModel;

/**
 * The library's table model: a DefaultTableModel.
 */
public class VTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;
}
