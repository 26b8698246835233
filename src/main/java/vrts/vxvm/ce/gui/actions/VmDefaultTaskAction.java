package vrts.vxvm.ce.gui.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.util.objects2.VmOperation;

/**
 * Base of the menu actions that open a task dialog or wizard. It leaves operations as they are
 * built and runs none of its own; subclasses open their UI and run what it built.
 */
public class VmDefaultTaskAction extends AbstractAction implements IAction {

    private static final long serialVersionUID = 1L;

    public VmDefaultTaskAction(String name) {
        super(name);
    }

    public void configureOperation(VmOperation op) {
    }

    public OperationResponse doOperation() throws XError {
        return null;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
