/*
 * Its a method hands the received emitter, with the captured presenter, to
 * TimerPresenter.emitTimerUpdates and does nothing else.
 */
package app.clock.ui;

public final class PresenterSubscriber implements x9.s_2 {
    public final TimerPresenter presenter;

    public PresenterSubscriber(TimerPresenter timerPresenter) {
        this.presenter = timerPresenter;
    }

    @Override // x9.s_2
    public final void a(x9.r_2 emitter) {
        TimerPresenter.emitTimerUpdates(this.presenter, emitter);
    }
}
