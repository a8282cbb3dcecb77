/*
 * Implements io.realm.z_2.b_2 by passing the captured sb.l_2 callback and the received value to
 * TimerPresenter.applyRealmListener.
 */
package app.clock.ui;

public final class RealmListenerTransaction implements io.realm.z_2.b_2 {
    public final sb.l_2 callback;

    public RealmListenerTransaction(sb.l_2 callback) {
        this.callback = callback;
    }

    @Override // io.realm.z_2.b_2
    public final void a(io.realm.z_2 realm) {
        TimerPresenter.applyRealmListener(this.callback, realm);
    }
}
