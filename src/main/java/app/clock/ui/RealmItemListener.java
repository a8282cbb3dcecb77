/*
 * Implements io.realm.z_2.b_2 by passing the captured presenter, the captured OnScoreSaved event
 * and the received realm value, in that order, to TimerPresenter.saveScore.
 */
package app.clock.ui;

public final class RealmItemListener implements io.realm.z_2.b_2 {
    public final TimerPresenter presenter;
    public final TimerScreenEvent.OnScoreSaved event;

    public RealmItemListener(TimerPresenter timerPresenter, TimerScreenEvent.OnScoreSaved onScoreSaved) {
        this.presenter = timerPresenter;
        this.event = onScoreSaved;
    }

    @Override // io.realm.z_2.b_2
    public final void a(io.realm.z_2 realm) {
        TimerPresenter.saveScore(this.presenter, this.event, realm);
    }
}
