/*
 * Stand-in for the object-bus client's object container (host code, not part of this project).
 */
package vrts.ob.ci.dom;

import java.util.Vector;

import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;

public interface IContainer {

	IData getObject(VxObjID id) throws XError;

	/** The objects (IData) of the given ids (VxObjID). */
	Vector getObjects(Vector ids) throws XError;
}
