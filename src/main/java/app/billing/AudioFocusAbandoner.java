/*
 * Static helper that releases audio focus for the given request and returns the AudioManager
 * result code.
 */
package app.billing;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusAbandoner {
    public static int abandonAudioFocus(AudioManager manager, AudioFocusRequest focusRequest) {
        return manager.abandonAudioFocusRequest(focusRequest);
    }
}
