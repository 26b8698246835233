/*
 * Shows one table row for each pair of secondary host and volume, with only the plex column
 * editable, and turns the table back into a nested map. setHostToVolPlexMap fills the rows and, in
 * step with them, plexChoices. Element i of plexChoices holds the combo choices for row i, and the
 * table's editor uses it. getHostToSelVolPlexMap reads the rows back as host to volume to plex.
 * buildUI must run before both of these methods, because they use the model and table it creates.
 */
package vrts.vxvm.ce.gui.wizards;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import vrts.vxvm.ce.VxVmCommon;

/**
 * The volumes of each secondary host, one row each, with the snapshot plex chosen for it from the
 * volume's snap plexes, or none.
 */
public class VSSSecondaryVolTable extends JPanel
{
    private static final long serialVersionUID = 1L;
    /**
     * Placed first in every row's choices and used as the starting value. It is compared with
     * equals when the rows are read back, so a plex with this same text would read as none.
     */
    private final String none = VxVmCommon.resource.getText("VSSSecondaryVolTable_NONE");
    /**
     * Parallel to the model's rows: element i is the Vector of choices for row i.
     */
    private final Vector plexChoices = new Vector();
    private DefaultTableModel model;
    private JTable table;

    public VSSSecondaryVolTable()
    {
        super(new BorderLayout());
    }

    public void buildUI()
    {
        Vector columns = new Vector();
        columns.add(VxVmCommon.resource.getText("VSSSecondaryVolTable_HOST"));
        columns.add(VxVmCommon.resource.getText("VSSSecondaryVolTable_VOLUME"));
        columns.add(VxVmCommon.resource.getText("VSSSecondaryVolTable_PLEX"));
        model = new DefaultTableModel(columns, 0)
        {
            private static final long serialVersionUID = 1L;

            public boolean isCellEditable(int row, int column)
            {
                // Only the plex column (index 2) can be edited; host and volume are fixed.
                return column == 2;
            }
        };
        table = new JTable(model)
        {
            private static final long serialVersionUID = 1L;

            /** The plex cell offers the row's own plexes. */
            public TableCellEditor getCellEditor(int row, int column)
            {
                // A new combo editor is built on each request from this row's choices. This needs
                // plexChoices to have an entry for every row of the model.
                return new DefaultCellEditor(new JComboBox((Vector)plexChoices.elementAt(row)));
            }
        };
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /** host to (volume to List of plex names); every row starts with no plex chosen. */
    public void setHostToVolPlexMap(Map hostToVolPlexMap)
    {
        // Cancels an open edit first, so an editor bound to an old row does not write into the
        // refilled model.
        if (table.isEditing())
        {
            table.getCellEditor().cancelCellEditing();
        }
        // Both collections are cleared together, so row indexes and choice indexes stay aligned.
        model.setRowCount(0);
        plexChoices.clear();
        for (Iterator h = hostToVolPlexMap.entrySet().iterator(); h.hasNext();)
        {
            Map.Entry host = (Map.Entry)h.next();
            for (Iterator v = ((Map)host.getValue()).entrySet().iterator(); v.hasNext();)
            {
                Map.Entry vol = (Map.Entry)v.next();
                Vector choices = new Vector();
                choices.add(none);
                choices.addAll((List)vol.getValue());
                plexChoices.add(choices);
                // Rows follow the iteration order of the given maps, and each row starts at none.
                model.addRow(new Object[] { host.getKey(), vol.getKey(), none });
            }
        }
    }

    /** host to (volume to the chosen plex name, "" for none), in the table's order. */
    public Map getHostToSelVolPlexMap()
    {
        if (table.isEditing())
        {
            // Commits an open edit, so a combo choice the user has not left yet is still read.
            table.getCellEditor().stopCellEditing();
        }
        Map hostToSelVolPlexMap = new LinkedHashMap();
        for (int row = 0; row < model.getRowCount(); row++)
        {
            Object host = model.getValueAt(row, 0);
            // Groups rows under their host, keeping first-seen order. For example, rows (h1, v1,
            // p1), (h1, v2, none) and (h2, v3, p3) give {h1: {v1: p1, v2: ""}, h2: {v3: p3}}.
            Map volToPlex = (Map)hostToSelVolPlexMap.get(host);
            if (volToPlex == null)
            {
                volToPlex = new LinkedHashMap();
                hostToSelVolPlexMap.put(host, volToPlex);
            }
            Object plex = model.getValueAt(row, 2);
            // A repeated volume under the same host overwrites the earlier entry.
            volToPlex.put(model.getValueAt(row, 1), none.equals(plex) ? "" : plex);
        }
        return hostToSelVolPlexMap;
    }
}
