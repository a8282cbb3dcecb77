package app.billing;

import dagger.MembersInjector;

public final class PrefManagerInjector implements MembersInjector<BillingActivity> {
    public static void injectPrefManager(BillingActivity activity, WorkoutPrefs prefs) {
        activity.prefManager = prefs;
    }
}
