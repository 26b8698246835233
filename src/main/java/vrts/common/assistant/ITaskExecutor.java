package vrts.common.assistant;

import java.util.HashMap;

/**
 * A task of the Task Assistant. VTaskAssistantManager creates it with its no-argument
 * constructor, hands it the task's data and runs it by the type it answers.
 */
public interface ITaskExecutor {

  void initTaskExecutor(HashMap dataHashMap);

  String getTaskExecutorType();

  boolean isActionBasedTask();

  HashMap getTaskExecutorData();
}
