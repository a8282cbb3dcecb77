package app.di;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Vibrator;
import app.billing.FeedbackController;
import app.billing.WorkoutPrefs;

/**
 * Builds a FeedbackController from five providers. Each get() queries every provider once and
 * builds a new controller, so sharing one controller is up to whoever holds this factory.
 */
public final class FeedbackFactory implements db.a_2<FeedbackController> {

    private final db.a_2<AudioManager> audioManagerProvider;
    private final db.a_2<Vibrator> vibratorProvider;
    private final db.a_2<CameraManager> cameraManagerProvider;
    private final db.a_2<WorkoutPrefs> prefsProvider;
    private final db.a_2<Context> contextProvider;

    public FeedbackFactory(db.a_2<AudioManager> audioManagerProvider,
                           db.a_2<Vibrator> vibratorProvider,
                           db.a_2<CameraManager> cameraManagerProvider,
                           db.a_2<WorkoutPrefs> prefsProvider,
                           db.a_2<Context> contextProvider) {
        this.audioManagerProvider = audioManagerProvider;
        this.vibratorProvider = vibratorProvider;
        this.cameraManagerProvider = cameraManagerProvider;
        this.prefsProvider = prefsProvider;
        this.contextProvider = contextProvider;
    }

    public static FeedbackFactory create(db.a_2<AudioManager> audioManagerProvider,
                                         db.a_2<Vibrator> vibratorProvider,
                                         db.a_2<CameraManager> cameraManagerProvider,
                                         db.a_2<WorkoutPrefs> prefsProvider,
                                         db.a_2<Context> contextProvider){
        return new FeedbackFactory(audioManagerProvider, vibratorProvider, cameraManagerProvider, prefsProvider, contextProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. The result of
     * createFeedbackManager goes through u9.b_2.c before it is returned.
     */
    public static FeedbackController provideFeedback(AudioManager audioManager,
                                   Vibrator vibrator,
                                   CameraManager cameraManager,
                                   WorkoutPrefs prefs,
                                   Context ctx){
        return u9.b_2.c(
               SystemServices.createFeedbackManager(audioManager, vibrator, cameraManager, prefs, ctx)
       );
    }

    /**
     * Java evaluates arguments left to right, so the audio provider is queried first and the
     * context provider last. The camera provider may yield null, and that null is passed along.
     */
    @Override
    public FeedbackController get() {
        return provideFeedback(audioManagerProvider.get(),
                               vibratorProvider.get(),
                               cameraManagerProvider.get(),
                               prefsProvider.get(),
                               contextProvider.get());
    }
}
