package vrts.common.assistant;

import java.util.List;

import vrts.util.objects.VISISObject;

/**
 * A dialog in which the user selects the object or objects of a task.
 */
public interface IObjectSelectionDialog {

  void addObjectSelectionListener(IObjectSelectionListener objSelListener);

  void removeObjectSelectionListener();

  void setSelectedObject(VISISObject obj);

  VISISObject getSelectedObject();

  void setSelectedObjects(List list);

  List getSelectedObjects();
}
