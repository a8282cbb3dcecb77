/*
 * Stateless function that maps each Timer through the static TimerPresenter.mapTimerName.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class MapTimerNameFunction implements da.Function {
    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.mapTimerName((Timer) obj);
    }
}
