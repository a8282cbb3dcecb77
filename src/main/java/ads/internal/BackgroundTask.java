package ads.internal;

import com.google.android.gms.internal.ads.bm0;
import com.google.android.gms.internal.ads.ud3;

/**
 * Runs a subclass's execute off the calling thread. submit hands a ThreadTrackingRunnable wrapping
 * this task to bm0.a.x0 and returns its ud3, and the wrapper records the running thread before
 * execute runs.
 */
public abstract class BackgroundTask {
    private final Runnable runnable = new ThreadTrackingRunnable(this);
    private volatile Thread runningThread;

    public abstract void execute();

    public ud3 submit() {
        return bm0.a.x0(this.runnable);
    }

    static void setRunningThread(BackgroundTask backgroundTask, Thread thread) {
        backgroundTask.runningThread = thread;
    }
}
