/*
 * Runnable that stores the current thread on its BackgroundTask and then calls the task's execute
 * on that same thread.
 */
package ads.internal;

final class ThreadTrackingRunnable implements Runnable {
    final BackgroundTask task;

    ThreadTrackingRunnable(BackgroundTask backgroundTask) {
        this.task = backgroundTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BackgroundTask.setRunningThread(this.task, Thread.currentThread());
        this.task.execute();
    }
}
