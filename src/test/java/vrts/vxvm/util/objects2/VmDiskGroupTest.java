/*
 * Reads a disk group wrapper the way the info panel does. Its type and status texts are built from
 * resource texts, its disks and volumes come back as named lists, and listeners added to it hear a
 * change until they are removed.
 */
package vrts.vxvm.util.objects2;

import static org.junit.Assert.assertEquals;
import static vrts.TestSupport.find;
import static vrts.TestSupport.loadTestData;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;

import vrts.vxvm.util.VxVmLibCommon;
import vrts.vxvm.util.event.VmDiskGroupListener;

/**
 * The disk group wrapper as the info panel and the property page read it.
 */
public class VmDiskGroupTest {

	@Before
	public void setUp() {
		loadTestData();
	}

	private static String text(String key) {
		return VxVmLibCommon.resource.getText(key);
	}

	@Test
	public void typeAndStatusTexts() throws Exception {
		VmDiskGroup dg1 = new VmDiskGroup(find("DG1"));
		// DG1's type joins two resource texts with one space, while CachePool's type has only the
		// first.
		assertEquals(text("DG_DYNAMIC_ID") + " " + text("DG_SECONDARY_ID"), dg1.getDiskGroupType());
		assertEquals(text("DG_DYNAMIC_ID"), new VmDiskGroup(find("CachePool")).getDiskGroupType());
		assertEquals(text("DG_IMPORT_ID"), dg1.getDiskGroupStatus());
		assertEquals(text("DG_DEPORT_ID"), new VmDiskGroup(find("DG3")).getDiskGroupStatus());
	}

	@Test
	public void disksAndVolumes() throws Exception {
		VmDiskGroup dg1 = new VmDiskGroup(find("DG1"));
		assertEquals("[Harddisk1, Harddisk2]", dg1.getDisks().toString());
		assertEquals("[Volume1, Volume2]", dg1.getVolumes().toString());
		// a deported group has no imported disks
		assertEquals(0, new VmDiskGroup(find("DG3")).getDisks().size());
	}

	@Test
	public void removedListenerHearsNoMoreChanges() throws Exception {
		VmDiskGroup dg1 = new VmDiskGroup(find("DG1"));
		final StringBuilder heard = new StringBuilder();
		VmDiskGroupListener kept = listener("kept ", heard);
		VmDiskGroupListener removed = listener("removed ", heard);
		dg1.addDiskGroupListener(kept);
		dg1.addDiskGroupListener(removed);
		dg1.removeDiskGroupListener(removed);
		// change fires the event to the listeners still registered, so only "kept " is appended.
		dg1.change(dg1);
		assertEquals("kept ", heard.toString());
		dg1.removeDiskGroupListener(kept);
	}

	/**
	 * Builds a listener as a dynamic proxy, since only the change call matters here: it appends
	 * the listener's name each time change is called.
	 */
	private static VmDiskGroupListener listener(final String name, final StringBuilder heard) {
		return (VmDiskGroupListener) Proxy.newProxyInstance(VmDiskGroupListener.class.getClassLoader(),
				new Class[] {VmDiskGroupListener.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("change")) {
							heard.append(name);
						}
						// A proxy routes equals to this handler too, so it is answered by
						// identity; every other call, change included, returns null.
						return m.getName().equals("equals") ? proxy == args[0] : null;
					}
				});
	}
}
