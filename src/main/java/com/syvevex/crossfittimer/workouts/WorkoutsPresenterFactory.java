package com.syvevex.crossfittimer.workouts;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

import db.a_2;

/**
 * Builds a new WorkoutListPresenter on every get(); nothing is cached between calls.
 */
public final class WorkoutsPresenterFactory implements a_2<WorkoutListPresenter> {
    private final a_2<Context> contextProvider;
    private final a_2<FirebaseAnalytics> analyticsProvider;
    private final a_2<WorkoutPrefs> settingsProvider;

    /**
     * Parameters run context, settings, analytics, unlike the field order. Callers must follow the
     * parameter order.
     */
    public WorkoutsPresenterFactory(final a_2<Context> contextProvider,
                                    final a_2<WorkoutPrefs> settingsProvider,
                                    final a_2<FirebaseAnalytics> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static WorkoutsPresenterFactory create(final a_2<Context> contextProvider,
                                                  final a_2<WorkoutPrefs> settingsProvider,
                                                  final a_2<FirebaseAnalytics> analyticsProvider) {
        return new WorkoutsPresenterFactory(contextProvider,
                settingsProvider, analyticsProvider);
    }

    /**
     * Builds a presenter directly from ready values without any providers.
     */
    public static WorkoutListPresenter newInstance(final Context context,
                                                   final WorkoutPrefs settings,
                                                   final FirebaseAnalytics analytics) {
        return new WorkoutListPresenter(context,settings,analytics);
    }

    @Override
    public WorkoutListPresenter get() {
        // Each provider is asked once per presenter, in the order context, settings, analytics.
        return newInstance(contextProvider.get(),
                settingsProvider.get(),
                analyticsProvider.get());
    }
}
