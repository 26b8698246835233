package vrts.onegui.vm.util;

/**
 *  This classes maintains fill values and states.
 *  The constants defined in this class are referenced by other classes.
 */
public class VFill {
    /**
     *  BAD is a constant representing an undefined fill number
     */
    public final static VFill BAD = new VFill();
    /**
     *  BOTH is a constant representing fill in both horizontal 
     *  and vertical dimensions
     */
    public final static VFill BOTH = new VFill();
    /**
     *  HORIZONTAL is a constant representing fill in the horizontal
     *  dimension
     */
    public final static VFill HORIZONTAL = new VFill();
    /**
     *  VERTICAL is a constant representing fill in the vertical
     *  dimension
     */
    public final static VFill VERTICAL = new VFill();
    /**
     *  NONE is a constant representing no fill in either
     *  dimension
     */
    public final static VFill NONE = new VFill();

    /**
     *  This method takes a fill value "string" and returns
     *  the object representing it
     *  @return The VFill object
     */
    public static VFill convertFromString(String name) {
	// Matching is exact: only all-upper or all-lower names are accepted. Mixed case, "BAD" and
	// anything else return BAD, and a null name throws NullPointerException.
	VFill retval = VFill.BAD;

	// Checks for valid "BOTH" names
	if (name.equals("BOTH")
		|| name.equals("both")) {
	
	    retval = VFill.BOTH;
	}

	// Checks for valid "NONE" names
	else if (name.equals("NONE")
		|| name.equals("none")) {

	    retval = VFill.NONE;
	}

	// Checks for valid "VERTICAL" names
	else if (name.equals("VERTICAL")
		|| name.equals("vertical")) {
	
	    retval = VFill.VERTICAL;
	} 

	// Checks for valid "HORIZONTAL" names
	else if (name.equals("HORIZONTAL")
		|| name.equals("horizontal")) {

	    retval = VFill.HORIZONTAL;
	}

	return retval;
    }

    /**
     *  This method returns a string containing the enum name
     *  of the fill type.  Null is returned on error.
     *  @return The enum name
     */
    public static String convertToString(VFill cons) {
	// Null input leaves null. The upper-case results feed back through convertFromString; "BAD"
	// comes back as BAD only because it is that method's fallback.
	String retval = null;

	if (cons == VFill.NONE) {
	    retval = "NONE";
	} else if (cons == VFill.BOTH) {
	    retval = "BOTH";
	} else if (cons == VFill.HORIZONTAL) {
	    retval = "HORIZONTAL";
	} else if (cons == VFill.VERTICAL) {
	    retval = "VERTICAL";
	} else if (cons == VFill.BAD) {
	    retval = "BAD";
	} 
	return retval;
    }


    /**
     *  This method returns the class name followed by the fill name.
     *  @return The class name value as a String
     */
    public String toString() {
	String retStr = new String();
	if(this == VFill.BOTH) {
	    retStr = getClass().getName() + "=BOTH";
	} else if (this == VFill.NONE) {
	    retStr = getClass().getName() + "=NONE";
	} else if (this == VFill.HORIZONTAL) {
	    retStr = getClass().getName() + "=HORIZONTAL";
	} else if (this == VFill.VERTICAL) {
	    retStr = getClass().getName() + "=VERTICAL";
	} else if (this == VFill.BAD) {
	    retStr = getClass().getName() + "=BAD";
	} 

	return retStr;
    }
    
    /**
     * Private constructor keeps the five constants as the only instances, so == comparison is
     * enough.
     */
    private VFill(){
	// nothing
    }
}
