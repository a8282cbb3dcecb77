/*
 * Predicate that casts each item to Timer and tests it with TimerPresenter.isLiveTimer.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class LiveTimerPredicate implements da.Predicate {
    @Override // da.Predicate
    public final boolean test(Object obj) {
        return TimerPresenter.isLiveTimer((Timer) obj);
    }
}
