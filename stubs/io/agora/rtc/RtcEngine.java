/*
 * Stand-in for io.agora.rtc.RtcEngine (Agora RTC SDK 3.x, which Maven Central does not serve).
 * A media-call engine is not rebuilt here: this is a plain stand-in that lets the project's code run.
 * It streams nothing. The renderer factories return plain views; the engine itself stays abstract, as the
 * project's code only holds references to an engine and calls the members below on it.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.video.VideoCanvas;

public abstract class RtcEngine {

    /** Returns a new, empty view that a {@link VideoCanvas} can show a video stream in. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Returns a new, empty texture view that a {@link VideoCanvas} can show a video stream in. */
    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int startPreview();

    public abstract int switchCamera();

    public abstract int setEncryptionSecret(String secret);

    public abstract int takeSnapshot(String channel, int uid, String filePath);
}
