package vrts.onegui.renderers;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.views.table.ObTableCellRenderer;
import vrts.ob.gui.views.table.ObTableModel;
import vrts.util.VISISCommon;
import vrts.util.objects.VISISObject;

public class NameCellRenderer extends ObTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public NameCellRenderer() {
		super();
	}
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// get the model

    	ObTableModel model = (ObTableModel)table.getModel();

		// get the object for row

    	IData obj = (IData)model.getRowHeader().elementAt(row);

		// A null row object leaves the cell with whatever text and icon the superclass call set
		// for it.
		if (obj == null) {
			return this;
		}

		VISISObject vobj = new VISISObject(obj);
		// set the name for the row in question

		String nameStr = vobj.getName();

		// set the icon for the row in question

		ImageIcon image = VISISCommon.getCustomizedIcon(vobj);

		setText(nameStr);

		// The icon is only replaced when a customized icon exists for the object; otherwise the
		// current icon is kept.
		if (image != null) {
			setIcon(image);
		}

		return this;
	}

}
