/*
 * Collects the component of a writer to snapshot and the path of the backup set file, checks both
 * on Next, and keeps them with the component's volumes for the wizard that owns the page. The
 * combo lists component objects built from the writer's component children, and the text field
 * holds the path. getXMLfilename, getComponent, getVolumes and getSpecification have values to
 * return only after actOnNext succeeds. actOnNext stores everything before it hands off to the
 * subclass's nextPage, so nextPage can already read the stored choices.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedHashSet;
import java.util.Vector;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.onegui.vm.widgets.VoTextField;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmComponent;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * First page of the snapshot wizards: the writer's component to snapshot and the backup set file
 * to write. Its Next keeps them and asks its wizard, through nextPage, which page follows.
 */
public abstract class VSSSqlSnapshotPage1 extends DefaultWizardPage
{
    private static final long serialVersionUID = 1L;
    /**
     * Returned by actOnNext when input is missing, so the wizard stays on this page.
     */
    private String pageId;
    private Wizard m_parentHandle;
    private String helpId;
    /**
     * Read once from the writer's Name property; only the summary lines use it.
     */
    private String writerName;
    private VoTextField fileField = new VoTextField(30);
    private VoComboBox componentCombo;
    /**
     * This field, component and volumes stay null until the first successful Next, and each later
     * successful Next replaces them.
     */
    private String xmlFilename;
    private VmComponent component;
    private Vector volumes;

    public VSSSqlSnapshotPage1(Wizard parentHandle, String pageId, IData writer, String helpId)
    {
        super(parentHandle, null, null);
        m_parentHandle = parentHandle;
        this.pageId = pageId;
        this.helpId = helpId;
        writerName = writer.getProperty("Name").getValue().toString();
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("VSSSqlSnapshotPage1_TITLE"));
        setDescription(VxVmCommon.resource.getText("VSSSqlSnapshotPage1_DESCRIPTION"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_BANNER);

        componentCombo = new VoComboBox(VmObjectFactory.createComponents(
                VmObjectFactory.getChildren(writer, "vrts_vxvm_vss_writer_component")), 5);
        VLabel fileLabel = new VLabel(VxVmCommon.resource.getText("VSSSqlRestoreWizard_XML_FILE"));
        fileLabel.setLabelFor(fileField);
        VLabel componentLabel = new VLabel(VxVmCommon.resource.getText("VSSSqlRestoreWizard_COMPONENT"));
        componentLabel.setLabelFor(componentCombo);

        VPanel cp = new VPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10, 10, 0, 5);
        cp.add(componentLabel, c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        cp.add(componentCombo, c);
        c.gridx = 0;
        c.gridy = 1;
        cp.add(fileLabel, c);
        c.gridx = 1;
        cp.add(fileField, c);
        // gridx is still 1 here, so the empty label on row 2 sits under the fields. Its weighty of
        // 1 takes all spare height and keeps both rows at the top.
        c.gridy = 2;
        c.weighty = 1;
        cp.add(new VLabel(), c);
        setUIPanel(cp);
    }

    /** The id of the page after this one, once the choices are kept. */
    protected abstract String nextPage();

    protected final String getXMLfilename()
    {
        return xmlFilename;
    }

    protected final VmComponent getComponent()
    {
        return component;
    }

    /** The component's volumes, each once. */
    protected final Vector getVolumes()
    {
        return volumes;
    }

    /**
     * Summary lines: backup set, writer, component, its volumes and, for a synchronized snapshot,
     * the secondary hosts (null for none).
     */
    protected final Vector getSpecification(Vector secHosts)
    {
        // Needs a successful actOnNext first, since it reads the stored component and volumes. For
        // volumes A and B and hosts [h1, h2], the lines are the backup set, writer and component
        // lines, the volumes heading, "  A", "  B", and a hosts line ending in "h1, h2".
        Vector specification = new Vector();
        specification.add(VxVmCommon.resource.getText("VSSSqlRestoreWizard_BACKUP_SET") + " " + xmlFilename);
        specification.add(VxVmCommon.resource.getText("VSSSqlRestoreWizard_WRITER_NAME") + " " + writerName);
        specification.add(VxVmCommon.resource.getText("VSSSqlRestoreWizard_COMPONENT") + " " + component.getName());
        specification.add(VxVmCommon.resource.getText("VSSSqlRestoreWizard_VOLUMES"));
        for (int i = 0; i < volumes.size(); i++)
        {
            specification.add("  " + ((VmVolume)volumes.elementAt(i)).getName());
        }
        if (secHosts != null)
        {
            specification.add(VxVmCommon.resource.getText("VSSSqlSnapshotWizard_SECONDARY_HOSTS") + " "
                    + String.join(", ", secHosts));
        }
        return specification;
    }

    /** Without a component or a file the page stays, with an error dialog. */
    public String actOnNext()
    {
        // Trimmed so a path of only spaces counts as empty.
        String path = fileField.getText().trim();
        VmComponent selected = (VmComponent)componentCombo.getSelectedItem();
        // The component is checked first, so when both are missing only the component error is
        // shown.
        String error = selected == null ? "VSSSqlRestoreWizard_NO_COMPONENT_ERROR"
                : path.length() == 0 ? "VSSSqlRestoreWizard_NO_XML_FILE_ERROR" : null;
        if (error != null)
        {
            VOptionPane.showErrorDialog(this, VxVmCommon.resource.getText("PRODUCT_NAME"),
                    VxVmCommon.resource.getText(error));
            // Nothing is stored on this path, so earlier choices stay as they were.
            return pageId;
        }
        // Stored before nextPage runs, because the wizards' nextPage builds the summary from these
        // fields.
        xmlFilename = path;
        component = selected;
        // The LinkedHashSet drops repeated volumes but keeps first-seen order, e.g. [A, B, A]
        // becomes [A, B].
        volumes = new Vector(new LinkedHashSet(selected.getVolumes()));
        return nextPage();
    }

    public void actOnHelp()
    {
        // The help topic is the one the wizard passed to the constructor.
        VxVmCommon.showDocument(helpId, m_parentHandle);
    }
}
