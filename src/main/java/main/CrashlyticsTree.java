package main;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Timber tree that keeps every log line as a Crashlytics breadcrumb and reports the throwables
 * logged as errors.
 */
public final class CrashlyticsTree extends Timber.Tree {
    private final FirebaseCrashlytics crashlytics;

    public CrashlyticsTree(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        crashlytics.log(message);
        if (t != null && priority >= Log.ERROR) {
            crashlytics.recordException(t);
        }
    }
}
