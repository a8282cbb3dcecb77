package app.timer.customcard;

import io.realm.Realm;

/**
 * Shows the "saved" snackbar once the copy is stored.
 */
public final class SaveSequenceSuccess implements Realm.Transaction.OnSuccess {
   public final CustomCardFragment owner;
   public SaveSequenceSuccess(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess() {
      SaveSequenceCallback.runShowSaveSnackbar(this.owner);
   }
}
