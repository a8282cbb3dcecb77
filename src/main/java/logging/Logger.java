/*
 * Static facade over Timber: each method forwards straight to the matching Timber call, so what
 * gets written depends only on the trees given to plant(). d, debug and log all log at debug
 * priority, info at info, and e and error both at error.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log calls, passed on to Timber (and through the planted trees to Crashlytics).
 */
public final class Logger {
    /**
     * Private constructor: only the static methods are used.
     */
    private Logger() {
    }

    public static void plant(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void d(Throwable t, String message) {
        Timber.d(t, message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void e(Throwable t) {
        Timber.e(t);
    }

    public static void e(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }
}
