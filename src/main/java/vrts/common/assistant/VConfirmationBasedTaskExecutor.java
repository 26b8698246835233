/*
 * Base for confirmation-style task executors: it keeps the data map passed to initTaskExecutor and
 * reports the type string "IConfirmationBasedTaskExecutor", which
 * VTaskAssistantManager.executeTask matches to call executeConfirmationBasedTask.
 */
package vrts.common.assistant;

import java.util.HashMap;

public abstract class VConfirmationBasedTaskExecutor implements IConfirmationBasedTaskExecutor {

  private HashMap m_dataHashMap = null;
  
  
  public VConfirmationBasedTaskExecutor() {   
  }  
  

  public void initTaskExecutor(HashMap dataHashMap) {
    m_dataHashMap = dataHashMap;
  }
  
  
  public String getTaskExecutorType() {
    return "IConfirmationBasedTaskExecutor";
  }  
  
  public boolean isActionBasedTask() {
    return true;
  }    
  
  public  HashMap getTaskExecutorData() {
    return m_dataHashMap;
  }
}
