package vrts.vxvm.util.objects2;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.VxVmLibCommon;

/**
 * Builds the wrappers of server objects and finds the objects related to one: its children and
 * parents, and all objects of a type on its host.
 */
public class VmObjectFactory {

	public static CacheArea createCacheArea(IData data) throws InvalidTypeException {
		return new CacheArea(data);
	}

	public static VmDisk createDisk(IData data) throws InvalidTypeException {
		return new VmDisk(data);
	}

	public static VmDiskGroup createDiskGroup(IData data) throws InvalidTypeException {
		return new VmDiskGroup(data);
	}

	public static VmVolume createVolume(IData data) throws InvalidTypeException {
		return new VmVolume(data);
	}

	public static VmCdrom createCdrom(IData data) throws InvalidTypeException {
		return new VmCdrom(data);
	}

	public static VmWriter createWriter(IData data) throws InvalidTypeException {
		return new VmWriter(data);
	}

	public static VmSchedule createSchedule(IData data) throws InvalidTypeException {
		return new VmSchedule(data);
	}

	public static VmWinPartition createPartition(IData data) throws InvalidTypeException {
		return new VmWinPartition(data);
	}

	public static VmInitiator createInitiator(IData data) throws InvalidTypeException {
		return new VmInitiator(data);
	}

	public static VmiSNS createiSNS(IData data) throws InvalidTypeException {
		return new VmiSNS(data);
	}

	public static VmTarget createTarget(IData data) throws InvalidTypeException {
		return new VmTarget(data);
	}

	public static VmTargetPortal createTargetPortal(IData data) throws InvalidTypeException {
		return new VmTargetPortal(data);
	}

	public static VmSession createSession(IData data) throws InvalidTypeException {
		return new VmSession(data);
	}

	public static VmConnection createConnection(IData data) throws InvalidTypeException {
		return new VmConnection(data);
	}

	public static VmPortalGroup createPortalGroup(IData data) throws InvalidTypeException {
		return new VmPortalGroup(data);
	}

	public static VmDomainSet createDDS(IData data) throws InvalidTypeException {
		return new VmDomainSet(data);
	}

	public static VmDomain createDD(IData data) throws InvalidTypeException {
		return new VmDomain(data);
	}

	public static VmNode createNode(IData data) throws InvalidTypeException {
		return new VmNode(data);
	}

	public static Vector createDisks(Vector datas) {
		return create(datas, VmDisk.class);
	}

	public static Vector createDB(Vector datas) {
		return create(datas, VmDB.class);
	}

	public static Vector createLog(Vector datas) {
		return create(datas, VmLog.class);
	}

	public static Vector createDbFileVolumes(Vector datas) {
		return create(datas, VmDbFileVolumes.class);
	}

	public static Vector createComponents(Vector datas) {
		return create(datas, VmComponent.class);
	}

	public static Vector createSubComponents(Vector datas) {
		return create(datas, VmSubComponent.class);
	}

	public static Vector createSchedule(Vector datas) {
		return create(datas, VmSchedule.class);
	}

	public static Vector createEnclosures(Vector datas) {
		return create(datas, Enclosure.class);
	}

	public static Vector createRelocatedObjects(Vector datas) {
		return createTyped(datas, "vrts_vxvm_subdisk_relocated");
	}

	public static Vector createPaths(Vector datas) {
		return createTyped(datas, "vrts_dmp_path");
	}

	public static Vector createControllers(Vector datas) {
		return createTyped(datas, "vrts_dmp_controller");
	}

	/** Wrappers of the given class for the objects it accepts; the others are left out. */
	static Vector create(Vector datas, Class type) {
		Vector v = new Vector();
		for (Object o : datas) {
			try {
				v.add(type.getConstructor(IData.class).newInstance(o));
			} catch (InvocationTargetException e) {
				Bug.log(o, e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return v;
	}

	/** Plain wrappers of the objects of the given type. */
	private static Vector createTyped(Vector datas, String type) {
		Vector v = new Vector();
		for (Object o : datas) {
			if (((IData) o).isA(type)) {
				try {
					v.add(new VmObject((IData) o));
				} catch (InvalidTypeException e) {
					Bug.log(o, e);
				}
			}
		}
		return v;
	}

	/** The children (IData) of the given type; empty, never null, when the server cannot answer. */
	public static Vector getChildren(IData data, String type) {
		try {
			return data.getParentContainer().getObjects(data.getChildren(type));
		} catch (XError e) {
			Bug.log(data, e);
			return new Vector();
		}
	}

	/** The parents (IData) of the given type. */
	public static Vector getParents(IData data, String type) {
		try {
			return data.getParentContainer().getObjects(data.getParents(type));
		} catch (XError e) {
			Bug.log(data, e);
			return new Vector();
		}
	}

	/** The ids (VxObjID) of the children of the given type of each wrapper. */
	public static Vector getChildren(Vector objects, String type) {
		Vector v = new Vector();
		for (Object o : objects) {
			try {
				v.addAll(((VmObject) o).getIData().getChildren(type));
			} catch (XError e) {
				Bug.log(o, e);
			}
		}
		return v;
	}

	/** The ids (VxObjID) of the parents of each wrapper, each id once. */
	public static Vector getParents(Vector objects) {
		Vector v = new Vector();
		for (Object o : objects) {
			try {
				for (Object id : ((VmObject) o).getIData().getParents("VRTS_Object")) {
					if (!v.contains(id)) {
						v.add(id);
					}
				}
			} catch (XError e) {
				Bug.log(o, e);
			}
		}
		return v;
	}

	/** The object of an id, found through the container of the given object; null when unknown. */
	public static IData getIDataFromId(IData data, VxObjID id) {
		try {
			return data.getParentContainer().getObject(id);
		} catch (XError e) {
			Bug.log(data, e);
			return null;
		}
	}

	/** The objects (IData) of the given ids. */
	public static Vector getIDataFromId(IData data, Vector ids) {
		try {
			return data.getParentContainer().getObjects(ids);
		} catch (XError e) {
			Bug.log(data, e);
			return new Vector();
		}
	}

	/** All objects (IData) of the given type on the object's host, each once. */
	public static Vector getObjects(IData data, String type) {
		IData host = VxVmLibCommon.getHost(data);
		Vector seen = new Vector();
		Vector found = new Vector();
		collect(host != null ? host : data, type, seen, found);
		return found;
	}

	private static void collect(IData data, String type, Vector seen, Vector found) {
		if (seen.contains(data)) {
			return;
		}
		seen.add(data);
		if (data.isA(type)) {
			found.add(data);
		}
		for (Object o : getChildren(data, "VRTS_Object")) {
			collect((IData) o, type, seen, found);
		}
	}

	public static Vector getCacheAreas(IData data) {
		return create(getObjects(data, "vrts_vxvm_cachearea"), CacheArea.class);
	}

	/** The volumes of the host whose caching is on the named cache area. */
	public static Vector getVolumesForCacheArea(IData data, String cacheAreaName) {
		Vector v = new Vector();
		for (Object o : create(getObjects(data, "vrts_vxvm_volume"), VmVolume.class)) {
			VmVolume volume = (VmVolume) o;
			if (volume.isCachingStarted() && volume.getLinkedCacheAreaName().equals(cacheAreaName)) {
				v.add(volume);
			}
		}
		return v;
	}

	public static Vector getDisks(IData data) {
		return createDisks(getObjects(data, "vrts_vxvm_disk"));
	}

	/** The disks of the host in no dynamic disk group and not in the free state. */
	public static Vector getUninitializedDisks(IData data) {
		Vector v = new Vector();
		for (Object o : getDisks(data)) {
			VmDisk disk = (VmDisk) o;
			VmDiskGroup dg = disk.getDiskGroup();
			if ((dg == null || dg.isBasicDiskGroup()) && !disk.isDiskStateFree()) {
				v.add(disk);
			}
		}
		return v;
	}

	/** The disks of the host in the free state. */
	public static Vector getFreeDisks(IData data) {
		Vector v = new Vector();
		for (Object o : getDisks(data)) {
			if (((VmDisk) o).isDiskStateFree()) {
				v.add(o);
			}
		}
		return v;
	}

	/** The disks of a disk group while it is imported; none while it is deported. */
	public static Vector getImportedDisks(VmDiskGroupAbs diskGroup) {
		if (!diskGroup.getImported()) {
			return new Vector();
		}
		return createDisks(getChildren(diskGroup.getIData(), "vrts_vxvm_disk"));
	}

	public static Vector getVolumes(VmDiskGroup diskGroup) {
		return create(getChildren(diskGroup.getIData(), "vrts_vxvm_volume"), VmVolume.class);
	}

	/** The plexes of a disk group that belong to no volume. */
	public static Vector getDissociatedPlexes(VmDiskGroup diskGroup) {
		Vector v = new Vector();
		for (Object o : create(getChildren(diskGroup.getIData(), "vrts_vxvm_plex"), VmPlex.class)) {
			if (((VmPlex) o).getVolume() == null) {
				v.add(o);
			}
		}
		return v;
	}

	public static Vector getDiskGroups(IData data) {
		return create(getObjects(data, "vrts_vxvm_diskgroup"), VmDiskGroup.class);
	}

	public static Vector getImportedDiskGroups(IData data) {
		Vector v = new Vector();
		for (Object o : getDiskGroups(data)) {
			if (((VmDiskGroup) o).getImported()) {
				v.add(o);
			}
		}
		return v;
	}

	/** The misc object of the object's host, or null. */
	public static VmMisc getMiscObject(IData data) {
		Vector v = create(getObjects(data, "vrts_vxvm_misc"), VmMisc.class);
		return v.isEmpty() ? null : (VmMisc) v.elementAt(0);
	}
}
