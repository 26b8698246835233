/*
 * Stand-in for the console's runner of background tasks (host code, not part of this project).
 * It runs a task on its own thread and then reports to the callback on the event thread.
 */
package vrts.ob.gui.utils.task;

import javax.swing.SwingUtilities;

public class AsynchUtility {

	public static void scheduleAsynchronousTask(final AsynchTaskCallback callback, final AsynchTask task) {
		new Thread("AsynchTask") {
			public void run() {
				Object result = null;
				Exception failure = null;
				try {
					result = task.run();
				} catch (Exception e) {
					failure = e;
				}
				final Object r = result;
				final Exception f = failure;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (f == null) {
							callback.taskDone(r);
						} else {
							callback.taskFailed(f);
						}
					}
				});
			}
		}.start();
	}
}
