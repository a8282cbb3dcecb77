/*
 * Predicate that casts each item to Timer and tests it with TimerPresenter.isTimeCapTimer.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class TimeCapTimerPredicate implements da.Predicate {
    @Override // da.Predicate
    public final boolean test(Object obj) {
        return TimerPresenter.isTimeCapTimer((Timer) obj);
    }
}
