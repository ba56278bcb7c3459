/*
 * Stand-in for io.agora.rtc.RtcEngine (Agora RTC SDK 3.x, which Maven Central does not serve).
 * A media-call engine is not rebuilt here: this is a plain stand-in that lets the project's code run.
 * It streams nothing and connects to nothing: a channel it is asked to join is never joined, so its event
 * handlers never hear of a join. The renderer factories return plain views.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;

public class RtcEngine {

    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();

    protected RtcEngine() {
    }

    /** Returns an engine for the given app; the handler hears its events (none come, as nothing connects). */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine();
        engine.addHandler(handler);
        return engine;
    }

    /** Returns a new, empty view that a {@link VideoCanvas} can show a video stream in. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Returns a new, empty texture view that a {@link VideoCanvas} can show a video stream in. */
    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /** Asks to join the channel; 0 means the request was taken. No server answers, so no join event follows. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return 0;
    }

    /**
     * These calls only return 0; in the SDK the canvas view would show video, so here views stay
     * blank.
     */
    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    /** Asks to leave the channel; as none was joined, nothing follows. */
    public int leaveChannel() {
        return 0;
    }

    public int setEncryptionSecret(String secret) {
        return 0;
    }

    /** Asks for a snapshot; as nothing streams, none is ever taken. */
    public int takeSnapshot(String channel, int uid, String filePath) {
        return 0;
    }
}
