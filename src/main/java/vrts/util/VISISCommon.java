package vrts.util;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.util.objects.VISISObject;

/**
 * Static helpers over server objects.
 */
public class VISISCommon {

	/** The client's OS type: 0 on Windows, 1 elsewhere. Picks the "&a&b" alternates of resources. */
	public static int getOSType() {
		return System.getProperty("os.name", "").startsWith("Windows") ? 0 : 1;
	}

	/**
	 * The children (IData) of the given type; "VRTS_Object" gives every child. Null when the
	 * server cannot answer.
	 */
	public static Vector getChildren(IData parent, String type) {
		try {
			return parent.getParentContainer().getObjects(parent.getChildren(type));
		} catch (XError e) {
			Bug.log(parent, e);
			return null;
		}
	}

	/** The icon a client has set for the object; none is set here, so null. */
	public static ImageIcon getCustomizedIcon(VISISObject object) {
		return null;
	}
}
