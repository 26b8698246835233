package vrts.common.util;

/**
 * String conversions.
 */
public class VStringUtil {

	/** True only for "true", in any case; null gives false. */
	public static boolean stringToBoolean(String s) {
		return Boolean.valueOf(s).booleanValue();
	}

	public static String intToString(int i) {
		return Integer.toString(i);
	}

	/** @throws NumberFormatException when s is no integer */
	public static int stringToInt(String s) {
		return Integer.parseInt(s);
	}

	private VStringUtil() {
	}
}
