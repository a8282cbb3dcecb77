/*
 * A stateless Realm transaction error callback that hands each failure to
 * TimerPresenter.handleLoadData$lambda$6$lambda$5.
 */
package app.clock.ui;

import io.realm.Realm;

public final class TransactionErrorHandler implements Realm.Transaction.OnError {
    @Override
    public final void onError(Throwable error) {
        TimerPresenter.handleLoadData$lambda$6$lambda$5(error);
    }
}
