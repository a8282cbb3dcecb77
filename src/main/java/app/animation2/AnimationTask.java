/*
 * Holds the one result of an animation-loading Callable and delivers its value or exception to
 * registered listeners. The public constructor runs the Callable on the shared executor inside
 * ResultFuture, whose done() stores the outcome; the package constructor can run it at once on the
 * calling thread. setResult stores the result and posts dispatchResult to the main looper, which
 * calls either the success or the failure listeners. A listener added after a result exists is
 * also called right away, on the adding thread.
 */
package app.animation2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Represents a deferred {@link AnimationResult}.
 * <p>
 * Listeners are notified on the main thread once the result has been set.
 */
public class AnimationTask<T> {
    /**
     * Shared by every task; a cached pool creates threads as needed, so several loads can run at
     * the same time.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    /**
     * LinkedHashSet keeps listeners in the order they were added and ignores a listener added
     * twice.
     */
    private final Set<AnimationListener<T>> successListeners = new LinkedHashSet<>(1);
    private final Set<AnimationListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile so the main-thread dispatch and the add-listener checks see a result written on a
     * worker thread; null means the load has not finished.
     */
    private volatile AnimationResult<T> result = null;

    public AnimationTask(Callable<AnimationResult<T>> loadAnimationTask) {
        this(loadAnimationTask, false);
    }

    AnimationTask(Callable<AnimationResult<T>> loadAnimationCallable, boolean runNow) {
        // With runNow true the Callable has finished before the constructor returns, but listeners
        // are still called later, from the main looper.
        if (runNow) {
            try {
                setResult(loadAnimationCallable.call());
            } catch (Throwable e) {
                // Without the executor no FutureTask turns the exception into a result,
                // so the result is created here.
                setResult(new AnimationResult<>(e));
            }
        } else {
            // done() in ResultFuture stores the outcome once the Callable finishes on the executor
            // thread.
            AnimationTask.executor.execute(new ResultFuture(loadAnimationCallable));
        }
    }

    private class ResultFuture extends FutureTask<AnimationResult<T>> {
        ResultFuture(Callable<AnimationResult<T>> callable) {
            super(callable);
        }

        @Override
        protected void done() {
            if (isCancelled()) {
                // We don't need to use the result if it's cancelled.
                return;
            }

            try {
                // get() does not wait here because done() runs after the computation ends; an
                // exception thrown by the Callable arrives wrapped in ExecutionException and is
                // stored as the failure.
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                setResult(new AnimationResult<>(e));
            }
        }

    }

    public AnimationTask<T> addSuccessListener(AnimationListener<T> listener) {
        synchronized (this) {
            // A result that already exists is delivered at once on the caller's thread, not
            // through the main looper.
            if (result != null && result.getValue() != null) {
                listener.onResult(result.getValue());
            }
            this.successListeners.add(listener);
        }
        return this;
    }

    public AnimationTask<T> addFailureListener(AnimationListener<Throwable> listener) {
        synchronized (this) {
            if (result != null && result.getException() != null) {
                listener.onResult(result.getException());
            }
            this.failureListeners.add(listener);
        }
        return this;
    }

    public AnimationTask<T> removeSuccessListener(AnimationListener<T> listener) {
        synchronized (this) {
            this.successListeners.remove(listener);
        }
        return this;
    }

    public AnimationTask<T> removeFailureListener(AnimationListener<Throwable> listener) {
        synchronized (this) {
            this.failureListeners.remove(listener);
        }
        return this;
    }

    private void notifyFailure(Throwable e) {
        synchronized (this) {
            // Copying the set lets a listener remove itself during onResult without changing the
            // set being iterated; with no failure listeners the exception goes to l3.f_2.d
            // instead.
            List<AnimationListener<Throwable>> listeners = new ArrayList<>(failureListeners);
            if (listeners.isEmpty()) {
                l3.f_2.d("Lottie encountered an error but no failure listener was added:", e);
                return;
            }

            for (AnimationListener<Throwable> l : listeners) {
                l.onResult(e);
            }
        }
    }

    private void notifySuccess(T composition) {
        synchronized (this) {
            // Iterates a copy for the same reason as notifyFailure, so listeners may remove
            // themselves while being called.
            Iterator<AnimationListener<T>> iterator = new ArrayList<>(successListeners).iterator();
            while (iterator.hasNext()) {
                iterator.next().onResult(composition);
            }
        }
    }

    private void setResult(AnimationResult<T> result) {
        // A task holds exactly one outcome; a second call throws instead of replacing it.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;

        dispatchResult();
    }

    private void dispatchResult() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    return;
                }
                AnimationResult<T> localResult = result;
                // A result with a null value is treated as a failure, even when it carries no
                // exception.
                if (localResult.getValue() != null) {
                    notifySuccess(localResult.getValue());
                } else {
                    notifyFailure(localResult.getException());
                }
            }
        });
    }
}
