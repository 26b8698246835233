package vrts.onegui.vm.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Standard message and question boxes. The confirmation and question boxes answer YES (30000)
 * for Yes or OK, NO for No and CANCEL for Cancel or a closed box. The help flags offer no Help
 * button, as no help documents ship.
 */
public class VOptionPane extends JOptionPane {

	public static final int YES = 30000;
	public static final int NO = 30001;
	public static final int CANCEL = 30002;

	public static int showConfirmationDialog(Component parent, String title, String message, boolean help) {
		return showConfirmationDialog(parent, title, message, help, false);
	}

	/** A Yes/No box; urgent shows it as a warning. */
	public static int showConfirmationDialog(Component parent, String title, String message, boolean help,
			boolean urgent) {
		return showConfirmationDialog(parent, title, message, help, urgent, true, false);
	}

	/** yesNo chooses Yes/No over OK buttons; cancel adds a Cancel button. */
	public static int showConfirmationDialog(Component parent, String title, String message, boolean help,
			boolean urgent, boolean yesNo, boolean cancel) {
		int options = yesNo ? (cancel ? YES_NO_CANCEL_OPTION : YES_NO_OPTION)
				: (cancel ? OK_CANCEL_OPTION : DEFAULT_OPTION);
		int answer = showConfirmDialog(parent, message, title, options, urgent ? WARNING_MESSAGE : QUESTION_MESSAGE);
		return answer == YES_OPTION ? YES : answer == NO_OPTION ? NO : CANCEL;
	}

	public static int showQuestionDialog(Component parent, String title, String message) {
		return showConfirmationDialog(parent, title, message, false);
	}

	public static void showErrorDialog(Component parent, String title, String message) {
		showMessageDialog(parent, message, title, ERROR_MESSAGE);
	}

	public static void showErrorDialog(Component parent, String title, String message, boolean help) {
		showErrorDialog(parent, title, message);
	}

	public static void showWarningDialog(Component parent, String title, String message) {
		showMessageDialog(parent, message, title, WARNING_MESSAGE);
	}

	public static void showInfoDialog(Component parent, String title, String message, boolean help) {
		showMessageDialog(parent, message, title, INFORMATION_MESSAGE);
	}
}
