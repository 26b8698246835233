package vrts.vxvm.util.event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

import vrts.ob.ci.lang.dom.VxObjID;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmObjectFactory;
import vrts.vxvm.util.objects2.VmPlex;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Watches the disks, volumes and dissociated plexes of one disk group. The object bus sends this
 * client no change events, so the watcher reads the group again every few seconds on the event
 * thread and tells its listeners what came and went since the last look.
 */
public class VmDiskGroupWatcher implements ActionListener {

	private static final int PERIOD = 5000;

	private VmDiskGroup diskGroup;
	private Vector listeners = new Vector();
	private Vector disks;
	private Vector volumes;
	private Vector plexes;
	private Timer timer = new Timer(PERIOD, this);

	public VmDiskGroupWatcher(VmDiskGroup diskGroup) {
		this.diskGroup = diskGroup;
		disks = diskGroup.getAllDisks();
		volumes = diskGroup.getVolumes();
		plexes = diskGroup.getDissociatedPlexes();
		timer.start();
	}

	public void addDiskGroupListener(VmDiskGroupListener listener) {
		listeners.add(listener);
	}

	/** Stops watching and forgets the listeners. */
	public void cleanup() {
		timer.stop();
		listeners.clear();
	}

	/** Compares the group with the last look and reports the differences. */
	public void actionPerformed(ActionEvent e) {
		Vector newDisks = diskGroup.getAllDisks();
		Vector newVolumes = diskGroup.getVolumes();
		Vector newPlexes = diskGroup.getDissociatedPlexes();
		for (int i = 0; i < listeners.size(); i++) {
			VmDiskGroupListener listener = (VmDiskGroupListener) listeners.elementAt(i);
			for (Object o : added(disks, newDisks)) {
				listener.addDisk(diskGroup, (VmDisk) o);
			}
			for (Object o : added(newDisks, disks)) {
				listener.removeDisk(diskGroup, (VxObjID) ((VmObject) o).getIData().getId());
			}
			for (Object o : added(volumes, newVolumes)) {
				listener.addVolume(diskGroup, (VmVolume) o);
			}
			for (Object o : added(newVolumes, volumes)) {
				listener.removeVolume(diskGroup, (VxObjID) ((VmObject) o).getIData().getId());
			}
			for (Object o : added(plexes, newPlexes)) {
				listener.dissociatePlex((VmPlex) o);
			}
		}
		disks = newDisks;
		volumes = newVolumes;
		plexes = newPlexes;
	}

	/** The objects of now that were not in before (wrappers compare by object id). */
	private static Vector added(Vector before, Vector now) {
		Vector v = new Vector(now);
		v.removeAll(before);
		return v;
	}
}
