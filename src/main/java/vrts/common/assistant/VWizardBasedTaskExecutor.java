/*
 * Base for wizard-style task executors: it stores the data map from initTaskExecutor and reports
 * "IWizardBasedTaskExecutor", which makes VTaskAssistantManager.executeTask call
 * executeWizardBasedTask.
 */
package vrts.common.assistant;

import java.util.HashMap;

public abstract class VWizardBasedTaskExecutor implements IWizardBasedTaskExecutor {

  private HashMap m_dataHashMap= null;
  
  
  public VWizardBasedTaskExecutor() {
  }
  
  
  public void initTaskExecutor(HashMap dataHashMap){
    m_dataHashMap= dataHashMap;
  }  
  
  public String getTaskExecutorType(){
    return "IWizardBasedTaskExecutor";
  }

  public boolean isActionBasedTask(){
    return true;
  }  
  
  public  HashMap getTaskExecutorData(){
    return m_dataHashMap;
  }
}
