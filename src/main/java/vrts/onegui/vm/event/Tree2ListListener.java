package vrts.onegui.vm.event;

import java.util.EventListener;

/**
 * Hears a two-pane picker's list becoming empty or non-empty.
 */
public interface Tree2ListListener extends EventListener {

	void listChanged(Tree2ListEvent event);
}
