/*
 * Function that casts each event to SettingsClicked and returns, unchanged, the result of
 * TimerPresenter.handleSettingsClicked with the captured presenter.
 */
package app.clock.ui;

public final class MapSelectionFunction implements da.Function {
    public final TimerPresenter presenter;

    public MapSelectionFunction(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // da.Function
    public final Object apply(Object obj) {
        return TimerPresenter.handleSettingsClicked(this.presenter, (TimerScreenEvent.SettingsClicked) obj);
    }
}
