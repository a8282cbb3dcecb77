/*
 * Static setters that assign WorkoutPrefs and FirebaseAnalytics to a BenchmarksFragment; getPrefs
 * and getAnalytics throw until these fields are set.
 */
package app.benchmarks;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public final class FragmentFieldInjector {
    public static void injectPrefs(BenchmarksFragment instance, WorkoutPrefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectTracker(BenchmarksFragment instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
