/*
 * Provides a Vibrator on each get() from a fresh Context through SystemServices, with nothing kept
 * between calls.
 */
package app.di;

import javax.inject.Provider;

import android.content.Context;
import android.os.Vibrator;

public final class VibratorFactory implements Provider<Vibrator> {

    private final Provider<Context> contextProvider;

    public VibratorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static VibratorFactory create(Provider<Context> contextProvider){
        return new VibratorFactory(contextProvider);
    }

    public static Vibrator provideVibrator(Context context){
        // No null check is applied, so a null from the service lookup reaches the caller of get().
        return SystemServices.getVibrator(context);
    }

    @Override
    public Vibrator get() {
        return provideVibrator(contextProvider.get());
    }
}
