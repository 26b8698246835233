/*
 * Renders list cells: the default renderer first sets the text and colours, then a VISISObject
 * whose IData type is the volume type string gets its volume name as text and the icon that the
 * shared icon table returns for it.
 */
package vrts.vxvm.ce.gui.widgets.renderers;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmVolume;

public class VolumeCellRenderer extends DefaultListCellRenderer {
    private static final long serialVersionUID = 1L;

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        System.out.println("-R@-- value: " + value);
        if (value instanceof VISISObject) {
            VISISObject  obj = (VISISObject) value;
            if (obj.getIData().getType().equals("vrts_vxvm_volume")) {
                // The cast to VmVolume depends on the type check above. Any other value keeps the
                // text the default renderer set.
                this.setText(((VmVolume)value).getName());
                this.setIcon(VxVmCommon.vxvmIcon.getIcon((VISISObject)value));
            }
        }

        return this;
    }
    
}
