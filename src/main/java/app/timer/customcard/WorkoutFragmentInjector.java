/*
 * Static setters that write prefs and analytics directly into a WorkoutFragment's public fields,
 * the same fields its getters check before returning them.
 */
package app.timer.customcard;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public final class WorkoutFragmentInjector {

	public static void injectPrefs(WorkoutFragment workoutFragment, WorkoutPrefs prefs) {
		workoutFragment.prefs = prefs;
	}

	public static void injectAnalytics(WorkoutFragment workoutFragment, FirebaseAnalytics analytics) {
		workoutFragment.analytics = analytics;
	}
}
