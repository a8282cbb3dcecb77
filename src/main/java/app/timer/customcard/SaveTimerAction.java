/*
 * WorkoutFragment hands this zero-argument callback to TimersFragment.showInterstitialThen. When
 * invoked, it saves the prepared Timer to Realm, logs the workout type's analytics event, raises
 * that type's shortcut frequency and starts ClockActivity. The write goes through
 * SaveTimerTransaction, which calls back into saveTimer and then writeTimerToRealm.
 */
package app.timer.customcard;

import android.content.Context;

import app.ui.util.AnalyticsUtilsKt;

import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.WorkoutType;

import kotlin.Unit;
import io.realm.Realm;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger;
import kotlin.jvm.functions.Function0;

final class SaveTimerAction extends Lambda implements Function0 {
	final Timer timer;
	final WorkoutFragment fragment;
	final WorkoutType workoutType;

   SaveTimerAction(Timer timer, WorkoutFragment fragment, WorkoutType workoutType) {
	super(0);
	this.timer = timer;
	this.fragment = fragment;
	this.workoutType = workoutType;
}

   private static final void writeTimerToRealm(Timer timerToSave, Realm db) {
      Intrinsics.checkNotNullParameter(timerToSave, "$timer");
      // insertOrUpdate adds the timer, or overwrites a stored object that has the same primary
      // key.
      db.insertOrUpdate(timerToSave);
   }

   public final void runSave() {
      Logger.log("Saving timer to realm: " + timer);
      // executeTransaction runs the write synchronously, so the timer is stored before
      // ClockActivity is started below.
      fragment.getRealm().executeTransaction(new SaveTimerTransaction(timer));
      AnalyticsUtilsKt.logEvent(fragment.getAnalytics(), workoutType.getAnalyticsStr(), null, 2, null);
      fragment.getPrefs().incrementShortcutFrequency(workoutType);
      ClockActivity.Companion companion = ClockActivity.Companion;
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // Starts the clock screen with only the context. The remaining arguments come from the shown
      // call.
      ClockActivity.Companion.start$default(companion, context, null, 2, null);
   }

   @Override
   public Object invoke() {
      this.runSave();
      return Unit.INSTANCE;
   }

	/**
	 * A static entry point that SaveTimerTransaction uses to reach the private write method.
	 */
	public static void saveTimer(Timer timer, Realm realm) {
		writeTimerToRealm(timer, realm);
	}
}
