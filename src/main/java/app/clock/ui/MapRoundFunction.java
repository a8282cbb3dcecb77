/*
 * Function that casts each event to ScreenStopped and returns, unchanged, the result of
 * TimerPresenter.handleScreenStopped with the captured presenter.
 */
package app.clock.ui;

public final class MapRoundFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapRoundFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleScreenStopped(this.presenter, (TimerScreenEvent.ScreenStopped) obj);
    }
}
