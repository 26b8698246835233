package vrts.util.exceptions;

/**
 * Thrown when an object wrapper is built on a server object of another type.
 */
public class InvalidTypeException extends Exception {

	public InvalidTypeException() {
	}
}
