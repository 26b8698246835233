package vrts.common.assistant;

import java.util.List;

import vrts.util.objects.VISISObject;

/**
 * A task that first lets the user select its object in a dialog, then runs an action or an
 * operation dialog on the selection.
 */
public interface IDialogBasedTaskExecutor extends ITaskExecutor, IObjectSelectionListener {

  void executeDialogBasedTask();

  ProceedInfo isProceedingToSelectionDialog();

  /** Shows the object selection dialog; 0 when it was shown. */
  int showSelectionDialog();

  ProceedInfo isProceedingToOperationDialog();

  int showOperationDialog();

  /** Runs the task's action on the selection; 0 on success. */
  int executeAction();

  List getSelectedObjects();

  VISISObject getSelectedObject();
}
