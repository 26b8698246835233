/*
 * Single shared entry point of the Task Assistant: it loads task and keyword definitions from an
 * XML configuration and runs a chosen task. initVTaskManager must run first, since the other
 * methods read the loaded TaskKeywordInfo; if parsing fails VTaskKeywordSupplier returns null and
 * later calls fail. executeTask looks up the executor class name for the map's "taskID", creates
 * the executor by reflection through the given class loader, hands it the same data map and
 * dispatches on its type string.
 */
package vrts.common.assistant;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

import vrts.ob.ci.utils.Debug;
import vrts.util.resource.VLocalizedResource;

public class VTaskAssistantManager {
  
  /**
   * Created on the first getInstance call and kept for the life of the class.
   */
  private static VTaskAssistantManager m_taskManager= null;
  private TaskKeywordInfo m_taskKeywordInfo = null;
  
  
  private VTaskAssistantManager() {
  }
  
  
  public static VTaskAssistantManager getInstance() {
    if (null == m_taskManager)
      m_taskManager = new VTaskAssistantManager();
    
    return m_taskManager;
  }
  
  
  public void initVTaskManager (URL configFile, VLocalizedResource msgResource) {
    m_taskKeywordInfo = VTaskKeywordSupplier.getTasksKeywords(configFile,msgResource);
  }


  /**
   * Appends to the caller's list instead of replacing it, so calling twice adds every task twice.
   */
  public void updateTasks(List taskList) {
    taskList.addAll(m_taskKeywordInfo.getTasks());
  }
  
  
  public void updateKeywords(List keywordList) {
    keywordList.addAll(m_taskKeywordInfo.getKeywords());
  }
  
  
  public void executeTask(ClassLoader loader, HashMap dataHashMap) {
    // get Task ID from Hash Map    
    String taskID = (String) dataHashMap.get("taskID");
    if (null!=taskID) {
      
      // get Class name from Task's DOM Content
      String taskExecutorClassName = getTaskExecutorClassName(taskID);     
      if (null!=taskExecutorClassName) {
      
        try {
          // get Task object by using its class name
          ITaskExecutor taskExecutorObject = getTaskExecutorObject(loader, taskExecutorClassName);
          if (null!=taskExecutorObject) {
            
            // Initialize the Task Object
            taskExecutorObject.initTaskExecutor(dataHashMap);
            
            // Matching ignores case and uses the strings returned by the three base executors; for
            // example a VDialogBasedTaskExecutor subclass reports "IDialogBasedTaskExecutor" and
            // gets executeDialogBasedTask. Any other type is only logged.
            if (taskExecutorObject.getTaskExecutorType().equalsIgnoreCase("IDialogBasedTaskExecutor")) {
              // Execute Dialog Based Task
              ((IDialogBasedTaskExecutor)taskExecutorObject).executeDialogBasedTask();
              
            } else if (taskExecutorObject.getTaskExecutorType().equalsIgnoreCase("IWizardBasedTaskExecutor")) {
              // Execute Wizard Based Task              
              ((IWizardBasedTaskExecutor)taskExecutorObject).executeWizardBasedTask();
              
            } else if (taskExecutorObject.getTaskExecutorType().equalsIgnoreCase("IConfirmationBasedTaskExecutor")) {
              // Execute Confirmation Based Task			            
              ((IConfirmationBasedTaskExecutor)taskExecutorObject).executeConfirmationBasedTask();
              
            } else {
              // Can not find the type of Task Executor object. It might an error            
              Debug.write(this, "executeTask() : Type of TaskExecutor " + taskExecutorClassName + " is unknown. So not able to execute selected Task");
            }
            
          } else {
            //Task Exector object is null. Sending error message
            Debug.write(this, "executeTask() : TaskExecutor Class " + taskExecutorClassName + " object is null. So not able to execute selected Task");
          }
          
        } catch (ClassNotFoundException ce) {
          Debug.write(this, "executeTask() : TaskExecutor Class " + taskExecutorClassName + " not found.");
          ce.printStackTrace();
        } catch (InstantiationException ie) {
          Debug.write(this, "executeTask() : TaskExecutor Class " + taskExecutorClassName + " cannot be instantiated.");
          ie.printStackTrace();
        } catch (IllegalAccessException iae) {
          Debug.write(this, "executeTask() : Do not have access to " + taskExecutorClassName + " TaskExecutor Class's default constructor.");
          iae.printStackTrace();
        } catch (Exception e) {
          Debug.write(this, "executeTask() : Problem in creating " + taskExecutorClassName + " TaskExecutor object using it's default constructor.");
          e.printStackTrace();
        }     
      } else {
        //TaskExecutor's class name is null. Sending error message
        Debug.write(this, "executeTask() : TaskExecutor's class name is null.So not able to execute selected Task");
      }
      
    } else {
      //TaskID is null. Sending error message
      Debug.write(this, "executeTask() : Task ID is null.So not able to execute selected Task");
      // Only this failure is shown to the user, in a dialog with no parent window.
      JOptionPane.showMessageDialog(null, "Task ID null");
    }    
  }
  
  
  private String getTaskExecutorClassName(String taskID) {
    return m_taskKeywordInfo.getTaskExecutor(taskID);
  }
  

  /**
   * Class.newInstance needs a no-argument constructor; a missing one raises InstantiationException
   * and a non-public one IllegalAccessException, both logged by executeTask.
   */
  private ITaskExecutor getTaskExecutorObject(ClassLoader loader,String taskExecutorClassName) 
                                          throws java.lang.ClassNotFoundException,
                                                 java.lang.InstantiationException,
                                                 java.lang.IllegalAccessException {

    Class taskExecutorClass = null;
    ITaskExecutor taskExecutorObject = null;
       
    // Create Class instance based on Class name.
    taskExecutorClass = loader.loadClass(taskExecutorClassName);

    // create object using Default Constructor
    taskExecutorObject = (ITaskExecutor) taskExecutorClass.newInstance();
    
    return taskExecutorObject;
  }  
}
