/*
 * Stand-in for the console's common handler of a client extension (host code, not part of this
 * project).
 */
package vrts.ob.gui.extension;

import vrts.ob.ci.dom.IData;

public interface ICommon {

	/** The name the extension gives the object, or null when it does not know it. */
	String getName(IData data);
}
