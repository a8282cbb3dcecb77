/*
 * Static helpers that write the activity's fields directly. injectPresenter stores the
 * WorkoutPrefs in prefs, and injectAnalytics stores the FirebaseAnalytics instance in tracker.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;


public final class WorkoutDetailActivity_MembersInjector {
    public static void injectPresenter(WorkoutDetailActivity instance, WorkoutPrefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectAnalytics(WorkoutDetailActivity instance, FirebaseAnalytics tracker) {
        instance.tracker = tracker;
    }
}
