/*
 * Function that casts each event to HelpClicked and returns, unchanged, the result of
 * TimerPresenter.handleHelpClicked with the captured presenter.
 */
package app.clock.ui;

public final class MapItemFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapItemFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleHelpClicked(this.presenter, (TimerScreenEvent.HelpClicked) obj);
    }
}
