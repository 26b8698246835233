/*
 * Stand-in for the console's background task (host code, not part of this project).
 */
package vrts.ob.gui.utils.task;

public interface AsynchTask {

	/** Runs off the event thread; the answer goes to the callback. */
	Object run() throws Exception;
}
