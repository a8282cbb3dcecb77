/*
 * Function that casts each event to OnScoreSaved and returns, unchanged, the result of
 * TimerPresenter.handleScoreSaved with the captured presenter.
 */
package app.clock.ui;

public final class MapGroupFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapGroupFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleScoreSaved(this.presenter, (TimerScreenEvent.OnScoreSaved) obj);
    }
}
