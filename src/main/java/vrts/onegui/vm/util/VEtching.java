package vrts.onegui.vm.util;

import java.io.Serializable;

public class VEtching implements Serializable {
    
    private static final long serialVersionUID = 1;

    public final static VEtching OUT = new VEtching();
    public final static VEtching IN = new VEtching();

    public String toString() {
	String retVal;
	// Identity check: any instance other than OUT prints as IN.
	if (this == OUT) {
	    retVal = getClass().getName() + "=OUT";
	} else {
	    retVal = getClass().getName() + "=IN";
	}
	return retVal;
    }

    /**
     * Private constructor keeps OUT and IN the only instances created in this class.
     */
    private VEtching() {
	// nothing
    }
}
