/*
 * Declares the Swing list renderer contract, whose one method returns the component painted for a
 * single list row.
 */
package vrts.onegui.vm.util;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public interface VListCellRenderer extends ListCellRenderer {
    /**
     * Same signature as the inherited method, so one implementation satisfies both interfaces.
     */
    Component getListCellRendererComponent(
          JList list,
          Object value,
          int index,
          boolean isSelected,
          boolean hasFocus);
}
