/*
 * Builds a FeedbackController from five injected providers: audio, vibrator, camera, workout prefs
 * and context. Each get() pulls one fresh value from every provider and passes them to
 * provideFeedback, which hands them to SystemServices.createFeedbackManager. Nothing is kept, so
 * every call creates a new controller.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Vibrator;
import app.billing.FeedbackController;
import app.billing.WorkoutPrefs;

public final class FeedbackFactory implements Provider<FeedbackController> {

    /**
     * Held as providers rather than values, so each dependency is resolved only when get() runs,
     * not when the factory is built.
     */
    private final Provider<AudioManager> audioManagerProvider;
    private final Provider<Vibrator> vibratorProvider;
    private final Provider<CameraManager> cameraManagerProvider;
    private final Provider<WorkoutPrefs> prefsProvider;
    private final Provider<Context> contextProvider;

    public FeedbackFactory(Provider<AudioManager> audioManagerProvider,
                           Provider<Vibrator> vibratorProvider,
                           Provider<CameraManager> cameraManagerProvider,
                           Provider<WorkoutPrefs> prefsProvider,
                           Provider<Context> contextProvider) {
        this.audioManagerProvider = audioManagerProvider;
        this.vibratorProvider = vibratorProvider;
        this.cameraManagerProvider = cameraManagerProvider;
        this.prefsProvider = prefsProvider;
        this.contextProvider = contextProvider;
    }

    public static FeedbackFactory create(Provider<AudioManager> audioManagerProvider,
                                         Provider<Vibrator> vibratorProvider,
                                         Provider<CameraManager> cameraManagerProvider,
                                         Provider<WorkoutPrefs> prefsProvider,
                                         Provider<Context> contextProvider){
        return new FeedbackFactory(audioManagerProvider, vibratorProvider, cameraManagerProvider, prefsProvider, contextProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. The result of
     * createFeedbackManager goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FeedbackController provideFeedback(AudioManager audioManager,
                                   Vibrator vibrator,
                                   CameraManager cameraManager,
                                   WorkoutPrefs prefs,
                                   Context ctx){
        // Only the returned controller is null-checked here. The arguments themselves are checked,
        // if at all, inside createFeedbackManager.
        return Preconditions.checkNotNullFromProvides(
               SystemServices.createFeedbackManager(audioManager, vibrator, cameraManager, prefs, ctx)
       );
    }

    @Override
    public FeedbackController get() {
        // Providers are called in argument order: audio, vibrator, camera, prefs, context. A null
        // from any of the first three is passed on without a check here.
        return provideFeedback(audioManagerProvider.get(),
                               vibratorProvider.get(),
                               cameraManagerProvider.get(),
                               prefsProvider.get(),
                               contextProvider.get());
    }
}
