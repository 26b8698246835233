package vrts.web.widgets.table;

import vrts.util.objects.VISISObject;

/**
 * What a SelectionTable shows: its title and, per object, the HTML of its row.
 */
public interface ISelectionTableRenderer {
    public String getTitle();

    public String getDisplay(VISISObject obj);
}
