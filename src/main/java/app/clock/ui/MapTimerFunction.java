/*
 * Function that casts each input to Timer and returns, unchanged, the result of
 * TimerPresenter.mapTimer called with the captured presenter.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

public final class MapTimerFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapTimerFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.mapTimer(this.presenter, (Timer) obj);
    }
}
