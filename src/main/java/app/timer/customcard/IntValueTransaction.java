/*
 * A Realm transaction that carries one int and, when executed, passes it with the Realm to
 * CustomCardFragment.runRemoveInterval.
 */
package app.timer.customcard;

import io.realm.Realm;

public final class IntValueTransaction implements Realm.Transaction {
   public final int value;

   public IntValueTransaction(int value) {
      this.value = value;
   }

   @Override
   public final void execute(Realm realm) {
      CustomCardFragment.runRemoveInterval(this.value, realm);
   }
}
