/*
 * A Realm transaction bound to one TimerPresenter. execute forwards that presenter and the Realm
 * it receives to TimerPresenter.executeSaveTimer.
 */
package app.clock.ui;

import io.realm.Realm;

public final class SaveTimerTransaction implements Realm.Transaction {
    public final TimerPresenter App;

    public SaveTimerTransaction(TimerPresenter timerPresenter) {
        this.App = timerPresenter;
    }

    @Override
    public final void execute(Realm realm) {
        TimerPresenter.executeSaveTimer(this.App, realm);
    }
}
