package vrts.onegui.vm.dialogs;

import java.awt.Component;

import javax.swing.JPanel;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.onegui.vm.util.VUpdatePreferences;

/**
 * The optional detail part of a VDialog, shown under its "Options" title. Preference changes go on
 * to the direct children that follow them.
 */
public class VDetailPanel extends JPanel implements VUpdatePreferences {

	private static final long serialVersionUID = 1L;

	public void updatePreferences(PreferenceEvent event) {
		for (int i = 0; i < getComponentCount(); i++) {
			Component c = getComponent(i);
			if (c instanceof VUpdatePreferences) {
				((VUpdatePreferences) c).updatePreferences(event);
			}
		}
	}
}
