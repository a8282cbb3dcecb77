/*
 * A Realm change listener that casts each notified object to RealmResults and passes it, with the
 * owning fragment, to CustomCardFragment.runSavedSequencesChanged.
 */
package app.timer.customcard;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class RealmListChangeListener implements RealmChangeListener {
   public final CustomCardFragment owner;

   public RealmListChangeListener(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onChange(Object results) {
      CustomCardFragment.runSavedSequencesChanged(this.owner, (RealmResults)results);
   }
}
