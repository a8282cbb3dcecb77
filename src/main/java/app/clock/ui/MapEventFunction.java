/*
 * Function that casts each event to ScreenVisibilityChanged and returns, unchanged, the result of
 * TimerPresenter.handleScreenVisibilityChanged with the captured presenter.
 */
package app.clock.ui;

public final class MapEventFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapEventFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleScreenVisibilityChanged(this.presenter, (TimerScreenEvent.ScreenVisibilityChanged) obj);
    }
}
