/*
 * Realm callback that runs after the interval's write transaction commits; it keeps the fragment
 * and the interval it was built with and passes both to AddIntervalCallback.runShowIntervalAdded.
 */
package app.timer.customcard;

import io.realm.Realm;

import com.syvevex.crossfittimer.models.Interval;

/**
 * Runs once the added interval is stored: scroll, tutorial and analytics.
 */
public final class AddIntervalSuccess implements Realm.Transaction.OnSuccess {
   public final CustomCardFragment owner;
   public final Interval interval;
   public AddIntervalSuccess(CustomCardFragment owner, Interval interval) {
      this.owner = owner;
      this.interval = interval;
   }

   @Override
   public final void onSuccess() {
      AddIntervalCallback.runShowIntervalAdded(this.owner, this.interval);
   }
}
