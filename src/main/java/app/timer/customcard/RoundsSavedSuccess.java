/*
 * Success callback for the rounds write: once the write commits, it passes the fragment and the
 * stored count to RoundsCallback.runLogRoundsChosen.
 */
package app.timer.customcard;

import io.realm.Realm;

/**
 * Logs the chosen round count once it is stored.
 */
public final class RoundsSavedSuccess implements Realm.Transaction.OnSuccess {
   public final CustomCardFragment owner;
   public final int rounds;
   public RoundsSavedSuccess(CustomCardFragment owner, int rounds) {
      this.owner = owner;
      this.rounds = rounds;
   }

   @Override
   public final void onSuccess() {
      RoundsCallback.runLogRoundsChosen(this.owner, this.rounds);
   }
}
