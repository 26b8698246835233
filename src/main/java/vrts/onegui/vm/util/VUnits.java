package vrts.onegui.vm.util;

import vrts.common.preferences.VHashMap;
import vrts.onegui.vm.event.VUnitsEvent;

/**
 * Represents a type safe enumeration of the avilable units for
 * display.
 */
public class VUnits {
    /**
     * Instances are compared by identity. BAD marks an unknown unit and has no name in
     * convertToString and no token in convertToByte.
     */
    public static final VUnits BAD = new VUnits();
    public static final VUnits SECTORS = new VUnits();
    public static final VUnits KILOBYTES = new VUnits();
    public static final VUnits MEGABYTES = new VUnits();
    public static final VUnits GIGABYTES = new VUnits();
    public static final VUnits TERABYTES = new VUnits();
    public static final VUnits BESTCHOICE = new VUnits();

    /**
     * Private constructor.
     */
    private VUnits() {}

    /**
     * Converts a unit string to the corresponding VUnits type.
     * @param units The name of the units.
     * @return The corresponding VUnits instance, or BAD if unknown.
     */
    public static VUnits convertFromString(String units) {
	// Matching ignores case, so the upper-case names from convertToString read back to the same
	// instance. units must not be null.
	VUnits res = BAD;
	String lc = units.toLowerCase();
	if (lc.equals("sectors")) {
	    res = SECTORS;
	} else if (lc.equals("kilobytes")) {
	    res = KILOBYTES;
	} else if (lc.equals("megabytes")) {
	    res = MEGABYTES;
	} else if (lc.equals("gigabytes")) {
	    res = GIGABYTES;
	} else if (lc.equals("terabytes")) {
	    res = TERABYTES;
	} else if (lc.equals("bestchoice")) {
	    res = BESTCHOICE;
	}
	return res;
    }

    /**
     * Converts a VUnits instances to a string.
     */
    public String convertToString() {
	// BAD has no name here and yields null, so it cannot round-trip through convertFromString.
	String res = null;
	if (this == SECTORS) {
	    res = "SECTORS";
	} else if (this == KILOBYTES) {
	    res = "KILOBYTES";
	} else if (this == MEGABYTES) {
	    res = "MEGABYTES";
	} else if (this == GIGABYTES) {
	    res = "GIGABYTES";
	} else if (this == TERABYTES) {
	    res = "TERABYTES";
	} else if (this == BESTCHOICE) {
	    res = "BESTCHOICE";
	}
	return res;
    }

    /**
     * Returns a printable version of a VUnits instance.
     * @return A printable version of a VUnits instance.
     */
    public String toString() {
	StringBuffer output = new StringBuffer();
	output.append(this.getClass().getName());
	if (this == SECTORS) {
	    output.append("=SECTORS");
	} else if (this == KILOBYTES) {
	    output.append("=KILOBYTES");
	} else if (this == MEGABYTES) {
	    output.append("=MEGABYTES");
	} else if (this == GIGABYTES) {
	    output.append("=GIGABYTES");
	} else if (this == TERABYTES) {
	    output.append("=TERABYTES");
	} else if (this == BESTCHOICE) {
	    output.append("=BESTCHOICE");
	} else {
	    output.append("=BAD");
	}
	return output.toString();
    }

    /**
     * Sets a unit type instance into the preferences and
     * informs all listeners.
     * @param map      The main preferences map.
     * @param src      The source of the event.
     * @param key      The key for the object in the map.
     * @param newUnits The new value for the object.
     */
    public static void setUnitsPreference(VHashMap map, Object src,
	    String key, VUnits newUnits) {
	// The old value is read before the put so the event carries the previous value. This throws
	// IllegalArgumentException if key has neither a value nor a default yet.
	VUnits oldUnits = getUnitsPreference(map, key);
	map.put(key, newUnits);
	map.firePreferenceChanged(new VUnitsEvent(src, key, oldUnits, newUnits));
    }

    /**
     * Fetches a unit type preference instance from a preference
     * map. If one isn't found, the default is put into the
     * defaults of the preference map and returned.
     * @param map			The preference map.
     * @param key			The name of the object to fetch.
     * @param defaultValue	The default value for the object.
     * @return					The object from the map.
     */
    public static VUnits getUnitsPreference(VHashMap map, String key, 
	    VUnits defaultValue) {
	// A stored value that is not a VUnits raises ClassCastException.
	VUnits result = (VUnits) map.get(key);

	// If result is null, put the default into the map defaults.
	if (result == null) {
	    // The default goes into the map's defaults, so the two-argument overload finds it
	    // afterwards.
	    map.getDefaults().put(key, defaultValue);
	    result = defaultValue;
	}
	return result;
    }

    /**
     * Fetches a unit type instance from a preference map,
     * falling back to the map's defaults.
     * @param map   The preference map.
     * @param key   The name of the object to fetch.
     * @return      A VUnits instance from the preference map.
     */
    public static VUnits getUnitsPreference(VHashMap map, String key) {
	VUnits result = (VUnits) map.get(key);
	if (result == null)
	    result = (VUnits) map.getDefaults().get(key);
	if (result == null) {
	    throw new IllegalArgumentException("Value for " + key +
		    " not found.");
	}
	return result;
    }

    /**
     * Converts a VUnits instances to a byte.
     */
    public byte convertToByte() {
	// Tokens 0 to 5 must stay aligned with convertFromByte and byteToString. BAD becomes -1.
	int token = -1;
	if (this == SECTORS) {
	    token = 0;
	} else if (this == KILOBYTES) {
	    token = 1;
	} else if (this == MEGABYTES) {
	    token = 2;
	} else if (this == GIGABYTES) {
	    token = 3;
	} else if (this == TERABYTES) {
	    token = 4;
	} else if (this == BESTCHOICE) {
	    token = 5;
	}
	return (byte) token;
    }

    /**
     * Converts a byte to a VUnits instance.
     */
    public static VUnits convertFromByte(byte token) {
	// Any token outside 0 to 5, including -1, maps to BAD.
	VUnits res = BAD;
	if (token == 0) {
	    res = SECTORS;
	} else if (token == 1) {
	    res = KILOBYTES;
	} else if (token == 2) {
	    res = MEGABYTES;
	} else if (token == 3) {
	    res = GIGABYTES;
	} else if (token == 4) {
	    res = TERABYTES;
	} else if (token == 5) {
	    res = BESTCHOICE;
	}
	return res;
    }
    
    /**
     * Converts a byte token to the name of the units.
     */
    public static String byteToString(byte token) {
	String res = "BAD";
	if (token == 0) {
	    res = "SECTORS";
	} else if (token == 1) {
	    res = "KILOBYTES";
	} else if (token == 2) {
	    res = "MEGABYTES";
	} else if (token == 3) {
	    res = "GIGABYTES";
	} else if (token == 4) {
	    res = "TERABYTES";
	} else if (token == 5) {
	    res = "BESTCHOICE";
	}
	return res;
    }
}
