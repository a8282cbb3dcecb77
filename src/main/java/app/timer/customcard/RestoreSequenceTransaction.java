/*
 * Transaction body that holds the fragment and the sequence to restore; Realm calls execute inside
 * the write transaction, and it passes both, with that Realm, to
 * RestoreSequenceCallback.runRestoreSequence.
 */
package app.timer.customcard;

import io.realm.Realm;

import com.syvevex.crossfittimer.models.TimerSequence;

/**
 * Copies a saved sequence into the card's default sequence.
 */
public final class RestoreSequenceTransaction implements Realm.Transaction {
   public final CustomCardFragment owner;
   public final TimerSequence sequence;
   public RestoreSequenceTransaction(CustomCardFragment owner, TimerSequence sequence) {
      this.owner = owner;
      this.sequence = sequence;
   }

   @Override
   public final void execute(Realm realm) {
      RestoreSequenceCallback.runRestoreSequence(this.owner, this.sequence, realm);
   }
}
