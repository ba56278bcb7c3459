/*
 * Stand-in for io.agora.rtm.RtmChannel (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A plain stand-in that lets the project's code run; it connects to nothing, so every call on it fails.
 */
package io.agora.rtm;

import java.util.List;

public class RtmChannel {

    protected RtmChannel() {
    }

    /** Joins the channel; the callback is told it failed, as no server answers. */
    public void join(ResultCallback<Void> resultCallback) {
        // Callbacks run before join returns, on the caller's thread; the SDK calls them later.
        if (resultCallback != null) {
            resultCallback.onFailure(RtmClient.noServer());
        }
    }

    /** Leaves the channel; the callback is told it failed, as no server answers. */
    public void leave(ResultCallback<Void> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onFailure(RtmClient.noServer());
        }
    }

    /** Sends a message to the channel; the callback is told it failed, as no server answers. */
    public void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onFailure(RtmClient.noServer());
        }
    }

    /** Asks for the channel's members; the callback is told it failed, as no server answers. */
    public void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onFailure(RtmClient.noServer());
        }
    }
}
