package app.main;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

/**
 * Builds MainPresenter instances from three dependency providers.
 */
public final class MainPresenterFactory implements db.a_2<MainPresenter> {
  private final db.a_2<Context> contextProvider;

  private final db.a_2<WorkoutPrefs> prefsProvider;

  private final db.a_2<FirebaseAnalytics> analyticsProvider;

  public MainPresenterFactory(
      db.a_2<Context> contextProvider,
      db.a_2<WorkoutPrefs> prefsProvider,
      db.a_2<FirebaseAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MainPresenterFactory create(
      db.a_2<Context> contextProvider,
      db.a_2<WorkoutPrefs> prefsProvider,
      db.a_2<FirebaseAnalytics> analyticsProvider) {
    return new MainPresenterFactory(contextProvider, prefsProvider, analyticsProvider);
  }

  public static MainPresenter newInstance(
      Context ctx, WorkoutPrefs prefs, FirebaseAnalytics tracker) {
    return new MainPresenter(ctx, prefs, tracker);
  }

  /**
   * Asks each provider once per call and returns a new MainPresenter every time. Nothing is cached
   * here.
   */
  @Override
  public MainPresenter get() {
    return newInstance(
        contextProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }
}
