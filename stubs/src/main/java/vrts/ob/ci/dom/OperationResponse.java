/*
 * Stand-in for the object-bus client's answer to an operation request (host code, not part of this project).
 */
package vrts.ob.ci.dom;

public class OperationResponse {

	private final int result;
	private final PropertySet propertySet;

	public OperationResponse(int result, PropertySet propertySet) {
		this.result = result;
		this.propertySet = propertySet;
	}

	/** 0 for success. */
	public int getResult() {
		return result;
	}

	public PropertySet getPropertySet() {
		return propertySet;
	}
}
