package vrts.onegui.vm.util;

import java.awt.event.ActionEvent;

/**
 * Handles the buttons of a VActionPanel.
 */
public interface VButtonAction {

	/** @param action which button was pressed */
	void buttonAction(ActionEvent event, VAction action);
}
