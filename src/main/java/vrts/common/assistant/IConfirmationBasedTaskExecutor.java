package vrts.common.assistant;

/**
 * A task that asks for confirmation, then runs.
 */
public interface IConfirmationBasedTaskExecutor extends ITaskExecutor {

  void executeConfirmationBasedTask();
}
