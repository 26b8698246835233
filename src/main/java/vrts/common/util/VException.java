package vrts.common.util;

import vrts.util.resource.VLocalizedResource;

/**
 * An exception whose message is the key of a localized text.
 */
public class VException extends Exception {

	private static final long serialVersionUID = 1L;

	public VException() {
	}

	/** @param key the resource key of the message */
	public VException(String key) {
		super(key);
	}

	/** The message localized with the given resource, or null when the exception has no key. */
	public String getMessage(VLocalizedResource resource) {
		return getMessage() == null ? null : resource.getText(getMessage());
	}
}
