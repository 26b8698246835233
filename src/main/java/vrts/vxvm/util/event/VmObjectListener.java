package vrts.vxvm.util.event;

import vrts.ob.ci.lang.dom.VxObjID;
import vrts.util.objects.VISISObject;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmProgress;

/**
 * Told about changes of a storage object it listens to: the object changed or went away, or a task
 * on it started or ended.
 */
public interface VmObjectListener {

	void change(VISISObject object);

	void remove(VISISObject object);

	void addTask(VmObject object, VmProgress progress);

	void removeTask(VmObject object, VxObjID task);
}
