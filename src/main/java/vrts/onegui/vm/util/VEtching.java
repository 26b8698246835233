/*
 * Holds two serializable constants, OUT and IN, told apart by a final boolean. readResolve maps a
 * deserialized object back onto one of them, so identity checks stay valid.
 */
package vrts.onegui.vm.util;

import java.io.Serializable;

public class VEtching implements Serializable {
    
    private static final long serialVersionUID = 1;

    public final static VEtching OUT = new VEtching(true);
    public final static VEtching IN = new VEtching(false);

    private final boolean out;

    public String toString() {
	String retVal;
	// Any object that is not OUT prints as IN.
	if (this == OUT) {
	    retVal = getClass().getName() + "=OUT";
	} else {
	    retVal = getClass().getName() + "=IN";
	}
	return retVal;
    }

    // A deserialized copy is replaced by the constant it was written from.
    private Object readResolve() {
	return out ? OUT : IN;
    }

    private VEtching(boolean out) {
	this.out = out;
    }
}
