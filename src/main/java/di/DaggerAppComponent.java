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

    private DaggerAppComponent(AppModule appModule) {
        this.contextProvider = DoubleCheck.provider((Provider<Context>) appModule::provideContext);
        this.prefsProvider = DoubleCheck.provider((Provider<WorkoutPrefs>) () -> appModule.providePrefs(contextProvider.get()));
        this.analyticsProvider = DoubleCheck.provider((Provider<FirebaseAnalytics>) () -> appModule.provideAnalytics(contextProvider.get()));
        this.crashlyticsProvider = DoubleCheck.provider((Provider<FirebaseCrashlytics>) appModule::provideCrashlytics);
        this.gsonProvider = GsonFactory.create();
        this.clipboardManagerProvider = ClipboardManagerFactory.create(contextProvider);
        this.feedbackProvider = FeedbackFactory.create(AudioManagerFactory.create(contextProvider),
                VibratorFactory.create(contextProvider), CameraManagerFactory.create(contextProvider),
                prefsProvider, contextProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
