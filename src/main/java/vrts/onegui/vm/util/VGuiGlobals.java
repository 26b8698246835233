package vrts.onegui.vm.util;

import java.awt.Insets;

import javax.swing.UIManager;

import vrts.common.preferences.VHashMap;

/**
 * Values shared by the whole library: the user preferences and the insets its layouts use. An
 * insets_a_b_c_d constant is new Insets(a, b, c, d). The Insets objects are shared and must never
 * be changed.
 */
public class VGuiGlobals {

	/**
	 * The user preferences, filled at class load with every preference the library reads: the
	 * Booleans showDialogInfoPanel, disableActionOnApply, gainFocusSelectAll and showToolbar, the
	 * Colors background, foreground, selectionColor, selectionForegroundColor and cellBackground,
	 * and the Fonts systemFont and userFont (colours and fonts from the look and feel).
	 */
	public static final VHashMap vup = new VHashMap();

	public static final Insets dialogInsets = new Insets(10, 10, 10, 10);
	public static final Insets generalInfoDialogInsets = new Insets(0, 10, 10, 10);
	public static final Insets textFieldInsets = new Insets(1, 2, 1, 2);
	public static final Insets emptyInsets = new Insets(0, 0, 0, 0);
	public static final Insets insets_5_0_0_0 = new Insets(5, 0, 0, 0);
	public static final Insets insets_0_5_0_5 = new Insets(0, 5, 0, 5);
	public static final Insets insets_0_4_0_0 = new Insets(0, 4, 0, 0);
	public static final Insets insets_0_8_0_0 = new Insets(0, 8, 0, 0);
	public static final Insets insets_0_5_0_0 = new Insets(0, 5, 0, 0);
	public static final Insets insets_0_0_10_0 = new Insets(0, 0, 10, 0);
	public static final Insets insets_0_2_0_0 = new Insets(0, 2, 0, 0);
	public static final Insets insets_5_0_5_0 = new Insets(5, 0, 5, 0);

	static {
		vup.put("showDialogInfoPanel", Boolean.TRUE);
		vup.put("disableActionOnApply", Boolean.FALSE);
		vup.put("gainFocusSelectAll", Boolean.TRUE);
		vup.put("showToolbar", Boolean.TRUE);
		vup.put("background", UIManager.getColor("Panel.background"));
		vup.put("foreground", UIManager.getColor("Label.foreground"));
		vup.put("selectionColor", UIManager.getColor("List.selectionBackground"));
		vup.put("selectionForegroundColor", UIManager.getColor("List.selectionForeground"));
		vup.put("cellBackground", UIManager.getColor("List.background"));
		vup.put("systemFont", UIManager.getFont("Label.font"));
		vup.put("userFont", UIManager.getFont("TextField.font"));
	}

	private VGuiGlobals() {
	}
}
