/*
 * Stand-in for the object-bus client's server object (host code, not part of this project).
 * Only the members the project calls.
 */
package vrts.ob.ci.dom;

import java.util.Vector;

import vrts.ob.ci.utils.XError;

public interface IData {

	Object getId();

	String getType();

	/** True for the object's own type; every object is also a "VRTS_Object". */
	boolean isA(String type);

	Property getProperty(String name);

	long getFlags();

	/** Interface ids (GUIDs) the object offers. */
	Vector queryInterfaces();

	/** Ids (VxObjID) of the children of the given type. */
	Vector getChildren(String type) throws XError;

	/** Ids (VxObjID) of the parents of the given type. */
	Vector getParents(String type) throws XError;

	IContainer getParentContainer();
}
