/*
 * Base for task executors that first let the user pick objects in a selection dialog and then run
 * an action or an operation dialog. VTaskAssistantManager calls initTaskExecutor with the shared
 * data map and then executeDialogBasedTask, which either opens the selection dialog or shows a
 * warning. When selection ends, fireObjectSelectionCompleted stores the chosen objects in the map
 * and moves on. The proceed checks, dialogs and action are not defined in this class.
 */
package vrts.common.assistant;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

import vrts.ob.ci.utils.Debug;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.util.objects.VISISObject;

public abstract class VDialogBasedTaskExecutor implements IDialogBasedTaskExecutor {

  /**
   * Shared with the manager and the later steps; this class reads "parentWindow" from it and
   * writes "selectedObjects" into it.
   */
  protected HashMap m_dataHashMap = null;
  protected IObjectSelectionDialog m_selectionDialog = null;
  
  
  public VDialogBasedTaskExecutor() {    
  }  
  
  
  public void initTaskExecutor(HashMap dataHashMap) {
    m_dataHashMap = dataHashMap;
  }
  
  
  public String getTaskExecutorType() {
    return "IDialogBasedTaskExecutor";
  }  
  
  
  /**
   * Both selection getters return null here, so unless a subclass overrides one,
   * fireObjectSelectionCompleted finds nothing and shows the select-object warning.
   */
  public  List getSelectedObjects() {
    return null;
  }  
  
  public VISISObject getSelectedObject() {
    return null;
  }
    
  
  /**
   * Returning true sends a completed selection to executeAction; a subclass must return false to
   * take the operation dialog path instead.
   */
  public boolean isActionBasedTask() {
    return true;
  }  
  
  public  HashMap getTaskExecutorData() {
    return m_dataHashMap;
  }
  

  public void executeDialogBasedTask() {
    Window parent = (Window) m_dataHashMap.get("parentWindow");

    ProceedInfo prInfo = isProceedingToSelectionDialog();
    
    if (prInfo.isProceeding()) {      
      int retVal = showSelectionDialog();
      if (0 != retVal)
        Debug.write(this, "executeDialogBasedTask() : Error in executing Object Selection Dialog");
    } else {      
      showMessage(parent, prInfo.getMessageToBeShown());
    }
  }


  private void showMessage(Component parent, String message) {
    showMessage(parent, message, JOptionPane.WARNING_MESSAGE);
  }
  
  
  private void showMessage(Component parent, String message, int messageType) {
    VOptionPane.showMessageDialog(parent, message,
                                  "Task Assistant",
                                  messageType);
  }
  
  
  public void fireObjectSelectionCompleted(ProceedInfo info) {
    
    // Only a proceeding result with an empty message continues; the selection dialog sends (true,
    // "") on OK and (false, "") on Cancel, so Cancel does nothing here.
    if (info.isProceeding() && 0 == info.getMessageToBeShown().length()) {
      
      boolean isObjectSelected = false;
      List selectedObjects = getSelectedObjects();
      
      // A list takes precedence over a single object, and both are stored under the same key, so
      // readers of "selectedObjects" must check whether it holds a List or a VISISObject.
      if (null!=selectedObjects){
        // Selected Objects is not null. Add this in Hash Map
        m_dataHashMap.put("selectedObjects",selectedObjects);
        isObjectSelected = true;
      } else {
        
        VISISObject selectedObject = getSelectedObject();
        
        if (null!=selectedObject) {
          // Selected Object is not null. Add this in Hash Map
          m_dataHashMap.put("selectedObjects",selectedObject);
          isObjectSelected = true;
        } else {
          Debug.write(this, "executeDialogBasedTask() : Selected Object(s) is null");
        }        
      }
      
      if (isObjectSelected) {
        //Object found. Check the next step
        if (!isActionBasedTask()) {
          ProceedInfo prInfo = isProceedingToOperationDialog();
          
          if (prInfo.isProceeding()) {      
            int retVal = showOperationDialog();
            if (0 != retVal)
              Debug.write(this, "executeDialogBasedTask() :  Error in showing Operation Dialog");
          } else {      
            showMessage((Window) m_dataHashMap.get("parentWindow"), prInfo.getMessageToBeShown());
          }        
        } else {
          //Action Based Task. Execute Action.
            int retVal = executeAction();
            if (0 != retVal)
              Debug.write(this, "executeDialogBasedTask() :  Error in executing given Action");
        }                
      } else {
          
            showMessage((Window) m_dataHashMap.get("parentWindow"), 
                        "Please Selected desired object.");
                      
      }
      
    } else if (!info.isProceeding() && 0 == info.getMessageToBeShown().length()) {      
    }     
  }
}
