package vrts.onegui.vm.widgets;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import vrts.common.preferences.event.PreferenceEvent;
import vrts.common.ui.VPanel;
import vrts.onegui.vm.util.VAction;
import vrts.onegui.vm.util.VButtonAction;
import vrts.onegui.vm.util.VUpdatePreferences;
import vrts.onegui.vm.util.VoConstants;

/**
 * The row of buttons at the foot of a dialog. A pressed button calls buttonAction on the handler
 * set for it, with the button's VAction. The default button is the one Enter activates.
 */
public class VActionPanel extends VPanel implements VUpdatePreferences, ActionListener {

	private static final long serialVersionUID = 1L;

	/** The buttons shown, by their VAction. */
	private final Map buttons = new HashMap();

	/** The handlers, by VAction. */
	private final Map handlers = new HashMap();

	private VAction defaultAction = null;

	/**
	 * Shows, right-aligned and in this order, the buttons whose flag is set: OK, Apply, Reset,
	 * Cancel, Exit and Help. (true, false, false, true, false, false) gives OK and Cancel.
	 */
	public VActionPanel(boolean ok, boolean apply, boolean reset, boolean cancel, boolean exit, boolean help) {
		super(new FlowLayout(FlowLayout.RIGHT));
		addButton(ok, VAction.OK, "OK_BUTTON");
		addButton(apply, VAction.APPLY, "APPLY_BUTTON");
		addButton(reset, VAction.RESET, "RESET_BUTTON");
		addButton(cancel, VAction.CANCEL, "CANCEL_BUTTON");
		addButton(exit, VAction.EXIT, "EXIT_BUTTON");
		addButton(help, VAction.HELP, "HELP_BUTTON");
	}

	private void addButton(boolean show, VAction action, String key) {
		if (show) {
			VButton button = new VButton(VoConstants.guiLocalizedResource.getText(key));
			button.addActionListener(this);
			buttons.put(action, button);
			add(button);
		}
	}

	/** True when the panel has the button of this action. */
	public boolean isShowing(VAction action) {
		return buttons.containsKey(action);
	}

	public void setOkAction(VButtonAction handler) {
		handlers.put(VAction.OK, handler);
	}

	public void setCancelAction(VButtonAction handler) {
		handlers.put(VAction.CANCEL, handler);
	}

	public void setApplyAction(VButtonAction handler) {
		handlers.put(VAction.APPLY, handler);
	}

	public void setResetAction(VButtonAction handler) {
		handlers.put(VAction.RESET, handler);
	}

	public void setYesAction(VButtonAction handler) {
		handlers.put(VAction.YES, handler);
	}

	public void setYesToAllAction(VButtonAction handler) {
		handlers.put(VAction.YESTOALL, handler);
	}

	public void setNoAction(VButtonAction handler) {
		handlers.put(VAction.NO, handler);
	}

	public void setPrintAction(VButtonAction handler) {
		handlers.put(VAction.PRINT, handler);
	}

	public void setExitAction(VButtonAction handler) {
		handlers.put(VAction.EXIT, handler);
	}

	public void setHelpAction(VButtonAction handler) {
		handlers.put(VAction.HELP, handler);
	}

	public void actionPerformed(ActionEvent e) {
		for (Iterator it = buttons.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			VButtonAction handler = (VButtonAction) handlers.get(entry.getKey());
			if (entry.getValue() == e.getSource() && handler != null) {
				handler.buttonAction(e, (VAction) entry.getKey());
				return;
			}
		}
	}

	public void setDefaultButton(VAction action) {
		defaultAction = action;
	}

	/** Clicks the default button, if it is shown and enabled. */
	public void activateDefault() {
		click(defaultAction);
	}

	/** Clicks the Cancel button, if it is shown and enabled. */
	public void activateCancel() {
		click(VAction.CANCEL);
	}

	public void returnFocusToDefault() {
		VButton button = (VButton) buttons.get(defaultAction);
		if (button != null) {
			button.requestFocusInWindow();
		}
	}

	private void click(VAction action) {
		VButton button = (VButton) buttons.get(action);
		if (button != null) {
			button.doClick();
		}
	}

	public void okEnabled(boolean enabled) {
		setButtonEnabled(VAction.OK, enabled);
	}

	public void applyEnabled(boolean enabled) {
		setButtonEnabled(VAction.APPLY, enabled);
	}

	public void resetEnabled(boolean enabled) {
		setButtonEnabled(VAction.RESET, enabled);
	}

	public void cancelEnabled(boolean enabled) {
		setButtonEnabled(VAction.CANCEL, enabled);
	}

	public void exitEnabled(boolean enabled) {
		setButtonEnabled(VAction.EXIT, enabled);
	}

	private void setButtonEnabled(VAction action, boolean enabled) {
		VButton button = (VButton) buttons.get(action);
		if (button != null) {
			button.setEnabled(enabled);
		}
	}

	/** The user changed something: Apply and Reset become usable. */
	public void setChangedNotify() {
		applyEnabled(true);
		resetEnabled(true);
	}

	/** The buttons follow the preference change. */
	public void updatePreferences(PreferenceEvent event) {
		for (Iterator it = buttons.values().iterator(); it.hasNext();) {
			((VButton) it.next()).updatePreferences(event);
		}
	}
}
