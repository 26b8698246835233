package vrts.util;

import vrts.onegui.util.VoBug;

/**
 * Debug output of the util and storage layers, beside the widget library's VoBug: fail always
 * prints, warn prints while DEBUGWARN is on, and the log and trace calls while DEBUGTRACE is on.
 */
public class Bug extends VoBug {

	static public void warn(Throwable e) {
		warn(String.valueOf(e));
	}

	static public void log(Object msg) {
		if (DEBUGTRACE) {
			System.out.println(msg);
		}
	}

	static public void log(Object source, Object msg) {
		log(source + ": " + msg);
	}

	/** A developer's trace channel, printed like log. */
	static public void rmitchell(Object source, String msg) {
		log(source, msg);
	}
}
