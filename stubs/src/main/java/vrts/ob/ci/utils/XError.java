/*
 * Stand-in for the object-bus client's error (host code, not part of this project).
 */
package vrts.ob.ci.utils;

import java.util.Vector;

public class XError extends Exception {

	private final String hexErrorCode;
	private final Vector errorParameters;

	/** errorParameters: element 0 is the failed OperationResponse. */
	public XError(String hexErrorCode, Vector errorParameters) {
		super(hexErrorCode);
		this.hexErrorCode = hexErrorCode;
		this.errorParameters = errorParameters;
	}

	public Vector getErrorParameters() {
		return errorParameters;
	}

	public String getHexErrorCodeString() {
		return hexErrorCode;
	}
}
