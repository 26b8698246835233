/*
 * Collects the backup XML file and the writer component for the restore. The component combo is
 * filled once, in buildUI, from the given object's children. Browse only fills the text field.
 * Next checks both values, writes the file path, its parent folder, the writer name and the
 * component name onto the wizard, and passes the component to page3.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VButton;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmComponent;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Second page of the restore wizard: the backup set (an XML file) and the writer's component to
 * restore. Its Next hands the component to the third page.
 */
public class VSSSqlRestorePage2 extends DefaultWizardPage implements ActionListener
{
    private static final long serialVersionUID = 1L;
    public static final String PAGE_ID = "VSSSqlRestorePage2";
    private VSSSqlRestoreWizard m_parentHandle;
    /**
     * The object whose writer-component children fill the combo; it is read only while the UI is
     * built.
     */
    private IData object;
    private VoTextField fileField = new VoTextField(30);
    private VoComboBox componentCombo;

    public VSSSqlRestorePage2(VSSSqlRestoreWizard parentHandle, String prevId, String nextId, IData object)
    {
        super(parentHandle, prevId, nextId);
        m_parentHandle = parentHandle;
        this.object = object;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("VSSSqlRestorePage2_TITLE"));
        setDescription(VxVmCommon.resource.getText("VSSSqlRestorePage2_DESCRIPTION"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_BANNER);
        setUIPanel(buildUI());
    }

    private VPanel buildUI()
    {
        // The components are the writer's own; an object of another type is left out.
        componentCombo = new VoComboBox(VmObjectFactory.createComponents(
                VmObjectFactory.getChildren(object, "vrts_vxvm_vss_writer_component")), 5);

        // Layout grid: row 0 holds the file label, field and Browse button; row 1 holds the
        // component label and the combo, which fills horizontally.
        VLabel fileLabel = new VLabel(VxVmCommon.resource.getText("VSSSqlRestoreWizard_XML_FILE"));
        fileLabel.setLabelFor(fileField);
        VButton browse = new VButton(VxVmCommon.resource.getText("VSSSqlRestoreWizard_BROWSE"));
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlRestoreWizard_BROWSE"), browse);
        browse.addActionListener(this);
        VLabel componentLabel = new VLabel(VxVmCommon.resource.getText("VSSSqlRestoreWizard_COMPONENT"));
        componentLabel.setLabelFor(componentCombo);

        VPanel cp = new VPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10, 10, 0, 5);
        cp.add(fileLabel, c);
        c.gridx = 1;
        cp.add(fileField, c);
        c.gridx = 2;
        cp.add(browse, c);
        c.gridx = 0;
        c.gridy = 1;
        cp.add(componentLabel, c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        cp.add(componentCombo, c);
        // The empty label in row 2 takes all extra height through weighty 1, which keeps the two
        // rows at the top.
        c.gridy = 2;
        c.weighty = 1;
        cp.add(new VLabel(), c);
        return cp;
    }

    /** Browse: the chosen XML file fills the file field. */
    public void actionPerformed(ActionEvent ae)
    {
        JFileChooser fc = new JFileChooser();
        // Only files can be picked, and the filter lists .xml files. Text typed straight into the
        // field is not checked against the filter.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setFileFilter(new FileNameExtensionFilter("XML Files", "xml"));
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            fileField.setText(fc.getSelectedFile().getPath());
        }
    }

    /**
     * Without a file or a component the page stays, with an error dialog. Otherwise the wizard
     * takes the file, its folder, the writer and the component, and the third page the component.
     */
    public String actOnNext()
    {
        // Trimming makes a field of only spaces count as empty, and the trimmed path is what gets
        // stored.
        String path = fileField.getText().trim();
        VmComponent component = (VmComponent)componentCombo.getSelectedItem();
        // The file is checked first, so when both values are missing only the missing-file error
        // is shown.
        String error = path.length() == 0 ? "VSSSqlRestoreWizard_NO_XML_FILE_ERROR"
                : component == null ? "VSSSqlRestoreWizard_NO_COMPONENT_ERROR" : null;
        if (error != null)
        {
            VOptionPane.showErrorDialog(this, VxVmCommon.resource.getText("PRODUCT_NAME"),
                    VxVmCommon.resource.getText(error));
            // Returning this page's own id keeps the wizard on this page.
            return PAGE_ID;
        }
        File file = new File(path);
        m_parentHandle.setXMLfilename(file.getPath());
        // getParent is null for a bare name such as "backup.xml", so the folder can be null.
        m_parentHandle.setXMLDirectory(file.getParent());
        // The writer name comes from the wizard's writer, not from the chosen component.
        m_parentHandle.setWriterName(m_parentHandle.getWriter().getName());
        m_parentHandle.setComponentName(component.getName());
        // page3's Next reads this component, so page3 needs this call before its own Next can run.
        m_parentHandle.page3.setComponent(component);
        return m_nextPage;
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("VSSSqlRestoreWizard", m_parentHandle);
    }
}
