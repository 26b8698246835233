package vrts.onegui.vm.util;

import vrts.common.preferences.VHashMap;
import vrts.onegui.vm.event.VAlignmentEvent;

/**
 *  This classes maintains alignment values and states.
 *  The constants defined in this class are referenced by other classes.
 */
public class VAlignment {

    /**
     *  UNKOWN is a constant representing a value not by this
     *  class
     */
    public final static VAlignment UNKNOWN = new VAlignment();

    /**
     *  BEST_MATCH is a constant that says to choose the best
     *  match.
     */
    public final static VAlignment BEST_MATCH = new VAlignment();

    /**
     *  ALIGNMENT_LEFT is a constant that represents
     *  left alignment.
     */
    public final static VAlignment ALIGNMENT_LEFT = new VAlignment();

    /**
     *  ALIGNMENT_CENTER is a constant that represents
     *  center alignment.
     */
    public final static VAlignment ALIGNMENT_CENTER = new VAlignment();

    /**
     *  ALIGNMENT_RIGHT is a constant that represents
     *  right alignment.
     */
    public final static VAlignment ALIGNMENT_RIGHT = new VAlignment();

    /**
     *  ALIGNMENT_TOP_LEFT is a constant that represents
     *  top left alignment.
     */
    public final static VAlignment ALIGNMENT_TOP_LEFT = new VAlignment();

    /**
     *  ALIGNMENT_TOP_CENTER is a constant that represents
     *  top center alignment.
     */
    public final static VAlignment ALIGNMENT_TOP_CENTER = new VAlignment();

    /**
     *  ALIGNMENT_TOP_RIGHT is a constant that represents
     *  top right alignment.
     */
    public final static VAlignment ALIGNMENT_TOP_RIGHT = new VAlignment();

    /**
     *  ALIGNMENT_BOTTOM_LEFT is a constant that represents
     *  bottom left alignment.
     */
    public final static VAlignment ALIGNMENT_BOTTOM_LEFT = new VAlignment();

    /**
     *  ALIGNMENT_BOTTOM_CENTER is a constant that represents
     *  bottom center alignment.
     */
    public final static VAlignment ALIGNMENT_BOTTOM_CENTER = new VAlignment();

    /**
     *  ALIGNMENT_BOTTOM_RIGHT is a constant that represents
     *  bottom right alignment.
     */
    public final static VAlignment ALIGNMENT_BOTTOM_RIGHT = new VAlignment();

    /**
     *  This method prints the text name associated
     *  with the alignment value.
     *  @return The class name value as a String
     */
    public String toString() {
	String retVal;
	// Names carry the class prefix, e.g. "vrts.onegui.vm.util.VAlignment=ALIGNMENT_LEFT". Only
	// UNKNOWN falls through to the bare "UNKNOWN".
	if (this == ALIGNMENT_LEFT) {
	    retVal = getClass().getName() + "=ALIGNMENT_LEFT";
	} else if (this == ALIGNMENT_CENTER) {
	    retVal = getClass().getName() + "=ALIGNMENT_CENTER";
	} else if (this == ALIGNMENT_RIGHT) {
	    retVal = getClass().getName() + "=ALIGNMENT_RIGHT";
	} else if (this == ALIGNMENT_TOP_LEFT) {
	    retVal = getClass().getName() + "=ALIGNMENT_TOP_LEFT";
	} else if (this == ALIGNMENT_TOP_CENTER) {
	    retVal = getClass().getName() + "=ALIGNMENT_TOP_CENTER";
	} else if (this == ALIGNMENT_TOP_RIGHT) {
	    retVal = getClass().getName() + "=ALIGNMENT_TOP_RIGHT";
	} else if (this == ALIGNMENT_BOTTOM_LEFT) {
	    retVal = getClass().getName() + "=ALIGNMENT_BOTTOM_LEFT";
	} else if (this == ALIGNMENT_BOTTOM_CENTER) {
	    retVal = getClass().getName() + "=ALIGNMENT_BOTTOM_CENTER";
	} else if (this == ALIGNMENT_BOTTOM_RIGHT) {
	    retVal = getClass().getName() + "=ALIGNMENT_BOTTOM_RIGHT";
        } else if (this == BEST_MATCH) {
            retVal = getClass().getName() + "=BEST_MATCH";
	} else {
	    retVal = "UNKNOWN";
	}
	return retVal;
    }

    /**
     *  This method prints the name associated
     *  with the alignment value, without including the
     *  class name.
     *  @return The alignment name as a String
     */
    public String convertToString() {
	String retVal;
	// These bare names are the form setAlignmentPreference stores, and convertFromString accepts
	// each of them back.
	if (this == ALIGNMENT_LEFT) {
	    retVal = "ALIGNMENT_LEFT";
	} else if (this == ALIGNMENT_CENTER) {
	    retVal = "ALIGNMENT_CENTER";
	} else if (this == ALIGNMENT_RIGHT) {
	    retVal = "ALIGNMENT_RIGHT";
	} else if (this == ALIGNMENT_TOP_LEFT) {
	    retVal = "ALIGNMENT_TOP_LEFT";
	} else if (this == ALIGNMENT_TOP_CENTER) {
	    retVal = "ALIGNMENT_TOP_CENTER";
	} else if (this == ALIGNMENT_TOP_RIGHT) {
	    retVal = "ALIGNMENT_TOP_RIGHT";
	} else if (this == ALIGNMENT_BOTTOM_LEFT) {
	    retVal = "ALIGNMENT_BOTTOM_LEFT";
	} else if (this == ALIGNMENT_BOTTOM_CENTER) {
	    retVal = "ALIGNMENT_BOTTOM_CENTER";
	} else if (this == ALIGNMENT_BOTTOM_RIGHT) {
	    retVal = "ALIGNMENT_BOTTOM_RIGHT";
        } else if (this == BEST_MATCH) {
            retVal = "BEST_MATCH";
	} else {
	    retVal = "UNKNOWN";
	}
	return retVal;
    }

    /**
     *  This method returns the alignment value associated with
     *  the passed string.  If the string cannot be converted,
     *  UNKNOWN is returned.
     *  @param s The string to convert
     *  @return The alignment value associated with the passed string.
     *  Returns UNKNOWN on error.
     */
    public static VAlignment convertFromString(String s) {
	// Anything unmatched, including mixed case such as "Left" or "UNKNOWN" itself, yields UNKNOWN.
	// A null string throws NullPointerException.
	VAlignment retval = VAlignment.UNKNOWN;

        // Each alignment accepts four spellings: with or without the ALIGNMENT_ prefix, in all
        // upper or all lower case.
        if (s.equals("ALIGNMENT_LEFT") || s.equals("LEFT")
                || s.equals("alignment_left") || s.equals("left")) {
	    retval = VAlignment.ALIGNMENT_LEFT;
	} else if (s.equals("ALIGNMENT_CENTER") || s.equals("CENTER")
                || s.equals("alignment_center") || s.equals("center")) {
	    retval = VAlignment.ALIGNMENT_CENTER;
	} else if (s.equals("ALIGNMENT_RIGHT") || s.equals("RIGHT")
                || s.equals("alignment_right") || s.equals("right")) {
	    retval = VAlignment.ALIGNMENT_RIGHT;
	} else if (s.equals("ALIGNMENT_TOP_LEFT") || s.equals("TOP_LEFT")
                || s.equals("alignment_top_left") || s.equals("top_left")) {
	    retval = VAlignment.ALIGNMENT_TOP_LEFT;
	} else if (s.equals("ALIGNMENT_TOP_CENTER") || s.equals("TOP_CENTER")
                || s.equals("alignment_top_center") || s.equals("top_center")) {
	    retval = VAlignment.ALIGNMENT_TOP_CENTER;
	} else if (s.equals("ALIGNMENT_TOP_RIGHT") || s.equals("TOP_RIGHT")
                || s.equals("alignment_top_right") || s.equals("top_right")) {
	    retval = VAlignment.ALIGNMENT_TOP_RIGHT;
	} else if (s.equals("ALIGNMENT_BOTTOM_LEFT") || s.equals("BOTTOM_LEFT")
                || s.equals("alignment_bottom_left") || s.equals("bottom_left")) {
	    retval = VAlignment.ALIGNMENT_BOTTOM_LEFT;
	} else if (s.equals("ALIGNMENT_BOTTOM_CENTER") || s.equals("BOTTOM_CENTER")
                || s.equals("alignment_bottom_center") || s.equals("bottom_center")) {
	    retval = VAlignment.ALIGNMENT_BOTTOM_CENTER;
	} else if (s.equals("ALIGNMENT_BOTTOM_RIGHT") || s.equals("BOTTOM_RIGHT")
                || s.equals("alignment_bottom_right") || s.equals("bottom_right")) {
	    retval = VAlignment.ALIGNMENT_BOTTOM_RIGHT;
        } else if (s.equals("BEST_MATCH") || s.equals("best_match")) {
            retval = VAlignment.BEST_MATCH;
	}
	return retval;
    }

    /**
     *  Sets the alignment preference associated with the key to the alignment value.
     *  The preference is stored as a string, but fired as an alignment event.
     *  @param h The hashmap to store the preference in
     *  @param parent The source of the event
     *  @param key The preference key to set the preference to
     *  @param val The value to set the alignment of the preference to
     */
    public static void setAlignmentPreference(VHashMap h, Object parent, String key, VAlignment val) {
	// Read before the put so the event carries the previous value. This overload throws
	// IllegalArgumentException when the key has neither a value nor a default, so in that case
	// nothing is stored and no event fires.
	VAlignment oldVAlignmentValue = getAlignmentPreference(h, key);
	// ALIGNMENT_TOP_LEFT is stored as "ALIGNMENT_TOP_LEFT", not in toString's class-prefixed form.
	h.put(key, val.convertToString());
	VAlignmentEvent event = new VAlignmentEvent(parent, key, oldVAlignmentValue, val);
	// Listeners are notified only after the map already holds the new value.
	h.firePreferenceChanged(event);
    }

    /**
     *  Gets the alignment preference associated with the key, and returns
     *  the associated alignment value.  If the value is not found, the
     *  default value is stored in the defaults and returned.
     *  @param h The hashmap to get the value from
     *  @param key The preference key to get the alignment string from
     *  @param defValue The default value to return if not found
     */
    public static VAlignment getAlignmentPreference(VHashMap h, String key, VAlignment defValue) {
	// Only the main map is read here. A miss writes defValue into the defaults, replacing any
	// earlier default, so the two-argument overload later finds it there.
	String s = (String) h.get(key);
	if (s == null) {
	    h.getDefaults().put(key, defValue.convertToString());
	    return defValue;
	} else {
	    // An unrecognised stored string gives UNKNOWN, not defValue.
	    return convertFromString(s);
	}
    }

    /**
     *  Gets the alignment preference associated with the key, and returns
     *  the associated alignment value.  If the value does not exist in
     *  either the hashtable or the defaults, an exception is generated.
     *  @param h The hashmap to get the value from
     *  @param key The preference key to get the value from
     */
    public static VAlignment getAlignmentPreference(VHashMap h, String key) {
	// The main map wins; the defaults are consulted only when it has no entry for the key.
	String s = (String) h.get(key);
	if (s == null) {
	    s = (String) h.getDefaults().get(key);
        }
	if (s == null) {
	    throw new IllegalArgumentException("Value for " + key + " not found.");
        }
	return convertFromString(s);
    }

    /**
     * Private constructor: the public constants are the only instances, so every comparison in
     * this class uses identity (==).
     */
    private VAlignment() {
	// nothing
    }

}
