package app.di;

import android.content.Context;
import android.media.AudioManager;

/**
 * Fetches the Context from its provider on every get() and looks up the audio service again. No
 * AudioManager instance is kept here.
 */
public final class AudioManagerFactory implements db.a_2<AudioManager> {

    private final db.a_2<Context> contextProvider;

    public AudioManagerFactory(db.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AudioManagerFactory create(db.a_2<Context> contextProvider){
        return new AudioManagerFactory(contextProvider);
    }

    public static AudioManager provideAudioManager(Context context){
        return SystemServices.getAudioManager(context);
    }

    @Override
    public AudioManager get() {
        return provideAudioManager(contextProvider.get());
    }
}
