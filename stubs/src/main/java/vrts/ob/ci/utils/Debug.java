/*
 * Stand-in for the object-bus client's debug log (host code, not part of this project).
 * Writes to standard error when the system property "vrts.debug" is true.
 */
package vrts.ob.ci.utils;

public class Debug {

	private static final boolean ON = Boolean.getBoolean("vrts.debug");

	public static void write(Object source, String message) {
		if (ON) {
			System.err.println(name(source) + ": " + message);
		}
	}

	public static void write(Object source, Throwable e) {
		if (ON) {
			System.err.println(name(source) + ": " + e);
		}
	}

	private static String name(Object source) {
		return source == null ? "" : source instanceof String ? (String) source : source.getClass().getName();
	}
}
