package app.timer.customcard;

import io.realm.Realm;

/**
 * Stores the rest between rounds, in seconds, on the default sequence.
 */
public final class SetRestDelayTransaction implements Realm.Transaction {
   public final int restDelay;
   public SetRestDelayTransaction(int restDelay) {
      this.restDelay = restDelay;
   }

   @Override
   public final void execute(Realm realm) {
      RestDelayCallback.runApplyRestDelay(this.restDelay, realm);
   }
}
