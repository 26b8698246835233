package vrts.vxvm.ce;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPopupMenu;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.core.event.VIPViewAdapter;
import vrts.ob.gui.extension.IClientExtension;
import vrts.ob.gui.extension.ICommon;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.extension.IPropertyPages;
import vrts.ob.gui.isis.DefaultPropertyPage;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.util.resource.VLocalizedResource;
import vrts.vxvm.ce.gui.menus.CacheAreaMenuFactory;
import vrts.vxvm.ce.gui.menus.CacheMenuFactory;
import vrts.vxvm.ce.gui.menus.DiskGroupMenuFactory;
import vrts.vxvm.ce.gui.menus.DiskMenuFactory;
import vrts.vxvm.ce.gui.menus.VolumeMenuFactory;
import vrts.vxvm.ce.gui.menus.WriterMenuFactory;
import vrts.vxvm.ce.gui.props.CacheAreaPropertyPage;
import vrts.vxvm.ce.gui.props.DGPropertyPanel;
import vrts.vxvm.ce.gui.views.AllDGsView;
import vrts.vxvm.ce.gui.views.CacheAreaView;
import vrts.vxvm.ce.gui.views.CacheAreaViewCustomizer;
import vrts.vxvm.ce.gui.views.CacheView;
import vrts.vxvm.ce.gui.views.ContentPanel;
import vrts.vxvm.ce.gui.views.DiskView;
import vrts.vxvm.ce.gui.views.GraphView;
import vrts.vxvm.ce.gui.views.SubDiskView;
import vrts.vxvm.util.objects2.VmObjectFactory;

/**
 * The extension's entry point, which the console loads. It hands the console the common
 * handler, the view of each node, the view listener, the customizer of cache-area tables, the
 * property pages of cache areas and disk groups, the menu items of the selected objects and its
 * Task Assistant tasks.
 */
public class VxVmClientExtension implements IClientExtension {

	private final VxVmCommon common = new VxVmCommon();
	private final VxVmViewEvent viewListener = new VxVmViewEvent();
	private final CacheAreaViewCustomizer cacheAreaCustomizer = new CacheAreaViewCustomizer();

	public VxVmClientExtension() {
		VxVmCommon.entryPoint = this;
	}

	public ICommon getCommonHandler() {
		return common;
	}

	/**
	 * A cache group node shows its cache areas, a cache area its child areas, a host its disk
	 * groups, a disk group or volume its disks and a disk its subdisks, each with the node's info
	 * panel; the host's system object shows the host's disks graphically.
	 */
	public IView getView(IData node) {
		IView table;
		if (VxVmCommon.isGenericGroup(node) && VxVmCommon.getTypeOfGenericGroup(node) == VxVmCommon.CACHE_GROUP_NODE) {
			table = new CacheView(node);
		} else if (node.isA("vrts_vxvm_cachearea")) {
			table = new CacheAreaView(node);
		} else if (node.isA("vrts_vxvm_host")) {
			table = new AllDGsView(node);
		} else if (node.isA("vrts_vxvm_diskgroup") || node.isA("vrts_vxvm_volume")) {
			table = new DiskView(node);
		} else if (node.isA("vrts_vxvm_disk")) {
			table = new SubDiskView(node);
		} else if (node.isA("vrts_vxvm_misc")) {
			return new GraphView(node);
		} else {
			return null;
		}
		return new ContentPanel(table, node);
	}

	public VIPViewAdapter getViewListener() {
		return viewListener;
	}

	public ICustomize getTableCustomizer(IData rowObject) {
		return rowObject.isA("vrts_vxvm_cachearea") ? cacheAreaCustomizer : null;
	}

	/** A cache area's and a disk group's own page comes first, in place of the default pages. */
	public void addPropertyPages(IData object, IPropertyPages pages) {
		try {
			if (object.isA("vrts_vxvm_cachearea")) {
				new CacheAreaPropertyPage(VmObjectFactory.createCacheArea(object), pages);
			} else if (object.isA("vrts_vxvm_diskgroup")) {
				if (!Environment.getDebug()) {
					Enumeration e = pages.getPropertyPages();
					while (e.hasMoreElements()) {
						IPropertyPage page = (IPropertyPage) e.nextElement();
						if (page instanceof DefaultPropertyPage) {
							pages.removePropertyPage(page);
						}
					}
				}
				pages.insertPropertyPage(new DGPropertyPanel(VmObjectFactory.createDiskGroup(object)), 0);
			}
		} catch (InvalidTypeException e) {
			Bug.log(this, e);
		}
	}

	/** The menu factory of the selected objects' type adds their items. */
	public void addMenuItems(JPopupMenu menu, Vector selection) {
		IData first = (IData) selection.elementAt(0);
		try {
			if (first.isA("vrts_vxvm_volume")) {
				Vector volumes = new Vector();
				for (Object o : selection) {
					volumes.add(VmObjectFactory.createVolume((IData) o));
				}
				VolumeMenuFactory.addMenuItems(menu, volumes);
			} else if (first.isA("vrts_vxvm_diskgroup")) {
				Vector dgs = new Vector();
				for (Object o : selection) {
					dgs.add(VmObjectFactory.createDiskGroup((IData) o));
				}
				DiskGroupMenuFactory.addMenuItems(menu, dgs);
			} else if (VxVmCommon.isGenericGroup(first)
					&& VxVmCommon.getTypeOfGenericGroup(first) == VxVmCommon.CACHE_GROUP_NODE) {
				CacheMenuFactory.addMenuItems(menu, first);
			} else if (first.isA("vrts_vxvm_cachearea")) {
				Vector areas = new Vector();
				for (Object o : selection) {
					areas.add(VmObjectFactory.createCacheArea((IData) o));
				}
				CacheAreaMenuFactory.addMenuItems(menu, areas);
			} else if (first.isA("vrts_vxvm_disk")) {
				DiskMenuFactory.addMenuItems(menu, VmObjectFactory.createDisks(selection));
			} else if (first.isA("vrts_vxvm_host")) {
				DiskMenuFactory.addMenuItems(menu, first);
			} else if (first.isA("vrts_vxvm_vss_writer")) {
				Vector writers = new Vector();
				for (Object o : selection) {
					writers.add(VmObjectFactory.createWriter((IData) o));
				}
				WriterMenuFactory.addMenuItems(menu, writers);
			}
		} catch (InvalidTypeException e) {
			Bug.log(this, e);
		}
	}

	public URL getTaskDefinitions() {
		return VxVmClientExtension.class.getResource("TaskAssistant.xml");
	}

	public VLocalizedResource getResource() {
		return VxVmCommon.resource;
	}
}
