/*
 * Static helper that asks AudioManager for audio focus with the given request and returns its
 * result code.
 */
package app.billing;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusRequester {
    public static int requestAudioFocus(AudioManager manager, AudioFocusRequest audioFocusRequest) {
        return manager.requestAudioFocus(audioFocusRequest);
    }
}
