/*
 * A Realm transaction that captures an Emitter, a TimerPresenter and a SaveShareClicked event when
 * it is built. On execute, it hands all three, together with the Realm it is given, to
 * TimerPresenter.onOpenedDialogCanceled$lambda$34. Nothing else is kept between calls.
 */
package app.clock.ui;

import io.realm.Realm;
import stream.Emitter;

public final class SaveRoundsTransaction implements Realm.Transaction {
    public final Emitter App;
    public final TimerPresenter App2;
    public final TimerScreenEvent.SaveShareClicked round;

    public SaveRoundsTransaction(Emitter emitter, TimerPresenter timerPresenter, TimerScreenEvent.SaveShareClicked saveShareClicked) {
        this.App = emitter;
        this.App2 = timerPresenter;
        this.round = saveShareClicked;
    }

    @Override
    public final void execute(Realm realm) {
        TimerPresenter.onOpenedDialogCanceled$lambda$34(this.App, this.App2, this.round, realm);
    }
}
