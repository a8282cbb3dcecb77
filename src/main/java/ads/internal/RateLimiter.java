/*
 * Allows an action at most once per interval, timed by t_2.b().b(), with every read and write of
 * the interval and the last-run time under one lock.
 */
package ads.internal;

import n5.t_2;

public final class RateLimiter {
    private long intervalMillis;
    private final Object lock;
    /**
     * Starting at Long.MIN_VALUE makes the first tryAcquire succeed for any non-negative interval.
     */
    private long lastRunTime = Long.MIN_VALUE;

    public RateLimiter(long intervalMillis) {
        Object obj = new Object();
        this.lock = obj;
        this.intervalMillis = intervalMillis;
    }

    public final void setIntervalMillis(long intervalMillis) {
        synchronized (this.lock) {
            this.intervalMillis = intervalMillis;
        }
    }

    public final boolean tryAcquire() {
        synchronized (this.lock) {
            long now = t_2.b().b();
            // With interval 1000 and last run 5000, a call at 5999 fails (6000 > 5999), while one
            // at 6000 succeeds and moves lastRunTime to 6000.
            if (this.lastRunTime + this.intervalMillis > now) {
                return false;
            }
            this.lastRunTime = now;
            return true;
        }
    }
}
