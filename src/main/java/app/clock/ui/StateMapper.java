/*
 * Adapts a TimerPresenter into a Function. apply casts its input to
 * TimerScreenEvent.DialogDismissed and returns TimerPresenter.onCompletedDialogDismissed$lambda$32
 * for the presenter and event.
 */
package app.clock.ui;

import functions.Function;

public final class StateMapper implements Function {
    public final TimerPresenter App;

    public StateMapper(TimerPresenter timerPresenter) {
        this.App = timerPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return TimerPresenter.onCompletedDialogDismissed$lambda$32(this.App, (TimerScreenEvent.DialogDismissed) obj);
    }
}
