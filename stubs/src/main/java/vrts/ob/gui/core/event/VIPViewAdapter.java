/*
 * Stand-in for the console's view-listener adapter (host code, not part of this project).
 * An extension hands the console a subclass; the console calls viewShown after showing a view.
 */
package vrts.ob.gui.core.event;

public class VIPViewAdapter {

	public VIPViewAdapter() {
	}

	/** Called after the console has shown a view; the adapter itself does nothing. */
	public void viewShown(VIPViewEvent event) {
	}
}
