/*
 * Supplies the objects the component shares app-wide, all derived from the one Application passed
 * in. The Application doubles as the Context, and WorkoutPrefs and FirebaseAnalytics are built
 * from that context.
 */
package di;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.billing.WorkoutPrefs;
import dagger.Module;
import dagger.Provides;

/**
 * The application-wide objects: the application context, the settings and the Firebase
 * services.
 */
@Module
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Context provideContext() {
        return application;
    }

    /**
     * Returns a new WorkoutPrefs on every call; DaggerAppComponent wraps this in DoubleCheck, so
     * the graph keeps only the first.
     */
    @Provides
    public WorkoutPrefs providePrefs(Context context) {
        return new WorkoutPrefs(context);
    }

    @Provides
    public FirebaseAnalytics provideAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    public FirebaseCrashlytics provideCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }
}
