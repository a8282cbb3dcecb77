/*
 * Function that casts each event to ScreenStarted and returns, unchanged, the result of
 * TimerPresenter.handleScreenStarted with the captured presenter.
 */
package app.clock.ui;

public final class MapResultFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapResultFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleScreenStarted(this.presenter, (TimerScreenEvent.ScreenStarted) obj);
    }
}
