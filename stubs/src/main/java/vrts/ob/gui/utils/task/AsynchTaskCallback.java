/*
 * Stand-in for the console's callback of a background task (host code, not part of this project).
 */
package vrts.ob.gui.utils.task;

public interface AsynchTaskCallback {

	/** Called on the event thread with the task's answer. */
	void taskDone(Object result);

	/** Called on the event thread when the task failed. */
	void taskFailed(Exception e);
}
