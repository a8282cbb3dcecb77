/*
 * Sends events to Firebase Analytics. Each helper packs its arguments into a Bundle under fixed
 * keys such as "item_name", "enabled" or "notes" and passes it with an event name to
 * FirebaseAnalytics.logEvent. A null bundle logs the event with no parameters.
 */
package app.ui.util;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.os.Bundle;

import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsUtilsKt {

    public static final void logEvent(FirebaseAnalytics analytics, String name, Bundle bundle){
        analytics.logEvent(name, bundle);
    }


    /**
     * When bit 2 of defaultMask is set, the given bundle is dropped and the event goes out with no
     * parameters; logWorkoutScore calls it with mask 2 for that reason.
     */
    public static void logEvent(FirebaseAnalytics analytics, String name, Bundle bundle, int defaultMask, Object marker) {
        if ((defaultMask & 2) != 0) {
            bundle = null;
        }

        logEvent(analytics, name, bundle);
    }

    /** An event with no parameters. */
    public static void logEvent(FirebaseAnalytics analytics, String name) {
        logEvent(analytics, name, null);
    }

    public static final void logToggleEvent(FirebaseAnalytics analytics, String name, boolean enabled){
        Bundle bundle = new Bundle();
        bundle.putBoolean("enabled", enabled);
        logEvent(analytics, name, bundle);

    }

    /**
     * constant is the event name, and the int value is stored under the "item_name" key.
     */
    public static final void logIntEvent(FirebaseAnalytics analytics, String constant, int name){
        Bundle bundle = new Bundle();
        bundle.putInt("item_name", name);
        analytics.logEvent(constant, bundle);

    }

    public static final void logNotificationClicked(
            FirebaseAnalytics analytics,
            String notifType,
            boolean enabled
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("notification_type", notifType);
        bundle.putBoolean("enabled", enabled);
        analytics.logEvent("notification_clicked", bundle);
    }

    /**
     * Notes that are empty or whitespace only, such as "  ", log the event with no parameters. Any
     * other notes text is sent under "notes".
     */
    public static final void logWorkoutScore(FirebaseAnalytics analytics, String constant, WorkoutRecord score) {
        if (StringsKt.isBlank(score.getNotesValue())) {
            logEvent(analytics, constant, null, 2, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("notes", score.getNotesValue());
            analytics.logEvent(constant, bundle);
        }

    }

    /**
     * Same shape as logIntEvent, with a string value under "item_name" instead of an int.
     */
    public static final void logStringEvent(FirebaseAnalytics analytics, String constant, String name){
        Bundle bundle = new Bundle();
        bundle.putString("item_name", name);
        analytics.logEvent(constant, bundle);

    }

    public static final void logFeatureLiked(FirebaseAnalytics analytics, String feature){
        Bundle bundle = new Bundle();
        bundle.putString("feature", feature);
        analytics.logEvent("update_feature_liked", bundle);
    }

    /**
     * Sends getNameText() under "item_name" and getDescrValue() under "content".
     */
    public static final void logWorkoutSelected(FirebaseAnalytics analytics, String constant, Workout workout){
        Bundle bundle = new Bundle();
        bundle.putString("item_name", workout.getNameText());
        bundle.putString("content", workout.getDescrValue());
        analytics.logEvent(constant, bundle);
    }

    /**
     * screenName serves as both the screen name and the screen class override.
     */
    public static final void setCurrentScreen(FirebaseAnalytics analytics, Activity act, String screenName){
        analytics.setCurrentScreen(act, screenName, screenName);
    }

}
