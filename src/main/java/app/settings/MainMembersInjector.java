/*
 * Writes injected preferences and analytics objects straight into the fragment's fields; each
 * method only assigns a field.
 */
package app.settings;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public final class MainMembersInjector {
    public static void injectSettings(SettingsFragment instance, WorkoutPrefs settings) {
        instance.prefs = settings;
    }

    public static void injectAnalytics(SettingsFragment instance, FirebaseAnalytics analytics) {
        instance.tracker = analytics;
    }
}
