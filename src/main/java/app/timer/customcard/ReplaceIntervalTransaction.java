/*
 * Realm runs execute inside a write transaction, and this class passes its stored position and
 * interval, plus that Realm, to EditIntervalCallback.runReplaceInterval, so the replacement
 * commits or rolls back as one unit.
 */
package app.timer.customcard;

import io.realm.Realm;

import com.syvevex.crossfittimer.models.Interval;

/**
 * Puts the edited interval at its position in the default sequence.
 */
public final class ReplaceIntervalTransaction implements Realm.Transaction {
   public final int position;
   public final Interval interval;
   public ReplaceIntervalTransaction(int position, Interval interval) {
      this.position = position;
      this.interval = interval;
   }

   @Override
   public final void execute(Realm realm) {
      EditIntervalCallback.runReplaceInterval(this.position, this.interval, realm);
   }
}
