package app.timer.customcard;

import io.realm.Realm;

import com.syvevex.crossfittimer.models.Interval;

/**
 * Appends the picked interval to the default sequence inside a transaction.
 */
public final class AddIntervalTransaction implements Realm.Transaction {
   public final Interval interval;
   public AddIntervalTransaction(Interval interval) {
      this.interval = interval;
   }

   @Override
   public final void execute(Realm realm) {
      AddIntervalCallback.runAppendInterval(this.interval, realm);
   }
}
