/*
 * Adapts a TimerPresenter into a Function. apply casts its input to TimerScreenEvent.ShareClicked
 * and returns TimerPresenter.onRateClicked$lambda$39 for the presenter and that event.
 */
package app.clock.ui;

import functions.Function;

public final class DestinationMapper implements Function {
    public final TimerPresenter App;

    public DestinationMapper(TimerPresenter timerPresenter) {
        this.App = timerPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return TimerPresenter.onRateClicked$lambda$39(this.App, (TimerScreenEvent.ShareClicked) obj);
    }
}
