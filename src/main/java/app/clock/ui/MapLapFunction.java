/*
 * Function that casts each event to SaveShareClicked and returns, unchanged, the result of
 * TimerPresenter.handleSaveShareClicked with the captured presenter.
 */
package app.clock.ui;

public final class MapLapFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapLapFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleSaveShareClicked(this.presenter, (TimerScreenEvent.SaveShareClicked) obj);
    }
}
