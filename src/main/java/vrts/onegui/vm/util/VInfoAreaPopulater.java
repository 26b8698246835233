package vrts.onegui.vm.util;

/**
 * Shows one message, as information, error or warning.
 */
public interface VInfoAreaPopulater {

	void setInfoMessage(String message);

	void setErrorMessage(String message);

	void setWarningMessage(String message);

	void clearMessage();

	String getMessage();
}
