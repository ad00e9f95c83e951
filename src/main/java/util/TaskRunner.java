/*
 * Runnable wrapper that runs the wrapped task directly; the mode value is only stored.
 */
package util;

public final class TaskRunner implements Runnable {

    public final Runnable task;
    public final int mode;

    public TaskRunner(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        task.run();
    }
}
