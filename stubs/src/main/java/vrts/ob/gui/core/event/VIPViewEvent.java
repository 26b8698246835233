/*
 * Stand-in for the console's view event (host code, not part of this project).
 */
package vrts.ob.gui.core.event;

import java.util.EventObject;

import vrts.ob.gui.core.IView;

public class VIPViewEvent extends EventObject {

	public VIPViewEvent(IView view) {
		super(view);
	}

	/** The view the console has shown. */
	public IView getView() {
		return (IView) getSource();
	}
}
