package app.timer.customcard;

import io.realm.RealmChangeListener;
import io.realm.m0_2;

/**
 * Must be registered on m0_2 results; anything else fails the cast.
 */
public final class RealmListChangeListener implements RealmChangeListener {
   public final CustomCardFragment owner;

   public RealmListChangeListener(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onChange(Object results) {
      CustomCardFragment.handleSavedChanged(this.owner, (m0_2)results);
   }
}
