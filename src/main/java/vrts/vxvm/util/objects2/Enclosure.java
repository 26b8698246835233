/*
 * Typed view of an enclosure record that refuses records of any other type.
 */
package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

/**
 * A disk enclosure ("vrts_dmp_enclosure").
 */
public class Enclosure extends VmObject {

	public Enclosure(IData data) throws InvalidTypeException {
		super(data);
		// Java runs super first, so the type is checked only afterwards.
		if (!data.isA("vrts_dmp_enclosure")) {
			throw new InvalidTypeException();
		}
	}
}
