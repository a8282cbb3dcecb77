/*
 * Predicate that casts each item to Timer and tests it with TimerPresenter.isHiddenTimer.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class HiddenTimerPredicate implements da.Predicate {
    @Override // da.Predicate
    public final boolean test(Object obj) {
        return TimerPresenter.isHiddenTimer((Timer) obj);
    }
}
