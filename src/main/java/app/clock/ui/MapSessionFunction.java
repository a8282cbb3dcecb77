/*
 * Function that casts each event to ScreenLoad and returns, unchanged, the result of
 * TimerPresenter.handleScreenLoad with the captured presenter.
 */
package app.clock.ui;

public final class MapSessionFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapSessionFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleScreenLoad(this.presenter, (TimerScreenEvent.ScreenLoad) obj);
    }
}
