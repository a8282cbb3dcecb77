package app.billing;

public final class PrefManagerInjector implements t9.a_2<BillingActivity> {
    public static void injectPrefManager(BillingActivity activity, WorkoutPrefs prefs) {
        activity.prefManager = prefs;
    }
}
