/*
 * A Realm transaction that, when Realm executes it, hands the owning fragment and the
 * transaction's Realm to CustomCardFragment.runCreateDefaultSequence.
 */
package app.timer.customcard;

import io.realm.Realm;

public final class ClearSequenceTransaction implements Realm.Transaction {
   public final CustomCardFragment owner;

   public ClearSequenceTransaction(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void execute(Realm realm) {
      CustomCardFragment.runCreateDefaultSequence(this.owner, realm);
   }
}
