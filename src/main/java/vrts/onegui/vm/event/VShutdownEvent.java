package vrts.onegui.vm.event;

import java.util.EventObject;

/**
 * Announces that the application shuts down; windows that hear it close.
 */
public class VShutdownEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public VShutdownEvent(Object source) {
		super(source);
	}
}
