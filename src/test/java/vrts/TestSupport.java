package vrts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import vrts.ob.ci.StorageServer;
import vrts.ob.ci.dom.IData;
import vrts.vxvm.ce.VxVmClientExtension;

/**
 * Shared test helpers: the test data on the server stand-in, and answering dialogs.
 */
public class TestSupport {

	/** Loads src/test/resources/test-storage.xml as the current server. */
	public static StorageServer loadTestData() {
		try {
			return StorageServer.load(TestSupport.class.getResourceAsStream("/test-storage.xml"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The object of the current server with the given name. */
	public static IData find(String name) {
		for (IData root : StorageServer.getCurrent().getRoots()) {
			IData found = find(root, name);
			if (found != null) {
				return found;
			}
		}
		throw new IllegalArgumentException("no object " + name);
	}

	private static IData find(IData o, String name) {
		if (name.equals(o.getProperty("Name").getValue())) {
			return o;
		}
		try {
			Vector children = o.getParentContainer().getObjects(o.getChildren("VRTS_Object"));
			for (Object c : children) {
				IData found = find((IData) c, name);
				if (found != null) {
					return found;
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return null;
	}

	/** The requests the current server has recorded. */
	public static List<String> requests() {
		return StorageServer.getCurrent().getRequests();
	}

	/**
	 * Clicks, from another thread, the first enabled button with the given text in a window that
	 * shows within 10 seconds: answers a modal dialog that the calling thread is about to open.
	 */
	public static Thread clickLater(final String text) {
		Thread t = new Thread() {
			public void run() {
				long end = System.currentTimeMillis() + 10000;
				while (System.currentTimeMillis() < end) {
					for (Window w : Window.getWindows()) {
						final AbstractButton b = w.isShowing() ? button(w, text) : null;
						if (b != null) {
							press(b);
							return;
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** The first component of the given class under c (c included), or null. */
	public static <T> T component(Component c, Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				T found = component(k, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first showing, enabled button with the given text under c, or null. */
	public static AbstractButton button(Component c, String text) {
		if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && text.equals(((AbstractButton) c).getText())) {
			return (AbstractButton) c;
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				AbstractButton b = button(k, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** The item with the given text of the menu that the entry point builds for the objects. */
	public static JMenuItem menuItem(String text, IData... selection) {
		JPopupMenu menu = new JPopupMenu();
		new VxVmClientExtension().addMenuItems(menu, new Vector(Arrays.asList(selection)));
		for (Component c : menu.getComponents()) {
			if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
				return (JMenuItem) c;
			}
		}
		throw new IllegalArgumentException("no menu item " + text);
	}

	/**
	 * Clicks the button on the event thread once its window has settled: a message box resets its
	 * answer when its shown event arrives, so a click before that would be lost.
	 */
	public static void press(final AbstractButton b) {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}
}
