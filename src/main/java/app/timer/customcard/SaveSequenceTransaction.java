package app.timer.customcard;

import io.realm.Realm;

/**
 * Stores a named copy of the default sequence.
 */
public final class SaveSequenceTransaction implements Realm.Transaction {
   public final String name;
   public SaveSequenceTransaction(String name) {
      this.name = name;
   }

   @Override
   public final void execute(Realm realm) {
      SaveSequenceCallback.runApplySaveSequence(this.name, realm);
   }
}
