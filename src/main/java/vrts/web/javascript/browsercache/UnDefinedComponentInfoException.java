package vrts.web.javascript.browsercache;

/**
 * Thrown when data is added for a primary that was not defined, or for a field that is not among
 * its dependants.
 */
public class UnDefinedComponentInfoException extends Exception {
	public UnDefinedComponentInfoException(String message) {
		super(message);
	}
}
