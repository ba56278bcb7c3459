package co.calvotro.clover.Utilities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Audio focus for an incoming call's ringtone: asks for transient focus on the ring stream and
 * hands focus changes to the listener.
 */
public class LiveCallAudioFocusManager {
    private final AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private AudioFocusRequest focusRequest;

    public LiveCallAudioFocusManager(Context context) {
        // The application context keeps the manager from holding on to the screen it was made for.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    /**
     * One fixed listener serves every request. The outer listener can then change or be cleared
     * without asking for focus again. The pre-O abandonAudioFocus, which matches by listener, also
     * finds the same object.
     */
    private final AudioManager.OnAudioFocusChangeListener relay = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChangeListener != null) {
                focusChangeListener.onAudioFocusChange(focusChange);
            }
        }
    };

    /** Asks for focus; the result is one of AudioManager's AUDIOFOCUS_REQUEST_ values. */
    public int requestCallFocus() {
        if (audioManager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is kept because abandonAudioFocusRequest must be given the same object.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .setOnAudioFocusChangeListener(relay)
                    .build();
            return audioManager.requestAudioFocus(focusRequest);
        }
        return audioManager.requestAudioFocus(relay, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public boolean hasCallFocus(int requestResult) {
        return requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonCallFocus() {
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // No request has been made yet, or it was already released, so there is nothing to
            // abandon.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(relay);
        }
    }

    /** Forgets the listener and the request once the call screen is gone. */
    public void releaseCallFocus() {
        // This does not give up focus. Call abandonCallFocus first, since on API 26 and later the
        // request is gone after this.
        focusChangeListener = null;
        focusRequest = null;
    }
}
