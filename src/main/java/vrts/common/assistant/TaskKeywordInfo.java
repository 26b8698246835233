/*
 * Holds the keywords, tasks and task executors read for a set of tasks. Callers fill it with
 * setKeywords, addTask and setTaskExecutor, then read it back with the getters.
 */
package vrts.common.assistant;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import vrts.ob.common.assistant.AssistantTask;

/**
 * The keywords and tasks read from a task definitions file, with the executor class of each task.
 */
public class TaskKeywordInfo {

  private Vector m_keywords = new Vector();
  private Vector m_tasks = new Vector();
  private HashMap m_executors = new HashMap();

  public TaskKeywordInfo() {
  }

  public void setKeywords(Vector keywords) {
    // Keeps the caller's Vector itself, so later changes the caller makes to it show through
    // getKeywords.
    m_keywords = keywords;
  }

  public void addTask(AssistantTask task) {
    m_tasks.add(task);
  }

  public void setTaskExecutor(String taskID, String className) {
    m_executors.put(taskID, className);
  }

  public String getTaskExecutor(String taskID) {
    // Null when no class name was set for the task ID.
    return (String) m_executors.get(taskID);
  }

  public Collection getTasks() {
    // Returns the live Vector, so callers that change it change this object.
    return m_tasks;
  }

  public Collection getKeywords() {
    return m_keywords;
  }
}
