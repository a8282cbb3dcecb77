/*
 * Assigns the given WorkoutPrefs to the activity's prefManager field, which getPrefManager reads.
 */
package app.billing;

public final class PrefManagerInjector {
    public static void injectPrefManager(BillingActivity activity, WorkoutPrefs prefs) {
        activity.prefManager = prefs;
    }
}
