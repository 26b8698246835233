package vrts.common.assistant;

/**
 * A task that opens a wizard.
 */
public interface IWizardBasedTaskExecutor extends ITaskExecutor {

  void executeWizardBasedTask();
}
