package vrts.vxvm.ce;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.IClientExtension;
import vrts.ob.gui.extension.ICommon;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.util.VoConstants;
import vrts.util.objects.VISISObject;
import vrts.util.resource.VLocalizedResource;
import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.objects2.CacheArea;
import vrts.vxvm.util.objects2.VmDiskGroup;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * The extension's common handler, and its shared strings, state and helpers: what an object's
 * host tells (OS type, block size, name, cluster role), names the user types, and help.
 */
public class VxVmCommon implements ICommon {

	/** The extension's strings. */
	public static VLocalizedResource resource;

	static {
		resource = new VLocalizedResource(Locale.getDefault(), "vrts.vxvm.ce.VxVmResources");
	}

	/** The extension's entry point, set when the console loads it. */
	public static IClientExtension entryPoint;

	/** The table view shown last. */
	public static IView mView;

	/** False while a view is customized without its host. */
	public static boolean isShowHost = true;

	/** The generic group type of the cache group node. */
	public static final int CACHE_GROUP_NODE = 1;

	/** The icons of the extension's objects. */
	public static Icons vxvmIcon = new Icons();

	/** Gives the icon of an object: the placeholder image, as no object images ship. */
	public static class Icons {

		public ImageIcon getIcon(VISISObject object) {
			return VxVmImages.BLANK;
		}
	}

	/** The object's name, or null when it has none. */
	public String getName(IData data) {
		Property p = data.getProperty("Name");
		return p == null ? null : p.getValue().toString();
	}

	public static int getOSType(IData data) {
		return VxVmLibCommon.getOSType(data);
	}

	public static int getBlockSize(IData data) {
		return VxVmLibCommon.getBlockSize(data);
	}

	/** The name of the object's host, "" when it has none. */
	public static String getHostName(IData data) {
		Object name = hostValue(data, "Name");
		return name == null ? "" : name.toString();
	}

	/** The text of the key with the object's host, as a dialog title. */
	public static String getLocalizedDialogTitle(String key, IData data) {
		return resource.getText(key) + " - " + getHostName(data);
	}

	/** True when the object's host is the master node of its cluster ("clusterrole" "master"). */
	public static boolean checkIsMaster(IData data) {
		return "master".equals(hostValue(data, "clusterrole"));
	}

	/** True when the object's host is a slave node of its cluster ("clusterrole" "slave"). */
	public static boolean checkIsSlave(IData data) {
		return "slave".equals(hostValue(data, "clusterrole"));
	}

	/** The master node of the cluster of the object's host ("masternode"), or "". */
	public static String getMasterNode(IData data) {
		Object node = hostValue(data, "masternode");
		return node == null ? "" : node.toString();
	}

	/** True when the object's host supports cluster-shared disk groups. */
	public static boolean checkCVMSupport(IData data) {
		return hostFlag(data, "cvmsupport");
	}

	public static boolean isStorAppRunning(IData data) {
		return hostFlag(data, "storapprunning");
	}

	public static boolean isEMCRunning(IData data) {
		return hostFlag(data, "emcrunning");
	}

	private static boolean hostFlag(IData data, String name) {
		Object value = hostValue(data, name);
		return value != null && ((Bool) value).booleanValue();
	}

	private static Object hostValue(IData data, String name) {
		IData host = VxVmLibCommon.getHost(data);
		Property p = host == null ? null : host.getProperty(name);
		return p == null ? null : p.getValue();
	}

	/** True for the volume manager's own objects. */
	public static boolean isVRTSObject(IData data) {
		return data.getType().startsWith("vrts_vxvm");
	}

	public static boolean isGenericGroup(IData data) {
		return data.isA("vrts_vxvm_genericgroup");
	}

	/** The type of a generic group node ("grouptype"), such as CACHE_GROUP_NODE. */
	public static int getTypeOfGenericGroup(IData data) {
		Property p = data.getProperty("grouptype");
		return p == null ? 0 : ((Int32) p.getValue()).intValue();
	}

	/** The default cache area of the object's host, or null. */
	public static CacheArea getDefaultCacheArea(IData data) {
		for (Object o : VmObjectFactory.getCacheAreas(data)) {
			if (((CacheArea) o).isDefault()) {
				return (CacheArea) o;
			}
		}
		return null;
	}

	/** Statistics monitoring of disk groups is not part of this client, so no group is monitored. */
	public static boolean ifDiskGroupMonitoring(String diskGroupName) {
		return false;
	}

	/** Names the component, so that it can be found by its id. */
	public static void setIdentity(JComponent component, String id) {
		component.setName(id);
	}

	/** No help documents ship: says so, as a dialog's Help button does. */
	public static void showDocument(String topic, Component parent) {
		VOptionPane.showErrorDialog(parent, VoConstants.guiLocalizedResource.getText("HELP_BUTTON"),
				VoConstants.guiLocalizedResource.getText("NO_HELP_AVAILABLE"));
	}

	public static boolean validateObjectName(String kind, String name, IData data) {
		return validateObjectName(kind, name, data, true);
	}

	/**
	 * True for a name of letters, digits, '.', '-' and '_' that does not start with '-', or for an
	 * empty name when none is required; otherwise shows why and answers false.
	 */
	public static boolean validateObjectName(String kind, String name, IData data, boolean required) {
		String error = null;
		if (name.length() == 0) {
			error = required ? "NAME_EMPTY_ERROR" : null;
		} else if (!name.matches("[A-Za-z0-9._][A-Za-z0-9._-]*")) {
			error = "NAME_INVALID_ERROR";
		}
		if (error != null) {
			VOptionPane.showErrorDialog(null, resource.getText("PRODUCT_NAME"),
					MessageFormat.format(resource.getText(error), kind, name));
		}
		return error == null;
	}

	public static boolean isDiskgroupNameValid(String title, String name, IData data, boolean required) {
		return isDiskgroupNameValid(title, name, data, required, true);
	}

	/**
	 * True for a valid disk group name; with unique, also one that no other disk group of the host
	 * has. Otherwise shows why and answers false.
	 */
	public static boolean isDiskgroupNameValid(String title, String name, IData data, boolean required,
			boolean unique) {
		if (!validateObjectName(resource.getText("VxGuiUtil_DISKGROUP"), name, data, required)) {
			return false;
		}
		if (unique) {
			for (Object o : VmObjectFactory.getDiskGroups(data)) {
				if (((VmDiskGroup) o).getName().equalsIgnoreCase(name)) {
					VOptionPane.showErrorDialog(null, title,
							MessageFormat.format(resource.getText("DISKGROUP_EXISTS_ERROR"), name));
					return false;
				}
			}
		}
		return true;
	}

	/** True when the host of the object has a cache area of that name. */
	public static boolean cacheAreaExists(IData data, String name) {
		for (Object o : VmObjectFactory.getCacheAreas(data)) {
			if (((CacheArea) o).getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A cache area keeps its data in a volume named "&lt;name&gt;_CV": true when no volume of the host
	 * has that name yet; otherwise shows so and answers false.
	 */
	public static boolean isCacheAreaNameValid(String title, String name, IData data) {
		String volumeName = name + "_CV";
		Vector volumes = VmObjectFactory.getObjects(data, "vrts_vxvm_volume");
		for (Object o : volumes) {
			if (volumeName.equalsIgnoreCase(((IData) o).getProperty("Name").getValue().toString())) {
				VOptionPane.showErrorDialog(null, title,
						MessageFormat.format(resource.getText("CACHEAREA_VOLUME_EXISTS_ERROR"), volumeName));
				return false;
			}
		}
		return true;
	}
}
