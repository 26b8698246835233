/*
 * Lets the user pick recovery or no recovery and the force and parents options, and lists the
 * volumes and log files the restore covers. setComponent, called from page two's Next, stores the
 * component and fills the read-only text. actOnNext uses that stored component. It copies the
 * component's volumes and log names, the restore type and both flags onto the wizard, then calls
 * the wizard's setSpecification.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.ButtonGroup;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.onegui.vm.widgets.VoTextArea;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VSSSqlRestore;
import vrts.vxvm.util.objects2.VmComponent;
import vrts.vxvm.util.objects2.VmObject;

/**
 * Third page of the restore wizard: the restore type and its options. It shows the volumes and
 * log files of the component chosen on the second page; its Next hands them, the type and the
 * force and parents flags to the wizard and writes the summary.
 */
public class VSSSqlRestorePage3 extends DefaultWizardPage
{
    private static final long serialVersionUID = 1L;
    private VSSSqlRestoreWizard m_parentHandle;
    private VoRadioButton recovery;
    private VoRadioButton noRecovery;
    private VoCheckBox force;
    private VoCheckBox parents;
    private VoTextArea filesText = new VoTextArea();
    private VmComponent component;

    public VSSSqlRestorePage3(VSSSqlRestoreWizard parentHandle, String prevId, String nextId, IData object)
    {
        super(parentHandle, prevId, nextId);
        m_parentHandle = parentHandle;
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setTitle(VxVmCommon.resource.getText("VSSSqlRestorePage3_TITLE"));
        setDescription(VxVmCommon.resource.getText("VSSSqlRestorePage3_DESCRIPTION"));
        setWaterMark(VxVmImages.VSS_SNAPSHOT_BANNER);
        setUIPanel(buildUI());
    }

    private VPanel buildUI()
    {
        // The second argument selects recovery at the start, so one restore type is always chosen.
        recovery = new VoRadioButton(VxVmCommon.resource.getText("VSSSqlRestoreWizard_RECOVERY"), true);
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlRestoreWizard_RECOVERY"), recovery);
        noRecovery = new VoRadioButton(VxVmCommon.resource.getText("VSSSqlRestoreWizard_NO_RECOVERY"));
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlRestoreWizard_NO_RECOVERY"), noRecovery);
        // The ButtonGroup makes the two radio buttons exclusive, so actOnNext can test noRecovery
        // alone.
        ButtonGroup group = new ButtonGroup();
        group.add(recovery);
        group.add(noRecovery);
        force = new VoCheckBox(VxVmCommon.resource.getText("VSSSqlRestoreWizard_FORCE"));
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlRestoreWizard_FORCE"), force);
        parents = new VoCheckBox(VxVmCommon.resource.getText("VSSSqlRestoreWizard_RESTORE_PARENTS"));
        MnemonicUtil.setMnemonicToControl(VxVmCommon.resource.getMnemonic("VSSSqlRestoreWizard_RESTORE_PARENTS"), parents);
        filesText.setEditable(false);
        VScrollPane sp = new VScrollPane(VScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                VScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sp.getViewport().add(filesText);
        sp.setPreferredSize(new Dimension(400, 150));

        // Every control sits in column 0 with the default relative gridy, so each one is placed
        // below the one added before it.
        VPanel cp = new VPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(5, 10, 0, 10);
        cp.add(recovery, c);
        cp.add(noRecovery, c);
        cp.add(sp, c);
        cp.add(force, c);
        // The last control takes all extra height, and NORTHWEST keeps it at the top, so the
        // controls stay packed upward.
        c.weighty = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        cp.add(parents, c);
        return cp;
    }

    /** Shows the component's volumes, each once, and its log files. */
    protected void setComponent(VmComponent component)
    {
        this.component = component;
        // The LinkedHashSet drops repeated names and keeps the order they were first seen: volumes
        // named vol1, vol2, vol1 are listed as vol1, vol2.
        Set volumes = new LinkedHashSet();
        for (Object vol : component.getVolumes())
        {
            volumes.add(((VmObject)vol).getName());
        }
        // The text reads: the volumes heading, then one indented name per line, then the log
        // heading and one indented log name per line.
        StringBuffer text = new StringBuffer(VxVmCommon.resource.getText("VSSSqlRestoreWizard_VOLUMES"));
        for (Iterator i = volumes.iterator(); i.hasNext();)
        {
            text.append("\n  ").append(i.next());
        }
        text.append("\n").append(VxVmCommon.resource.getText("VSSSqlRestoreWizard_LOG_FILES"));
        // Log names are not de-duplicated, unlike volume names.
        Vector logNames = getLogFileNames();
        for (int i = 0; i < logNames.size(); i++)
        {
            text.append("\n  ").append(logNames.elementAt(i));
        }
        filesText.setText(text.toString());
    }

    private Vector getLogFileNames()
    {
        Vector names = new Vector();
        Vector logs = component.getLog();
        for (int i = 0; i < logs.size(); i++)
        {
            names.add(((VmObject)logs.elementAt(i)).getName());
        }
        return names;
    }

    public String actOnNext()
    {
        // NO_RECOVERY only when that button is selected; otherwise RECOVERY, the default.
        m_parentHandle.setRestoreType(noRecovery.isSelected() ? VSSSqlRestore.NO_RECOVERY : VSSSqlRestore.RECOVERY);
        // The wizard gets the component's own volume list, not the de-duplicated names shown on
        // the page.
        m_parentHandle.setVolumes(component.getVolumes());
        m_parentHandle.setLogFileNames(getLogFileNames());
        m_parentHandle.setForceFlag(force.isSelected());
        m_parentHandle.setParentsFlag(parents.isSelected());
        // Called after all the setters, so the summary it builds reflects the values just stored.
        m_parentHandle.setSpecification();
        return m_nextPage;
    }

    public void actOnHelp()
    {
        VxVmCommon.showDocument("VSSSqlRestoreWizard", m_parentHandle);
    }
}
