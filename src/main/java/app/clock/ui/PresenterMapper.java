/*
 * Adapts a TimerPresenter into a Function. apply casts its input to ViewState and returns
 * TimerPresenter.saveOpenedRounds$lambda$44 for that presenter and state.
 */
package app.clock.ui;

import functions.Function;
import viewmodel.ViewState;

public final class PresenterMapper implements Function {
    public final TimerPresenter presenter;

    public PresenterMapper(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return TimerPresenter.saveOpenedRounds$lambda$44(this.presenter, (ViewState) obj);
    }
}
