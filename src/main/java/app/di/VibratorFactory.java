package app.di;

import android.content.Context;
import android.os.Vibrator;

/**
 * Same shape as AudioManagerFactory: each get() fetches the Context and looks up the vibrator
 * service anew, and no Vibrator is held.
 */
public final class VibratorFactory implements db.a_2<Vibrator> {

    private final db.a_2<Context> contextProvider;

    public VibratorFactory(db.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static VibratorFactory create(db.a_2<Context> contextProvider){
        return new VibratorFactory(contextProvider);
    }

    public static Vibrator provideVibrator(Context context){
        return SystemServices.getVibrator(context);
    }

    @Override
    public Vibrator get() {
        return provideVibrator(contextProvider.get());
    }
}
