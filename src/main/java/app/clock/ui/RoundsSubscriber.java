/*
 * Implements x9.s_2 by passing the presenter and SaveShareClicked event captured at construction,
 * together with the received emitter, to TimerPresenter.emitShareRequest.
 */
package app.clock.ui;

public final class RoundsSubscriber implements x9.s_2 {
    public final TimerPresenter presenter;
    public final TimerScreenEvent.SaveShareClicked event;

    public RoundsSubscriber(TimerPresenter timerPresenter, TimerScreenEvent.SaveShareClicked saveShareClicked) {
        this.presenter = timerPresenter;
        this.event = saveShareClicked;
    }

    @Override // x9.s_2
    public final void a(x9.r_2 emitter) {
        TimerPresenter.emitShareRequest(this.presenter, this.event, emitter);
    }
}
