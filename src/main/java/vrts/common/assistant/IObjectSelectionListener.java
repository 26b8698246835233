package vrts.common.assistant;

/**
 * Told when the user closes an object selection dialog.
 */
public interface IObjectSelectionListener {

  void fireObjectSelectionCompleted(ProceedInfo info);
}
