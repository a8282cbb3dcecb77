/*
 * Provides an AudioManager on each get() by taking a fresh Context from the provider and asking
 * SystemServices for the audio service; nothing is kept.
 */
package app.di;

import javax.inject.Provider;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerFactory implements Provider<AudioManager> {

    private final Provider<Context> contextProvider;

    public AudioManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AudioManagerFactory create(Provider<Context> contextProvider){
        return new AudioManagerFactory(contextProvider);
    }

    public static AudioManager provideAudioManager(Context context){
        // No null check is applied, so a null from the lookup reaches the caller.
        return SystemServices.getAudioManager(context);
    }

    @Override
    public AudioManager get() {
        return provideAudioManager(contextProvider.get());
    }
}
