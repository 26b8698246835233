package vrts.vxvm.ce.gui.widgets;

import java.util.Vector;

/**
 * What the activation mode dialog needs of the page that opens it: it hands the chosen mode back.
 */
public interface ActivateDGImplementer {

	void setActivationMode(String mode);

	String getNewDGName();

	Vector getDGList();
}
