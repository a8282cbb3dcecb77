/*
 * Adapts a TimerPresenter into a Function. apply casts its input to TimerScreenEvent.ScreenPaused
 * and returns TimerPresenter.onPause$lambda$9 for the presenter and that event.
 */
package app.clock.ui;

import functions.Function;

public final class ActionMapper implements Function {
    public final TimerPresenter App;

    public ActionMapper(TimerPresenter timerPresenter) {
        this.App = timerPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return TimerPresenter.onPause$lambda$9(this.App, (TimerScreenEvent.ScreenPaused) obj);
    }
}
