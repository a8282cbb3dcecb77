/*
 * Tracks whether the device is online through a ConnectivityObserver created for the context, with
 * this object as its listener. The constructor reads the current state, logs it and only then
 * starts observing. Each status callback updates the flag and logs again.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import logging.LogConfig;
import tb.g_2;
import tb.j_2;

public final class NetworkObserver implements ConnectivityObserver.Listener {
    private final ConnectivityObserver observer;
    private boolean online;
    private boolean disposed;

    public static final Companion Companion = new Companion(null);

    public NetworkObserver(final Context context) {
        super();
        j_2.g(context, "context");
        // Registering this object as listener here means later status changes reach
        // onStatusChanged.
        this.observer = ConnectivityObserver.Factory.create(context, this);
        this.online = this.observer.isOnline();
        this.logStatus();
        // start is called only after online holds the initial value and that value has been
        // logged.
        this.observer.start();
    }

    private final void logStatus() {
        final LogConfig logger = LogConfig.INSTANCE;
        final boolean enabled = logger.isEnabled();
        boolean shouldLog = false;
        if (enabled && logger.getLevel() <= 4) {
            shouldLog = true;
        }
        if (shouldLog) {
            Log.println(4, "NetworkObserver", this.online ? "ONLINE" : "OFFLINE");
        }
    }

    @Override
    public void onStatusChanged(final boolean online) {
        this.online = online;
        this.logStatus();
    }

    public final boolean isOnline() {
        return this.online;
    }

    /**
     * The disposed flag makes repeat calls do nothing, so the underlying observer is stopped at
     * most once.
     */
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.observer.stop();
        }
    }

    public static final class Companion
    {
        private Companion() {}

        public Companion(final g_2 marker) {
            this();
        }
    }
}
