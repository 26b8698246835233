package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.Vector;

import vrts.common.ui.VPanel;
import vrts.onegui.vm.border.VThinBevelBorder;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.onegui.vm.widgets.VoTextArea;

/**
 * The read-only summary of a wizard's last page, in a scroll pane: one line for each
 * specification.
 */
class SummaryPanel extends VPanel
{
    private static final long serialVersionUID = 1L;
    private final VoTextArea specText = new VoTextArea();
    final VScrollPane scrollPane = new VScrollPane(VScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            VScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    SummaryPanel()
    {
        super(new BorderLayout());
        specText.setEditable(false);
        scrollPane.getViewport().add(specText);
        scrollPane.setBorder(new VThinBevelBorder());
        add(scrollPane, BorderLayout.CENTER);
    }

    /** Each element is a String and becomes one line of the summary. */
    void setSpecifications(Vector v)
    {
        StringBuffer spec = new StringBuffer();
        for (int i = 0; i < v.size(); i++)
        {
            spec.append((String) v.elementAt(i)).append("\n");
        }
        specText.setText(spec.toString());
        specText.getAccessibleContext().setAccessibleDescription(spec.toString());
    }
}
