package vrts.onegui.util;

/**
 * Argument checks.
 */
public class Assert {

	/** @throws IllegalArgumentException when o is null */
	public static void notNull(Object o) {
		if (o == null) {
			throw new IllegalArgumentException("null argument");
		}
	}

	private Assert() {
	}
}
