/*
 * Function that casts each event to BackPressed and returns, unchanged, the result of
 * TimerPresenter.handleBackPressed with the captured presenter.
 */
package app.clock.ui;

public final class MapStateFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapStateFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleBackPressed(this.presenter, (TimerScreenEvent.BackPressed) obj);
    }
}
