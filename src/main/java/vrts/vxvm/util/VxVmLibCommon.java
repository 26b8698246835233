package vrts.vxvm.util;

import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.utils.XError;
import vrts.util.Bug;
import vrts.util.resource.VLocalizedResource;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * Static helpers of the storage object layer: its strings, and what an object's host tells about
 * it (OS type, block size, platform, file system, mount points).
 */
public class VxVmLibCommon {

	/** The strings of the storage object layer. */
	public static VLocalizedResource resource;

	static {
		resource = new VLocalizedResource(Locale.getDefault(), "vrts.vxvm.util.VxVmLibResources");
	}

	public static final int FSYS_RAW = 0;
	public static final int FSYS_NT_NTFS = 1;
	public static final int PLATFORM_WIN32 = 0;

	/** The host object above the given object (the object itself if it is one), or null. */
	public static IData getHost(IData data) {
		if (data == null || data.isA("vrts_vxvm_host")) {
			return data;
		}
		try {
			for (Object o : data.getParentContainer().getObjects(data.getParents("VRTS_Object"))) {
				IData host = getHost((IData) o);
				if (host != null) {
					return host;
				}
			}
		} catch (XError e) {
			Bug.log(data, e);
		}
		return null;
	}

	/** An Int32 property of the object's host, or the default when there is none. */
	public static int getHostInt(IData data, String name, int defaultValue) {
		IData host = getHost(data);
		Property p = host == null ? null : host.getProperty(name);
		return p == null ? defaultValue : ((Int32) p.getValue()).intValue();
	}

	/**
	 * The OS type of the object's host ("ostype"): 0 for Windows-style hosts (basic, dynamic and
	 * cluster groups, drive letters), other values for the others.
	 */
	public static int getOSType(IData data) {
		return getHostInt(data, "ostype", 0);
	}

	/** Bytes per block on the object's host ("blocksize", 512 when not given). */
	public static int getBlockSize(IData data) {
		return getHostInt(data, "blocksize", 512);
	}

	/** The platform of the object's host ("platform", PLATFORM_WIN32 when not given). */
	public static int getPlatformType(IData data) {
		return getHostInt(data, "platform", PLATFORM_WIN32);
	}

	/** True when the object's host is the machine this client runs on. */
	public static boolean IsLocalHost(IData data) {
		IData host = getHost(data);
		if (host == null) {
			return false;
		}
		String name = host.getProperty("Name").getValue().toString();
		try {
			return name.equalsIgnoreCase("localhost") || name.equalsIgnoreCase(InetAddress.getLocalHost().getHostName());
		} catch (Exception e) {
			return false;
		}
	}

	/** True when the object offers the interface of the given id ("{...}"). */
	public static boolean hasInterface(IData data, String id) {
		for (Object o : data.queryInterfaces()) {
			if (o.toString().equalsIgnoreCase(id)) {
				return true;
			}
		}
		return false;
	}

	/** The given disk groups without the basic ones. */
	public static Vector removeNTBasicGroup(Vector diskGroups) {
		Vector v = new Vector();
		for (Object o : diskGroups) {
			if (!((VmDiskGroup) o).isBasicDiskGroup()) {
				v.add(o);
			}
		}
		return v;
	}

	/** The file system of a volume: FSYS_NT_NTFS, FSYS_RAW when it has none, else -1. */
	public static int getFileSysType(IData volume) {
		Property p = volume.getProperty("filesystemtype");
		String type = p == null ? "" : p.getValue().toString();
		if (type.equalsIgnoreCase("NTFS")) {
			return FSYS_NT_NTFS;
		}
		return type.length() == 0 || type.equalsIgnoreCase("RAW") ? FSYS_RAW : -1;
	}

	/** The paths a volume is mounted on (its mount point children). */
	public static Vector getMountPoint(IData volume) {
		Vector v = new Vector();
		for (Object o : VmObjectFactory.getChildren(volume, "vrts_vxvm_mountpoint")) {
			v.add(((IData) o).getProperty("Name").getValue().toString());
		}
		return v;
	}

	/** The stripe choice of the volume wizard, as the server takes it. */
	public static int getStripeCommand(int choice) {
		return choice;
	}

	/** The mirror choice of the volume wizard, as the server takes it. */
	public static int getMirrorCommand(int choice) {
		return choice;
	}

	/** The message for a failed operation's result code on the object's host. */
	public static String getMessageForResult(IData data, String hexErrorCode) {
		return MessageFormat.format(resource.getText("OPERATION_FAILED_MESSAGE"), hexErrorCode);
	}

	/** The catalog of error messages for a result code: the strings of this layer. */
	public static ResourceBundle getCatalogFile(IData data, long resultCode) {
		return ResourceBundle.getBundle("vrts.vxvm.util.VxVmLibResources");
	}
}
