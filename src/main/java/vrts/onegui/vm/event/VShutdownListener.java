package vrts.onegui.vm.event;

import java.util.EventListener;

/**
 * Hears the application's shutdown, through VDialogRegistry.
 */
public interface VShutdownListener extends EventListener {

	void shutdown(VShutdownEvent event);
}
