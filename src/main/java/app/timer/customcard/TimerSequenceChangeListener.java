/*
 * A Realm change listener that casts the changed object to TimerSequence and passes it, with the
 * owning fragment, to CustomCardFragment.runSequenceChanged.
 */
package app.timer.customcard;

import com.syvevex.crossfittimer.models.TimerSequence;

import io.realm.RealmChangeListener;

public final class TimerSequenceChangeListener implements RealmChangeListener {
   public final CustomCardFragment owner;

   public TimerSequenceChangeListener(CustomCardFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onChange(Object sequence) {
      CustomCardFragment.runSequenceChanged(this.owner, (TimerSequence)sequence);
   }
}
