/*
 * Static helpers that look up Android system services from a Context and build a
 * FeedbackController. Every method rejects a null context through
 * Intrinsics.checkNotNullParameter, which throws before any lookup.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Vibrator;
import app.billing.FeedbackController;
import app.billing.SdkVersion;
import app.billing.WorkoutPrefs;

public final class SystemServices {

    public static final SystemServices INSTANCE = new SystemServices();

    private SystemServices(){}

    public static final AudioManager getAudioManager(Context ctx){
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Casts the result of getSystemService; a null from the platform passes through unchanged.
        return (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    public static final CameraManager getCameraManager(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Asks the application context's package manager whether the device has a camera flash.
        PackageManager pm = ctx.getApplicationContext().getPackageManager();
        boolean hasFlash = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Both checks are needed: the CameraManager is fetched only on Marshmallow or later with a
        // flash. Otherwise the method returns null, so callers must accept a null camera manager.
        if (SdkVersion.isMarshmallowOrLater() && hasFlash) {
            return (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
        } else {
            return null;
        }
    }

    /**
     * Only prefs and ctx go through Intrinsics.checkNotNullParameter. The three service arguments are passed on as given,
     * so a null camera manager reaches FeedbackController unchanged.
     */
    public static final FeedbackController createFeedbackManager(AudioManager audioManager,
                                                                 Vibrator vibrator,
                                                                 CameraManager cameraManager,
                                                                 WorkoutPrefs prefs,
                                                                 Context ctx){
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return new FeedbackController(audioManager, vibrator, cameraManager, prefs, ctx);
    }

    public static final Vibrator getVibrator(Context ctx){
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Same cast-and-return as getAudioManager, with no null check on the result.
        return (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
