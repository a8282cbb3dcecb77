/*
 * Function that casts each input to Timer and returns, unchanged, the result of
 * TimerPresenter.mapTimerFilter called with the captured presenter.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class MapTimerFilterFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapTimerFilterFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.mapTimerFilter(this.presenter, (Timer) obj);
    }
}
