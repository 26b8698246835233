package vrts.onegui.vm.util;

import java.util.Observable;

/**
 * Whether the application only shows and changes nothing. Observers hear each change with the
 * new mode as a Boolean.
 */
public class VReadOnlyMode extends Observable {

	private static final VReadOnlyMode readOnlyMode = new VReadOnlyMode();

	private boolean readOnly = false;

	public static VReadOnlyMode getReadOnlyMode() {
		return readOnlyMode;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		setChanged();
		notifyObservers(Boolean.valueOf(readOnly));
	}

	private VReadOnlyMode() {
	}
}
