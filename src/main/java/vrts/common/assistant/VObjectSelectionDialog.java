/*
 * Modal selection dialog base that records the object or objects the user picked and reports the
 * outcome to one listener. OK and Cancel first run the VDialog handling, then call the listener's
 * fireObjectSelectionCompleted with a ProceedInfo that proceeds on OK and not on Cancel, both with
 * an empty message. The selection fields are filled through the public setters and read back
 * through the getters.
 */
package vrts.common.assistant;

import java.awt.event.ActionEvent;
import java.util.List;

import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.util.objects.VISISObject;

public abstract class VObjectSelectionDialog extends VDialog implements IObjectSelectionDialog {
  
  /**
   * Only one listener is held; adding another replaces it, and null means nobody is told when the
   * dialog closes.
   */
  private IObjectSelectionListener m_objSelListener = null;
  private VISISObject  m_selectedObject = null;
  private List         m_selectedObjects = null;
  
  /** Creates the dialog with OK and Cancel and no selection listener.
   *
   *  @param parent the parent frame of the dialog
   *  @param title the title of the dialog
   *  @param infoMessage the information message shown in the dialog
   */
  public VObjectSelectionDialog(VBaseFrame parent, 
                                String title, 
                                String infoMessage) {
  
    this (parent, title, infoMessage, null);    
  }  
  
  
  public VObjectSelectionDialog(VBaseFrame parent, String title, String infoMessage, 
                                  IObjectSelectionListener objSelListener) {  
  
    this (parent, title, infoMessage, true, objSelListener);    
  }
  
  
  public VObjectSelectionDialog(VBaseFrame parent, String title, boolean okCancel) {

    super(parent, title, true, okCancel);
    
  }
  
  
  /**
   * Only the constructors that take an info message register a listener and show the general
   * information text; the (parent, title, okCancel) form does neither.
   */
  public VObjectSelectionDialog(VBaseFrame parent, String title, String infoMessage, 
                                  boolean okCancel, IObjectSelectionListener objSelListener) {  
  
    super(parent, title, okCancel, true);
    
    addObjectSelectionListener(objSelListener);
    showGeneralInformation(true);
    setGeneralInformationText("In Task Assistant, user need to select object for which selected task is performed.");
    setInfoMessage(infoMessage);
  }

  
  public void addObjectSelectionListener(IObjectSelectionListener objSelListener) {
    m_objSelListener = objSelListener;
  }
  
  
  public void removeObjectSelectionListener() {
    m_objSelListener = null;
  }
  
  
  public void okAction(ActionEvent event) {
    super.okAction(event);
      
    if (null!= m_objSelListener)
      m_objSelListener.fireObjectSelectionCompleted (new ProceedInfo(this,true,""));
  }
  
  
  public void cancelAction(ActionEvent event) {
    super.cancelAction(event);
    
    if (null!= m_objSelListener)
      m_objSelListener.fireObjectSelectionCompleted (new ProceedInfo(this,false,""));    
  }

  
  /**
   * The single object and the list are kept apart and neither setter clears the other.
   */
  public void setSelectedObject(VISISObject obj){
    m_selectedObject = obj;
  }  
  
  
  public VISISObject getSelectedObject(){
    return m_selectedObject;
  }
  
  
  public void setSelectedObjects(List list){
    m_selectedObjects = list;
  }  
  
  
  public List getSelectedObjects(){
    return m_selectedObjects;
  }
}
