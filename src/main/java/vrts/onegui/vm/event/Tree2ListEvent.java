package vrts.onegui.vm.event;

import java.util.EventObject;

/**
 * Tells that the right-hand list of a two-pane picker became empty or non-empty.
 */
public class Tree2ListEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public static final int LIST_EMPTY = 0;
	public static final int LIST_NOT_EMPTY = 1;

	private final int type;

	/** @param type LIST_EMPTY or LIST_NOT_EMPTY */
	public Tree2ListEvent(Object source, int type) {
		super(source);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
