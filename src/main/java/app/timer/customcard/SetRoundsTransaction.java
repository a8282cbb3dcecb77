package app.timer.customcard;

import io.realm.Realm;

/**
 * Stores the round count on the default sequence.
 */
public final class SetRoundsTransaction implements Realm.Transaction {
   public final int rounds;
   public SetRoundsTransaction(int rounds) {
      this.rounds = rounds;
   }

   @Override
   public final void execute(Realm realm) {
      RoundsCallback.runApplyRounds(this.rounds, realm);
   }
}
