/*
 * Function that casts each event to AddRoundClicked and returns, unchanged, the result of
 * TimerPresenter.handleAddRoundClicked with the captured presenter.
 */
package app.clock.ui;

public final class MapActionFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapActionFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleAddRoundClicked(this.presenter, (TimerScreenEvent.AddRoundClicked) obj);
    }
}
