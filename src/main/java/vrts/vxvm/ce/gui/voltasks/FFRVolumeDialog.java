package vrts.vxvm.ce.gui.voltasks;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import vrts.common.ui.VLabel;
import vrts.ob.ci.dom.IData;
import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.utils.XError;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.util.Bug;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.widgets.VmTaskDialog;
import vrts.vxvm.util.objects2.VmOperation;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Fast file restore: the user picks one of the volume's snapshots and names the files to restore
 * from it, one path a line; OK sends the restore request. Shows itself when created.
 */
public class FFRVolumeDialog extends VmTaskDialog {

    private static final long serialVersionUID = 1L;
    private VmVolume volume;
    private Vector snaps;
    private VoComboBox snapshots;
    private JTextArea files = new JTextArea(6, 30);

    public FFRVolumeDialog(VBaseFrame parent, VmVolume volume) {
        super(parent, false, "FFRAction_ID", volume);
        this.volume = volume;
        snaps = volume.getSnapShots();
        Vector names = new Vector();
        for (Object o : snaps) {
            names.add(((IData) o).getProperty("Name").getValue());
        }
        snapshots = new VoComboBox(names, 5);
        VContentPanel main = new VContentPanel();
        main.placeComponentCaption(VxVmCommon.resource.getText("ShrinkVolume_VOLNAME"),
                new VLabel(volume.getName()), 0, 0, 1, 1, VGuiGlobals.insets_5_0_5_0);
        main.placeComponentCaption(VxVmCommon.resource.getText("FFRVolumeDialog_SNAPSHOT"), snapshots, 0, 1, 1, 1,
                VGuiGlobals.insets_5_0_5_0);
        main.placeComponentCaption(VxVmCommon.resource.getText("FFRVolumeDialog_FILES"), new JScrollPane(files),
                0, 2, 1, 1, VGuiGlobals.insets_5_0_5_0);
        setVContentPanel(main);
        init();
        pack();
        setVisible(true);
    }

    protected void okAction(ActionEvent event) {
        Vector paths = new Vector();
        for (String line : files.getText().split("\n")) {
            if (line.trim().length() > 0) {
                paths.add(line.trim());
            }
        }
        if (paths.isEmpty()) {
            showError(VxVmCommon.resource.getText("FFRVolumeDialog_NO_FILES"));
            return;
        }
        try {
            VmOperation op = new VmOperation(0, 6067);
            op.setLegacyInterface("{61678c9a-1dd2-11b2-9623-0800209ead9c}");
            op.setObject(volume);
            op.setParameter("snapshot", (IData) snaps.elementAt(snapshots.getSelectedIndex()));
            op.setParameter("files", paths);
            op.doOperation();
            super.okAction(event);
        } catch (XError e) {
            Bug.log(this, e);
        }
    }
}
