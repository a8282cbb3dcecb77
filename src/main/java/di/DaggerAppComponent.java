/*
 * Builds the whole provider graph once, in the constructor, from an AppModule that the Builder
 * insists on. Each inject method then pulls values from those providers and writes them into the
 * target, either through static injector helpers or by plain field assignment. Context,
 * WorkoutPrefs, analytics, Crashlytics and the WOD API are wrapped in DoubleCheck, so each is
 * created lazily on its first get() and shared by every later target. View-model targets get an
 * IntervalFactory around a presenter provider rather than a finished presenter.
 */
package di;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.billing.FeedbackController;
import app.billing.WorkoutPrefs;
import app.di.AudioManagerFactory;
import app.di.CameraManagerFactory;
import app.di.ClipboardManagerFactory;
import app.di.FeedbackFactory;
import app.di.GsonFactory;
import app.di.VibratorFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The component, written out by hand from the app's factories and injectors. The application
 * context, the settings and the Firebase services are single instances; the other providers make
 * a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
    private final Provider<Context> contextProvider;
    private final Provider<WorkoutPrefs> prefsProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<FirebaseCrashlytics> crashlyticsProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ClipboardManager> clipboardManagerProvider;
    private final Provider<FeedbackController> feedbackProvider;
    private final Provider<wod.remote.WodApi> wodApiProvider;

    private DaggerAppComponent(AppModule appModule) {
        // Context must be assigned first, because the lambdas below read contextProvider when they
        // run. They only run on a later get(), never during construction.
        this.contextProvider = DoubleCheck.provider((Provider<Context>) appModule::provideContext);
        // The lambda defers providePrefs until the first get(). DoubleCheck then keeps that
        // instance, so every inject method below hands out the same WorkoutPrefs.
        this.prefsProvider = DoubleCheck.provider((Provider<WorkoutPrefs>) () -> appModule.providePrefs(contextProvider.get()));
        this.analyticsProvider = DoubleCheck.provider((Provider<FirebaseAnalytics>) () -> appModule.provideAnalytics(contextProvider.get()));
        this.crashlyticsProvider = DoubleCheck.provider((Provider<FirebaseCrashlytics>) appModule::provideCrashlytics);
        this.gsonProvider = GsonFactory.create();
        this.clipboardManagerProvider = ClipboardManagerFactory.create(contextProvider);
        // FeedbackController is assembled from audio, vibrator and camera providers built on the
        // context, plus the settings and the context itself. It is not wrapped in DoubleCheck
        // here.
        this.feedbackProvider = FeedbackFactory.create(AudioManagerFactory.create(contextProvider),
                VibratorFactory.create(contextProvider), CameraManagerFactory.create(contextProvider),
                prefsProvider, contextProvider);
        // The chain runs logging interceptor, then HTTP client, then Retrofit, then API service.
        // DoubleCheck keeps one API object, which both WodFragment and ComptrainJob receive.
        this.wodApiProvider = DoubleCheck.provider(app.di.ApiServiceFactory.create(app.di.RetrofitFactory.create(
                app.di.HttpClientFactory.create(app.di.LoggingInterceptorFactory.create()))));
    }

    // start, main screen, billing, settings
    @Override
    public void inject(com.syvevex.crossfittimer.AppSingleton app) {
        app.setTracker(analyticsProvider.get());
        app.setCrashs(crashlyticsProvider.get());
        app.setPrefs(prefsProvider.get());
    }

    @Override
    public void inject(app.billing.BillingActivity activity) {
        app.billing.PrefManagerInjector.injectPrefManager(activity, prefsProvider.get());
    }

    @Override
    public void inject(com.syvevex.crossfittimer.MainActivity activity) {
        app.billing.PrefManagerInjector.injectPrefManager(activity, prefsProvider.get());
        // IntervalFactory.create returns whatever this presenter provider yields, so every
        // ViewModelProvider request made through vmFactory ends in MainPresenterFactory.
        activity.vmFactory = new IntervalFactory<>(app.main.MainPresenterFactory.create(contextProvider, prefsProvider, analyticsProvider));
    }

    @Override
    public void inject(app.settings.SettingsFragment fragment) {
        app.settings.MainMembersInjector.injectSettings(fragment, prefsProvider.get());
        app.settings.MainMembersInjector.injectAnalytics(fragment, analyticsProvider.get());
    }

    // clock
    @Override
    public void inject(com.syvevex.crossfittimer.clock.ClockActivity activity) {
        app.billing.PrefManagerInjector.injectPrefManager(activity, prefsProvider.get());
        // The injector gets a supplier rather than a ready IntervalFactory. The factory and its
        // presenter provider are only built when that supplier is called.
        new app.clock.ui.ClockActivityInjector(() -> new IntervalFactory<>(app.clock.ui.PresenterFactory.create(
                contextProvider, prefsProvider, feedbackProvider, analyticsProvider))).injectMembers(activity);
    }

    @Override
    public void inject(com.syvevex.crossfittimer.clock.service.TimerService service) {
        // Plain field writes: these fields must be visible from package di for this to compile.
        service.prefs = prefsProvider.get();
        service.intervalNotifierManager = feedbackProvider.get();
        service.tracker = analyticsProvider.get();
    }

    // workouts, benchmarks
    @Override
    public void inject(com.syvevex.crossfittimer.workouts.WorkoutsFragment fragment) {
        com.syvevex.crossfittimer.workouts.WorkoutsFragment_MembersInjector.injectTracker(fragment, analyticsProvider.get());
        com.syvevex.crossfittimer.workouts.WorkoutsFragment_MembersInjector.injectVmFactory(fragment, new IntervalFactory<>(
                com.syvevex.crossfittimer.workouts.WorkoutsPresenterFactory.create(contextProvider, prefsProvider, analyticsProvider)));
    }

    @Override
    public void inject(com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity activity) {
        com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity_MembersInjector.injectPresenter(activity, prefsProvider.get());
        com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
    }

    @Override
    public void inject(com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreDetailActivity activity) {
        activity.prefs = prefsProvider.get();
    }

    @Override
    public void inject(app.benchmarks.BenchmarksFragment fragment) {
        app.benchmarks.FragmentFieldInjector.injectPrefs(fragment, prefsProvider.get());
        app.benchmarks.FragmentFieldInjector.injectTracker(fragment, analyticsProvider.get());
    }

    // daily WOD, update notes
    @Override
    public void inject(com.syvevex.crossfittimer.updatesNotes.UpdateNotesFragment fragment) {
        // A new update-notes reader is built on every inject, from the shared context and a Gson
        // taken from gsonProvider.
        com.syvevex.crossfittimer.updatesNotes.UpdateNotesFragmentInjector.injectReader(fragment,
                app.di.UpdatesNotesFactory.provideUpdatesNotes(contextProvider.get(), gsonProvider.get()));
        com.syvevex.crossfittimer.updatesNotes.UpdateNotesFragmentInjector.injectPrefs(fragment, prefsProvider.get());
        com.syvevex.crossfittimer.updatesNotes.UpdateNotesFragmentInjector.injectTracker(fragment, analyticsProvider.get());
    }

    @Override
    public void inject(com.syvevex.crossfittimer.wod.WodFragment fragment) {
        com.syvevex.crossfittimer.wod.WodFragmentMembersInjector.injectSetPrefs(fragment, prefsProvider.get());
        com.syvevex.crossfittimer.wod.WodFragmentMembersInjector.injectSetApi(fragment, wodApiProvider.get());
        com.syvevex.crossfittimer.wod.WodFragmentMembersInjector.injectSetTracker(fragment, analyticsProvider.get());
        com.syvevex.crossfittimer.wod.WodFragmentMembersInjector.injectSetClipboardManager(fragment, clipboardManagerProvider.get());
    }

    @Override
    public void inject(com.syvevex.crossfittimer.jobs.ComptrainJob job) {
        // Unlike the other methods, this passes the providers themselves to a MembersInjector,
        // which fetches the values when injectMembers runs.
        com.syvevex.crossfittimer.jobs.ComptrainJob_MembersInjector.create(wodApiProvider, prefsProvider).injectMembers(job);
    }

    // timers
    @Override
    public void inject(app.timers.TimersFragment fragment) {
        app.timers.PrefsInjector.injectPrefs(fragment, prefsProvider.get());
    }

    @Override
    public void inject(app.timer.customcard.WorkoutFragment fragment) {
        app.timer.customcard.WorkoutFragmentInjector.injectPrefs(fragment, prefsProvider.get());
        app.timer.customcard.WorkoutFragmentInjector.injectAnalytics(fragment, analyticsProvider.get());
    }

    @Override
    public void inject(app.settings2.SettingsFragment fragment) {
        fragment.prefs = prefsProvider.get();
        fragment.tracker = analyticsProvider.get();
        fragment.intervalNotifier = feedbackProvider.get();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected here, at the setter, rather than later in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Fails if appModule() was never called, so the constructor always receives a module.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
