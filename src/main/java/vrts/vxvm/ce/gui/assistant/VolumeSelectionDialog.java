/*
 * Dialog that lists volume data objects in a combo box as wrapped volume objects. On OK it records
 * the chosen entry as the dialog's selected object, then lets the base dialog finish the OK
 * handling.
 */
package vrts.vxvm.ce.gui.assistant;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import vrts.common.assistant.IObjectSelectionListener;
import vrts.common.assistant.VObjectSelectionDialog;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Lets the user pick the volume of a task; OK reports it as the selected object. The dialog is laid
 * out, with its buttons, and sized once its content is set.
 */
public class VolumeSelectionDialog extends VObjectSelectionDialog {

    private static final long serialVersionUID = 1L;
    private final JComboBox volumes = new JComboBox();

    public VolumeSelectionDialog(VBaseFrame parent, Vector volumeData, IObjectSelectionListener listener) {
        super(parent, VxVmCommon.resource.getText("TASK_SELECT_VOLUME_TITLE"),
                VxVmCommon.resource.getText("TASK_SELECT_VOLUME"), listener);
        // Each data object is wrapped as a volume. One that cannot be wrapped is logged and left
        // out, so the list can be shorter than the input, or even empty.
        for (Object o : volumeData) {
            try {
                volumes.addItem(VmObjectFactory.createVolume((IData) o));
            } catch (InvalidTypeException e) {
                Bug.log(this, e);
            }
        }
        VContentPanel panel = new VContentPanel();
        // The caption label and the combo box share the grid's first row.
        panel.placeComponentCaption(new JLabel(VxVmCommon.resource.getText("TASK_VOLUME")), volumes, 0, 0, 1, 1, null);
        setVContentPanel(panel);
        init();
        pack();
    }

    public void okAction(ActionEvent event) {
        // The first volume added is selected by default, so OK without any change picks it. With
        // an empty list, getSelectedItem gives null, and null is stored as the selection.
        setSelectedObject((VISISObject) volumes.getSelectedItem());
        super.okAction(event);
    }
}
