/*
 * A Realm transaction that captures one Emitter. On execute, it passes the Emitter and the Realm
 * it receives to TimerPresenter.executeWithEmitter.
 */
package app.clock.ui;

import io.realm.Realm;
import stream.Emitter;

public final class TransactionListener implements Realm.Transaction {
    public final Emitter App;

    public TransactionListener(Emitter emitter) {
        this.App = emitter;
    }

    @Override
    public final void execute(Realm realm) {
        TimerPresenter.executeWithEmitter(this.App, realm);
    }
}
