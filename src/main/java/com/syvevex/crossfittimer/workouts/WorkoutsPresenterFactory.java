/*
 * Dependency-injection provider for the workouts view model, holding one provider each for the
 * context, the workout preferences and analytics. get resolves all three providers on each call
 * and hands the results to newInstance, which can also be called directly with objects already in
 * hand.
 */
package com.syvevex.crossfittimer.workouts;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

import javax.inject.Provider;

/**
 * Builds a new WorkoutsViewModel on every get(); nothing is cached between calls.
 */
public final class WorkoutsPresenterFactory implements Provider<WorkoutsViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<WorkoutPrefs> settingsProvider;

    /**
     * Arguments come in context, settings, analytics order, unlike the field order; create and
     * newInstance keep this same order.
     */
    public WorkoutsPresenterFactory(final Provider<Context> contextProvider,
                                    final Provider<WorkoutPrefs> settingsProvider,
                                    final Provider<FirebaseAnalytics> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static WorkoutsPresenterFactory create(final Provider<Context> contextProvider,
                                                  final Provider<WorkoutPrefs> settingsProvider,
                                                  final Provider<FirebaseAnalytics> analyticsProvider) {
        return new WorkoutsPresenterFactory(contextProvider,
                settingsProvider, analyticsProvider);
    }

    public static WorkoutsViewModel newInstance(final Context context,
                                                   final WorkoutPrefs settings,
                                                   final FirebaseAnalytics analytics) {
        return new WorkoutsViewModel(context,settings,analytics);
    }

    @Override
    public WorkoutsViewModel get() {
        // Each provider's get is called once per view model, in context, settings, analytics
        // order.
        return newInstance(contextProvider.get(),
                settingsProvider.get(),
                analyticsProvider.get());
    }
}
