/*
 * Mapping function that turns each Timer into the result of TimerPresenter.createTimerState,
 * combining it with the presenter and AdViewHandle captured at construction; non-Timer input fails
 * the cast.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.models.Timer;

import g5.AdViewHandle;

public final class FilterTimerFunction implements da.Function {
    public final TimerPresenter presenter;
    public final AdViewHandle adViewHandle;

    public FilterTimerFunction(TimerPresenter timerPresenter, AdViewHandle adViewHandle) {
        this.presenter = timerPresenter;
        this.adViewHandle = adViewHandle;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.createTimerState(this.presenter, this.adViewHandle, (Timer) obj);
    }
}
