/*
 * A stateless Realm transaction error callback that passes each failure to
 * TimerPresenter.saveAutoStart$lambda$37$lambda$36.
 */
package app.clock.ui;

import io.realm.Realm;

public final class LoadErrorHandler implements Realm.Transaction.OnError {
    @Override
    public final void onError(Throwable error) {
        TimerPresenter.saveAutoStart$lambda$37$lambda$36(error);
    }
}
