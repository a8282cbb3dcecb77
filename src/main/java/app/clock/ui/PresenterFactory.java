/*
 * javax.inject provider that builds a TimerPresenter from a Context, WorkoutPrefs,
 * FeedbackController and FirebaseAnalytics, each drawn from its own provider at the moment get is
 * called.
 */
package app.clock.ui;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.FeedbackController;
import app.billing.WorkoutPrefs;
import javax.inject.Provider;

public final class PresenterFactory implements Provider<TimerPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<FeedbackController> sessionProvider;
    private final Provider<WorkoutPrefs> settingsProvider;

    /**
     * Parameters arrive in the order context, prefs, feedback, analytics, which differs from the
     * field declaration order; create and newPresenter use this same order.
     */
    public PresenterFactory(Provider<Context> provider, Provider<WorkoutPrefs> provider2, Provider<FeedbackController> provider3, Provider<FirebaseAnalytics> provider4) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.sessionProvider = provider3;
        this.analyticsProvider = provider4;
    }

    @Override // javax.inject.Provider
    public TimerPresenter get() {
        return newPresenter(this.contextProvider.get(), this.settingsProvider.get(), this.sessionProvider.get(), this.analyticsProvider.get());
    }

    public static PresenterFactory create(Provider<Context> provider, Provider<WorkoutPrefs> provider2, Provider<FeedbackController> provider3, Provider<FirebaseAnalytics> provider4) {
        return new PresenterFactory(provider, provider2, provider3, provider4);
    }

    public static TimerPresenter newPresenter(Context context, WorkoutPrefs workoutPrefs, FeedbackController feedbackController, FirebaseAnalytics firebaseAnalytics) {
        return new TimerPresenter(context, workoutPrefs, feedbackController, firebaseAnalytics);
    }
}
