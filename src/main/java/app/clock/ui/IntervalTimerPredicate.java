/*
 * Predicate that casts each item to Timer and tests it with TimerPresenter.isIntervalTimer.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class IntervalTimerPredicate implements da.Predicate {
    @Override // da.Predicate
    public final boolean test(Object obj) {
        return TimerPresenter.isIntervalTimer((Timer) obj);
    }
}
