package vrts.vxvm.ce.gui.actions;

import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.utils.XError;
import vrts.vxvm.util.objects2.VmOperation;

/**
 * A task action as its dialogs and wizards see it: it may adjust an operation before it runs, and
 * it runs the operation the dialog or wizard has built.
 */
public interface IAction {

    void configureOperation(VmOperation op);

    OperationResponse doOperation() throws XError;
}
