/*
 * Stand-in for io.agora.rtm.RtmClient (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A plain stand-in that lets the project's code run; it connects to nothing. Logging in fails, as it would with no
 * server to answer; the channels it makes and the call manager it hands out connect to nothing either.
 */
package io.agora.rtm;

import android.content.Context;

public class RtmClient {

    /** The error a call gets when no server answers it (1, the SDK's "failure"/"unknown" code in each group). */
    static ErrorInfo noServer() {
        return new ErrorInfo(1, "No RTM server: this stand-in connects to nothing");
    }

    private final RtmCallManager callManager = new RtmCallManager();

    protected RtmClient() {
    }

    /** Returns a client for the given app; the listener hears its events (none come, as nothing connects). */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient();
    }

    /** Logs in; the callback is told it failed, as no server answers. */
    public void login(String token, String userId, ResultCallback<Void> resultCallback) {
        // Fails before login returns; the SDK reports the outcome later on its own thread.
        if (resultCallback != null) {
            resultCallback.onFailure(noServer());
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel();
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
