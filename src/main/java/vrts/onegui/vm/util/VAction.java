/*
 * Defines a closed set of action values, one shared instance per dialog response such as OK,
 * CANCEL or NEXT. Callers compare them with == rather than by any stored value, and toString maps
 * each instance back to its constant name for display or logging.
 */
package vrts.onegui.vm.util;

/**
 * Enumeration like class that is used to identify the action
 * taken by the user in a GUI.
 */

public class VAction {

	/**
	 * Each constant is a distinct object with no fields, so identity is the only thing that tells
	 * the constants apart.
	 */
	public static final VAction YES = new VAction();
	public static final VAction YESTOALL = new VAction();
	public static final VAction NO = new VAction();
	public static final VAction OK = new VAction();
	public static final VAction APPLY = new VAction();
	public static final VAction RESET = new VAction();
	public static final VAction CANCEL = new VAction();
	public static final VAction PRINT = new VAction();
	public static final VAction EXIT = new VAction();
	public static final VAction HELP = new VAction();
	public static final VAction NEXT = new VAction();
	public static final VAction PREVIOUS = new VAction();
	public static final VAction DONE = new VAction();
	
	/**
	 * Returns a string representation of this object
	 * @return A string representation of this object 
	 */
	public String toString() {
		String retval = null;
			
		// The branches test reference equality against each constant. For OK the result is the
		// class name followed by "=OK", giving "vrts.onegui.vm.util.VAction=OK".
		if (this == OK) {
			retval = this.getClass().getName() +"=OK";
		}
		else if (this == NO) {
			retval = this.getClass().getName() + "=NO";
		}
		else if (this == YES) {
			retval = this.getClass().getName() + "=YES";			
		}
		else if (this == YESTOALL) {
			retval = this.getClass().getName() + "=YESTOALL";
		}
		else if (this == APPLY) {
			retval = this.getClass().getName() + "=APPLY";
		}
		else if (this == RESET) {
			retval = this.getClass().getName() + "=RESET";	
		}
		else if (this == CANCEL) {
			retval = this.getClass().getName() + "=CANCEL";	
		}
		else if (this == EXIT) {
			retval = this.getClass().getName() + "=EXIT";	
		}
		else if (this == HELP) {
			retval = this.getClass().getName() + "=HELP";
		}
		else if (this == PRINT) {
			retval = this.getClass().getName() + "=PRINT";
		}
		else if (this == NEXT) {
			retval = this.getClass().getName() + "=NEXT";
		}
		else if (this == PREVIOUS) {
			retval = this.getClass().getName() + "=PREVIOUS";
		}
		else if (this == DONE) {
			retval = this.getClass().getName() + "=DONE";
		}
		else {
			// This branch runs only for an instance that matches none of the constants above. The
			// private constructor keeps other classes from creating such an instance.
			retval = this.getClass().getName() + "=NOT_FOUND";
		}

		return(retval);
	}
	/**
	 * Making the constructor private keeps the static constants the only instances made outside
	 * this class, which is why the == checks are enough.
	 */
	private VAction() {
	}
	
}
