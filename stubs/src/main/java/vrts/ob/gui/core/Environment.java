/*
 * Stand-in for the console's environment (host code, not part of this project).
 */
package vrts.ob.gui.core;

import java.awt.Frame;

public class Environment {

	private static Frame parentFrame;

	/** The console's main frame. */
	public static Frame getParentFrame() {
		return parentFrame;
	}

	public static void setParentFrame(Frame frame) {
		parentFrame = frame;
	}

	/** True when the console runs in debug mode (system property "vrts.debug"). */
	public static boolean getDebug() {
		return Boolean.getBoolean("vrts.debug");
	}
}
