package vrts.onegui.vm.util;

import vrts.common.preferences.VHashMap;
import vrts.common.util.VStringUtil;
import vrts.onegui.vm.event.VPrecisionEvent;

/**
 * Holds one precision value. Instances serve as the before and after values of a VPrecisionEvent.
 */
public class VPrecision {

    int precision;

    public VPrecision(int precision) {
        this.precision = precision;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    /**
     * Convenience method used to update the preference map with
     * the proper new precision setting, and to fire configuration event.
     */
    public static void setPrecisionPreference(VHashMap preferences, Object sender, String key, int precision) {

	// The old value is read before the put so the event carries both values. It throws
	// IllegalArgumentException when neither the preferences nor their defaults hold key.
	int precisionBefore = getPrecisionPreference(preferences, key);
        preferences.put(key,VStringUtil.intToString(precision));
	VPrecision before = new VPrecision(precisionBefore);
        VPrecision after = new VPrecision(precision);
	preferences.firePreferenceChanged(new VPrecisionEvent(sender,
	    key, before, after));
    }

    /**
     * If the user preference does not exits, do not fail. Instead
     * return the supplied default value and record it in the users'
     * default preferences.
     */
    public static int getPrecisionPreference(VHashMap preferences, String key,
                                            int defaultValue)
                                            throws NumberFormatException {
        String s = (String)preferences.get(key);
        if (s == null) {
            // Recording the default lets later two-argument lookups find the key through
            // getDefaults.
            preferences.getDefaults().put(key, VStringUtil.intToString(defaultValue));
            return defaultValue;
        } else {
            return VStringUtil.stringToInt(s);
        }
    }

    /**
     * If the user preference does not exits, but the default does, then
     *   return the default.
     * If the default does not exits, then its broken.
     */
    public static int getPrecisionPreference(VHashMap preferences, String key)
                                            throws NumberFormatException {
        String s = (String)preferences.get(key);
        if (s == null) {
            s = (String)preferences.getDefaults().get(key);
        }
        if (s == null) {
            throw new IllegalArgumentException("Value for "+ key +" not found.");
        }
        return VStringUtil.stringToInt(s);
    }

    private VPrecision() { }
}
