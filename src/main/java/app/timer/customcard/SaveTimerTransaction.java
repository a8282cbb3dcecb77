/*
 * A Realm transaction wrapping one Timer. Executing it routes the timer and the Realm to
 * SaveTimerAction.saveTimer, which inserts or updates it.
 */
package app.timer.customcard;

import com.syvevex.crossfittimer.models.Timer;

import io.realm.Realm;

public final class SaveTimerTransaction implements Realm.Transaction {
   public final Timer timer;

   public SaveTimerTransaction(Timer timer) {
      this.timer = timer;
   }

   @Override
   public final void execute(Realm realm) {
      SaveTimerAction.saveTimer(this.timer, realm);
   }
}
