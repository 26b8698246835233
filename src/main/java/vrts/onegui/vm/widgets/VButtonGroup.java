/*
 * Behaves as a plain Swing ButtonGroup; its constructor, add and selection methods pass straight
 * to the superclass.
 */
package vrts.onegui.vm.widgets;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

import vrts.onegui.util.VoBug;

public class VButtonGroup extends ButtonGroup {

    private static final long serialVersionUID = 1L;

    public VButtonGroup() {

        super();
    }

    public void add(AbstractButton b) {
        super.add(b);
    }

    public ButtonModel getSelection() {
        return super.getSelection();
    }

    public void setSelected(ButtonModel m, boolean b) {
        super.setSelected(m, b);
    }

    /**
     * Only logs finalization, and only while the debug flag is on.
     */
    protected void finalize() {
        if (VoBug.DEBUGFINALIZE) {
            VoBug.finalize("Finalize: " + getClass().getName());
        }
    }

}
