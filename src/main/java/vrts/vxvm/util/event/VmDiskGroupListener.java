package vrts.vxvm.util.event;

import vrts.ob.ci.lang.dom.VxObjID;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmPlex;
import vrts.vxvm.util.objects2.VmVolume;

/**
 * Told, besides the object changes, when disks and volumes come into or leave a disk group and when
 * a plex of it is dissociated.
 */
public interface VmDiskGroupListener extends VmObjectListener {

	void addDisk(VmDiskGroup diskGroup, VmDisk disk);

	void removeDisk(VmDiskGroup diskGroup, VxObjID disk);

	void dissociatePlex(VmPlex plex);

	void addVolume(VmDiskGroup diskGroup, VmVolume volume);

	void removeVolume(VmDiskGroup diskGroup, VxObjID volume);
}
