package vrts.vxvm.ce.gui.widgets;

import java.util.Vector;

import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

/**
 * Asks once whether to go on with the given disk groups: the single question for one group, the
 * multi question for several.
 */
public class QueryConfirmation {

    private String title;
    private String singleQuestion;
    private String multiQuestion;
    private Vector dgs;

    public QueryConfirmation(String title, String singleQuestion, String multiQuestion, Vector dgs) {
        this.title = title;
        this.singleQuestion = singleQuestion;
        this.multiQuestion = multiQuestion;
        this.dgs = dgs;
    }

    /** The confirmed disk groups (VmDiskGroup), or null when the user declines. */
    public Vector makeQuery() {
        String question = dgs.size() > 1 ? multiQuestion : singleQuestion;
        int answer = VOptionPane.showConfirmationDialog(Environment.getParentFrame(), title, question, false, false);
        return answer == VOptionPane.YES ? new Vector(dgs) : null;
    }
}
