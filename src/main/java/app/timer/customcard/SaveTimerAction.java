package app.timer.customcard;

import android.content.Context;

import app.ui.util.AnalyticsUtilsKt;

import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.WorkoutType;

import base.DefaultWorkoutSettings;
import io.realm.Realm;
import lang.Checks;
import lang.LambdaBase;
import logging.Logger;
import sb.a_2;

/**
 * Callback passed to TimersFragment. It stores the timer, logs the workout event, bumps the
 * shortcut count and opens ClockActivity.
 */
final class SaveTimerAction extends LambdaBase implements a_2 {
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
      Checks.checkParameterNotNull(timerToSave, "$timer");
      db.I0(timerToSave);
   }

   /**
    * The timer write is requested before the clock screen is started. The value of fragment.x1()
    * must not be null, or checkValueNotNull fails before the start call.
    */
   public final void runSave() {
      Logger.log("Saving timer to realm: " + timer);
      fragment.getRealm().P0(new SaveTimerTransaction(timer));
      AnalyticsUtilsKt.trackEvent(fragment.getAnalytics(), workoutType.getAnalyticsStr(), null, 2, null);
      fragment.getPrefs().incrementShortcutFrequency(workoutType);
      ClockActivity.Companion companion = ClockActivity.companion;
      Context context = fragment.x1();
      Checks.checkValueNotNull(context, "requireContext()");
      ClockActivity.Companion.start(companion, context, null, 2, null);
   }

   @Override
   public Object invoke() {
      this.runSave();
      return DefaultWorkoutSettings.INSTANCE;
   }

	/**
	 * Entry point for SaveTimerTransaction; it writes through the Realm given to the transaction.
	 */
	public static void saveTimer(Timer timer, Realm realm) {
		writeTimerToRealm(timer, realm);
	}
}
