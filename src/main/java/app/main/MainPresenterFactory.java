/*
 * Supplies MainPresenter instances from three injected providers. Each get() call pulls a fresh
 * context, prefs and analytics instance and builds a new presenter, so no presenter is cached
 * here. newInstance builds one directly from ready values, and create wraps the three providers in
 * a factory.
 */
package app.main;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import app.billing.WorkoutPrefs;

public final class MainPresenterFactory implements Provider<MainPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkoutPrefs> prefsProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public MainPresenterFactory(
      Provider<Context> contextProvider,
      Provider<WorkoutPrefs> prefsProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MainPresenterFactory create(
      Provider<Context> contextProvider,
      Provider<WorkoutPrefs> prefsProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new MainPresenterFactory(contextProvider, prefsProvider, analyticsProvider);
  }

  public static MainPresenter newInstance(
      Context ctx, WorkoutPrefs prefs, FirebaseAnalytics tracker) {
    return new MainPresenter(ctx, prefs, tracker);
  }

  @Override
  public MainPresenter get() {
    return newInstance(
        contextProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }
}
