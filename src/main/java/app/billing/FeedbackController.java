/*
 * Plays the feedback for the end of a timer phase. Each notify method picks a sound resource from
 * the stored sound set and an effect length, then hands both to play. play stops whatever is still
 * running, then starts sound, vibration and torch as the stored switches allow. The current
 * MediaPlayer and audio focus request are the only mutable state, and stopSound releases both,
 * either when playback completes or when stopEffects runs. A main-looper Handler switches the
 * torch off after the effect length, and stopEffects cancels that pending call and switches the
 * torch off at once.
 */
package app.billing;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import timber.log.Timber;

/**
 * Interval feedback of the timer (the same thing Timer knows as its interval notifier): the chosen
 * sound set at the chosen volume, a vibration and a torch flash, each only when its setting is on.
 * The camera manager is null on devices without a flash.
 */
public final class FeedbackController {
    /**
     * Effect lengths in milliseconds for vibration and torch: half a second for the countdown and
     * interval ends, a full second for the workout end.
     */
    private static final long SHORT_EFFECT = 500L;
    private static final long LONG_EFFECT = 1000L;

    private final AudioManager audioManager;
    private final Vibrator vibrator;
    private final CameraManager cameraManager;
    private final WorkoutPrefs prefs;
    private final Context context;
    /**
     * Runs the delayed torch-off on the main thread; stopEffects clears every pending callback of
     * this handler with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Player of the sound now playing, or null when none plays; set by playSound and cleared and
     * released by stopSound.
     */
    private MediaPlayer player;
    /**
     * Audio focus held while a sound plays on API 26 and up, null otherwise, so stopSound abandons
     * focus only when it was requested.
     */
    private AudioFocusRequest focusRequest;

    public FeedbackController(AudioManager audioManager, Vibrator vibrator, CameraManager cameraManager,
                              WorkoutPrefs prefs, Context context) {
        this.audioManager = audioManager;
        this.vibrator = vibrator;
        this.cameraManager = cameraManager;
        this.prefs = prefs;
        this.context = context;
    }

    // The countdown is over: the workout starts.
    public final void notifyCountdownEnding() {
        play(prefs.getSongName().getStartRes(), SHORT_EFFECT);
    }

    public final void notifyIntervalEnding() {
        play(prefs.getSongName().getIntervalRes(), SHORT_EFFECT);
    }

    public final void notifyWorkoutEnding() {
        play(prefs.getSongName().getFinishRes(), LONG_EFFECT);
    }

    // The feedback of an interval end, used by the settings' test button.
    public final void playMedium() {
        notifyIntervalEnding();
    }

    public final void stopEffects() {
        handler.removeCallbacksAndMessages(null);
        stopSound();
        if (vibrator != null) {
            vibrator.cancel();
        }
        setTorch(false);
    }

    public final void release() {
        stopEffects();
    }

    private void play(int soundRes, long effectMillis) {
        // Stopping first ends a previous sound, vibration or flash so two feedbacks don't overlap,
        // and drops a pending torch-off that would otherwise cut the new flash short.
        stopEffects();
        if (prefs.isSoundNotificationEnabled()) {
            playSound(soundRes);
        }
        if (prefs.isVibrationEnabled() && vibrator != null) {
            // VibrationEffect exists only from API 26, so older devices use the millisecond
            // overload.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(effectMillis, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(effectMillis);
            }
        }
        // setTorch(true) returns false when there is no flash, the API is below 23 or the call
        // failed; nothing was lit then, so no switch-off is posted.
        if (prefs.isFlashlightEnabled() && setTorch(true)) {
            handler.postDelayed(() -> setTorch(false), effectMillis);
        }
    }

    private void playSound(int soundRes) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, soundRes);
        // MediaPlayer.create returns null when the resource can't be prepared; vibration and torch
        // still run without the sound.
        if (mediaPlayer == null) {
            Timber.w("Can't play sound %d", soundRes);
            return;
        }
        // Scales the stored percentage to MediaPlayer's 0 to 1 range: a stored 70 of a maximum of
        // 100 gives 0.7 on both channels.
        float volume = prefs.getSoundVolume() / (float) prefs.getMaxSoundVolume();
        mediaPlayer.setVolume(volume, volume);
        // When playback ends, the player is released and audio focus abandoned without any outside
        // call.
        mediaPlayer.setOnCompletionListener(mp -> stopSound());
        if (Build.VERSION.SDK_INT >= 26 && audioManager != null) {
            // Transient focus that lets other audio duck rather than stop, tagged as alarm
            // sonification.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                    .build();
            AudioFocusRequester.requestAudioFocus(audioManager, focusRequest);
        }
        // Stored before start so a stopEffects call during playback finds and releases this
        // player.
        player = mediaPlayer;
        mediaPlayer.start();
    }

    private void stopSound() {
        // The field is cleared before release, so a later call, such as the completion listener
        // after stopEffects, finds null and leaves the released player alone.
        MediaPlayer mediaPlayer = player;
        player = null;
        if (mediaPlayer != null) {
            // Only a playing player is stopped; release frees it in any state.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (focusRequest != null) {
            AudioFocusAbandoner.abandonAudioFocus(audioManager, focusRequest);
            focusRequest = null;
        }
    }

    // Returns whether a torch was found and set.
    private boolean setTorch(boolean on) {
        // setTorchMode exists only from API 23.
        if (cameraManager == null || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        try {
            String[] ids = cameraManager.getCameraIdList();
            if (ids.length == 0) {
                return false;
            }
            // Only the first camera id is tried; if that camera has no flash, setTorchMode throws
            // IllegalArgumentException, which is caught below.
            cameraManager.setTorchMode(ids[0], on);
            return true;
        } catch (CameraAccessException | IllegalArgumentException e) {
            // A failure is logged and reported as no torch, so play posts no switch-off.
            Timber.e(e, "Can't set the torch");
            return false;
        }
    }
}
